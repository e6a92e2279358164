/*
 * Request for the wrong-question book list; its only field is the login token, which has both a
 * getter and a setter.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 错题集列表请求
 */
public class WrongListReqModel extends RequestModel {

    private String tokenStr;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
