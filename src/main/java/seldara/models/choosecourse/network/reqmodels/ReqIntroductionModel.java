/*
 * Write-only holder of the token and a String productId, used as parameters of a course share
 * link.
 */
package seldara.models.choosecourse.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程分享链接的参数
 */
public class ReqIntroductionModel extends RequestModel {
    private String tokenStr;
    private String productId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
