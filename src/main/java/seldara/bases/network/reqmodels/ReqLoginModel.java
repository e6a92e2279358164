/*
 * Holds the login request fields, each set through its own setter before sending; none of them can
 * be read back.
 */
package seldara.bases.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * Login request: the password travels Base64-encoded; mobileType 1 is Android.
 */
public class ReqLoginModel extends RequestModel {

    private String username;
    private String password;
    private String orgId;
    /**
     * Device details sent along with the credentials, each taken as the caller supplies it.
     */
    private String imei;
    private String mobileType;
    private String mobilePhone;
    private String phoneModel;

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stored exactly as given; any encoding has to be done by the caller.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }
}
