/*
 * Request to send a verification code to a phone number, along with the login token.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 发送手机验证码
 */
public class ReqSendMobileCodeModel extends RequestModel {

    private String tokenStr;
    private String phoneNum;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
