/*
 * Avatar upload request whose only field is the login token.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 上传头像
 */
public class ReqUploadHeadPicModel extends RequestModel {

    private String tokenStr;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
