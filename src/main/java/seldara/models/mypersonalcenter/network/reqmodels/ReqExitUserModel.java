/*
 * Sign-out request whose only content is the current login token.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 退出账号
 */
public class ReqExitUserModel extends RequestModel {

    private String tokenStr;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
