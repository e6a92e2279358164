/*
 * Holds a sign-in result: a status message, an integer success flag and a second message string.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class SignInRespModel extends ResponseModel {

    /**
     * msg : 已签到
     * signSuccess : 0
     * signInMsg : 签到成功提示信息
     */

    private String msg;
    /**
     * An int, not a boolean, so values other than 0 and 1 are stored as received.
     */
    private int signSuccess;//0未签到，1签到
    private String signInMsg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSignSuccess() {
        return signSuccess;
    }

    public void setSignSuccess(int signSuccess) {
        this.signSuccess = signSuccess;
    }

    public String getSignInMsg() {
        return signInMsg;
    }

    public void setSignInMsg(String signInMsg) {
        this.signInMsg = signInMsg;
    }
}
