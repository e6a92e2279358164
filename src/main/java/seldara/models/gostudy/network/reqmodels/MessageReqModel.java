package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * A request that carries only the session token. It stays a type of its own: screens tell its
 * replies from those of ReqTokenModel by the request's class.
 */
public class MessageReqModel extends RequestModel {

    private String tokenStr;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
