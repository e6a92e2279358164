/*
 * Reply to a password change; its only field is the token string, read back through getTokenStr.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 修改密码结果：新的登录 token
 */
public class RespModificationPwdModel extends ResponseModel {

    private String tokenStr;

    public String getTokenStr() {
        return tokenStr;
    }
}
