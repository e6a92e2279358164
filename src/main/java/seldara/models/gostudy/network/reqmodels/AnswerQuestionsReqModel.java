/*
 * Carries a user id and a course id, both as strings, and declares no methods of its own.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class AnswerQuestionsReqModel extends RequestModel {

    private String userId;//用户id
    private String productId;//课程 id

}
