/*
 * Request for the review opinion on one certificate, sending the login token and the long
 * certificate-user id, both through setters only.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 查询证书审核意见
 */
public class QueryCertificateAuditReqModel extends RequestModel {

    private String tokenStr;
    private long certificateUserId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setCertificateUserId(long certificateUserId) {
        this.certificateUserId = certificateUserId;
    }
}
