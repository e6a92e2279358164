/*
 * Request to set a custom login name, carrying the login token and the chosen name; the name can
 * be read back through its getter.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 设置自定义登录名
 */
public class ReqCustomLoginModel extends RequestModel {

    private String tokenStr;
    private String customLoginName;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getCustomLoginName() {
        return customLoginName;
    }

    public void setCustomLoginName(String customLoginName) {
        this.customLoginName = customLoginName;
    }
}
