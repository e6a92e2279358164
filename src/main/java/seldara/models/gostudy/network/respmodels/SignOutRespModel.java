/*
 * Holds a sign-out result in the same shape as SignInRespModel: a message, an integer success flag
 * and a sign-out message string.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class SignOutRespModel extends ResponseModel {

    /**
     * msg : 已签退
     * signSuccess : 0
     * signOutMsg : 签退成功提示信息
     */

    private String msg;
    /**
     * When unset it reads 0, the same as an explicit 0 in the data, so the two cases can't be told
     * apart.
     */
    private int signSuccess;//0未签退，1签退
    private String signOutMsg;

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

    public String getSignOutMsg() {
        return signOutMsg;
    }

    public void setSignOutMsg(String signOutMsg) {
        this.signOutMsg = signOutMsg;
    }
}
