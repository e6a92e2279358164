/*
 * Carries a test id and a token for a wrong-question request. The id is a long, unlike the int ids
 * of the other request beans, and starts at 0.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 *  错题集中使用的网络请求
 */

public class WrongTestReqModel extends RequestModel {

    /** 试题id */
    private long testId;
    /** 用户token */
    private String tokenStr;

    public long getTestId() {
        return testId;
    }

    public void setTestId(long testId) {
        this.testId = testId;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
