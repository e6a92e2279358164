/*
 * Request to update a certificate's reminder state, sending the login token and the
 * certificate-user id, which is a string here rather than a long as in the other certificate
 * requests.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 更新证书提醒状态
 */
public class UpdateRemindStateReqModel extends RequestModel {

    private String tokenStr;
    private String certificateUserId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setCertificateUserId(String certificateUserId) {
        this.certificateUserId = certificateUserId;
    }
}
