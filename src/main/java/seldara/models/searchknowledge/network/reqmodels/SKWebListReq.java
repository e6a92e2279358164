/*
 * Carries a token string and a type flag for a request, read and written through plain accessors
 * on a RequestModel.
 */
package seldara.models.searchknowledge.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class SKWebListReq extends RequestModel {
    private String tokenStr;
    private String typeflag;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public void setTypeflag(String typeflag) {
        this.typeflag = typeflag;
    }
}
