/*
 * Reply to setting a custom login name; its only field is the token string, read back through
 * getTokenStr.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 设置自定义登录名结果：新的登录 token
 */
public class RespCustomLoginModel extends ResponseModel {

    private String tokenStr;

    public String getTokenStr() {
        return tokenStr;
    }
}
