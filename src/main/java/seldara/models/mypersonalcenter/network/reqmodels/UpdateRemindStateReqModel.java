package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 认证获得提醒已读：提醒过一次后不再弹出
 */
public class UpdateRemindStateReqModel extends RequestModel {

    private String tokenStr;
    private String certificateUserId;//提醒记录id

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getCertificateUserId() {
        return certificateUserId;
    }

    public void setCertificateUserId(String certificateUserId) {
        this.certificateUserId = certificateUserId;
    }
}
