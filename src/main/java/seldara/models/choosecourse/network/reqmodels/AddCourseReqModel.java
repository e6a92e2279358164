/*
 * Carries the token, product id and an int version for the add-course request, all set through
 * setters. Here productId is a String, while the introduction and syllabus requests take an int.
 */
package seldara.models.choosecourse.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 添加课程（选课）请求
 */
public class AddCourseReqModel extends RequestModel {
    private String tokenStr;
    private String productId;
    private int version;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
