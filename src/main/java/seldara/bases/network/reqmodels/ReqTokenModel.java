/*
 * Request model holding a token string. It extends RequestModel directly, so it has no version
 * field.
 */
package seldara.bases.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class ReqTokenModel extends RequestModel {

    private String tokenStr;

    public ReqTokenModel(String token) {
        this.tokenStr = token;
    }

    /**
     * Leaves tokenStr null until setTokenStr is called.
     */
    public ReqTokenModel() {
        super();
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
