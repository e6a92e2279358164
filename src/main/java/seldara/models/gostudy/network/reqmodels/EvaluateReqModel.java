/*
 * Write-only request holding the session token and the product whose ratings are wanted; productId
 * reads 0 if never set.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 查询课程评价（旧课程页）请求
 */
public class EvaluateReqModel extends RequestModel {
    private String tokenStr;
    private int productId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
