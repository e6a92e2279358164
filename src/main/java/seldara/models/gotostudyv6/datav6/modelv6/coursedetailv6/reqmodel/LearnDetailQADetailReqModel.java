/*
 * Request payload for one question-and-answer detail: the question id plus the optional login
 * token, held in plain fields.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class LearnDetailQADetailReqModel extends RequestModel{
    /**
     * tokenStr	登录票据	False	String
     questionId	问题id	False	String
     */

    private long questionId;

    private String tokenStr;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
