/*
 * Request model carrying a token and an exam id, both set through setters and never read in this
 * class; examId stays 0 if unset.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 章节考试的其它访问信息请求
 */
public class LearnDetailExamOtherAccessReqModel extends RequestModel {
    private String tokenStr;
    private long examId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }
}
