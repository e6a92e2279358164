/*
 * Carries only the user's token for the course category tree request, set through its one setter.
 */
package seldara.models.choosecourse.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程分类树请求
 */
public class ReqCourseTypeModel extends RequestModel {
    private String tokenStr;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
