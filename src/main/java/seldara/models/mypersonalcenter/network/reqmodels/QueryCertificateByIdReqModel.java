/*
 * Request for one personal certificate and its attachments by long id, sent with the login token.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 根据证书id查询个人证书（含附件）
 */
public class QueryCertificateByIdReqModel extends RequestModel {

    private String tokenStr;
    private long id;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setId(long id) {
        this.id = id;
    }
}
