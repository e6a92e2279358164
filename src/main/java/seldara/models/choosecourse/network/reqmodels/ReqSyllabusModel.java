/*
 * Carries the token and integer product id of a syllabus request; only productId has a getter, so
 * it can be read back after sending.
 */
package seldara.models.choosecourse.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程大纲请求
 */
public class ReqSyllabusModel extends RequestModel {
    private String tokenStr;
    private int productId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
