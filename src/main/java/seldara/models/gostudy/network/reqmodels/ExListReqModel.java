/*
 * Pairs the session token with an exam status filter, each exposed through a getter and a setter.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 我的考试列表请求。examStatus "1" 待参加，"2" 已结束
 */
public class ExListReqModel extends RequestModel {

    private String tokenStr;
    /**
     * Stored as a string, so the filter is passed as the text "1" or "2", not as a number.
     */
    private String examStatus;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }
}
