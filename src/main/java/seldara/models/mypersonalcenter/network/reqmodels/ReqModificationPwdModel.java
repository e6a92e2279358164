/*
 * Password change request carrying the login token, the new password and the old one, each set
 * through its own setter; nothing is read back.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 修改密码（明文发送）
 */
public class ReqModificationPwdModel extends RequestModel {

    private String tokenStr;
    private String newpassword;
    private String oldpassword;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }
}
