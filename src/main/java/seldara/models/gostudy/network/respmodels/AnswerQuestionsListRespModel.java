/*
 * Holds the questions as a list of AnswerQuestionsTiRespModel; it is read-only here and null until
 * something fills it.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 问答列表（旧课程页）
 */
public class AnswerQuestionsListRespModel extends ResponseModel {
    private List<AnswerQuestionsTiRespModel> list;

    public List<AnswerQuestionsTiRespModel> getList() {
        return list;
    }
}
