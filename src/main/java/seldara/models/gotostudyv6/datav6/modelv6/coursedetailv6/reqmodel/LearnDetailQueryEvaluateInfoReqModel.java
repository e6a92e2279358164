/*
 * Request model with setters only, for a token and the id of the course whose evaluation is
 * queried; productId stays 0 if unset.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 查询课程评价请求
 */
public class LearnDetailQueryEvaluateInfoReqModel extends RequestModel {
    private String tokenStr;
    private long productId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
