/*
 * Write-only holder of the token and the integer product id sent for the course introduction page.
 */
package seldara.models.choosecourse.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程简介页面（WebView）请求
 */
public class CourseIntroductionReqModel extends RequestModel {
    private String tokenStr;
    private int productId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
