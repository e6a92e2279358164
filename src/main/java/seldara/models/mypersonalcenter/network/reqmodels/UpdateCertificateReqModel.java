/*
 * Carries the fields of an update-certificate request: the token, certificate name id, certificate
 * code, certificate id, certificate user id, and an array of image strings. Each field has a plain
 * getter and setter with no checks, and every field is null until it is set.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 更新证书
 */
public class UpdateCertificateReqModel extends RequestModel{
    private String tokenStr;//	用户登录TOKEN
    private String certificateNameId;//	证书名ID
    private String certificateCode;//	参数2
    private String certificateId;//证书Id
    private String certificateUserId;//证书用户ID

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getCertificateNameId() {
        return certificateNameId;
    }
    public String getCertificateUserId() {
        return certificateUserId;
    }

    public void setCertificateUserId(String certificateUserId) {
        this.certificateUserId = certificateUserId;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setCertificateNameId(String certificateNameId) {
        this.certificateNameId = certificateNameId;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes to it reach this
     * request.
     */
    public String[] getDbattachmentimgurl() {
        return dbattachmentimgurl;
    }

    public void setDbattachmentimgurl(String[] dbattachmentimgurl) {
        this.dbattachmentimgurl = dbattachmentimgurl;
    }

    /**
     * May hold several images. It stays null when none were set.
     */
    private String[] dbattachmentimgurl;//图片，支持多张图片
}
