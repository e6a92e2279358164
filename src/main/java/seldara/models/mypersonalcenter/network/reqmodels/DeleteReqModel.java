/*
 * Request to delete one offline certificate, sending the login token and the certificate-user id.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 删除线下证书
 */
public class DeleteReqModel extends RequestModel {

    private String tokenStr;
    /**
     * Long id of the user's certificate record, as opposed to the certificate name's own id.
     */
    private long certificateUserId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setCertificateUserId(long certificateUserId) {
        this.certificateUserId = certificateUserId;
    }
}
