/*
 * Request to bind or change the phone number, sending the login token, the new number and the
 * verification code; only the number can be read back through a getter.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 绑定/变更手机号
 */
public class ReqUpdateMobilePhone extends RequestModel {

    private String tokenStr;
    private String phoneNum;
    private String verificationCode;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
