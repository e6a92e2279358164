/*
 * Carries the token, certificate name id and certificate code for a create-certificate request. It
 * can be built all at once through the three-argument constructor, or field by field through
 * setters.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import seldara.bases.network.reqmodels.BaseRequestModel;

//创建证书REQ
public class CreateCertificateReqModel extends BaseRequestModel   {
    private  String tokenStr;
    private String certificateNameId;
    private String certificateCode;

    /**
     * Stores the arguments as given, with no null or empty check.
     */
    public CreateCertificateReqModel(String tokenStr,String certificateNameId,String certificateCode) {
        this.tokenStr = tokenStr;
        this.certificateNameId = certificateNameId;
        this.certificateCode = certificateCode;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public CreateCertificateReqModel() {
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getCertificateNameId() {
        return certificateNameId;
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
}
