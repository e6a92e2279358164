/*
 * Carries the session token and the id of the exam to ask about, both as strings with plain
 * accessors.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 考试说明请求：开考前询问该考试是否有考试说明页
 */
public class ExamExplainReqModel extends RequestModel {

    private String tokenStr;
    /**
     * A String, not a number, so the id is passed in its text form.
     */
    private String testId;//考试id

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
