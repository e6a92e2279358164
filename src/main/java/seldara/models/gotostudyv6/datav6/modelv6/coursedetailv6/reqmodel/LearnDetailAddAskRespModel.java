/*
 * Response to posting a question; its single result string can be read but is never set in this
 * class.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 课程提问结果，result 为提示文字
 */
public class LearnDetailAddAskRespModel extends ResponseModel {
    private String result;

    public String getResult() {
        return result;
    }
}
