/*
 * Carries the token, status filter and paging values for one page of the course list; only pageNo
 * has a getter, and the rest are write-only here.
 */
package seldara.models.gostudy.data.coursestudyv2;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 我的课程列表请求：status 1 待学习、2 已完成、3 已过期，分页
 */
public class CourseStudyListReqModelV2 extends RequestModel {
    private String tokenStr;
    /**
     * The int fields read 0 when their setters are never called, and 0 is not one of the statuses
     * the class comment lists.
     */
    private int status;
    private int pageNo;
    private int pageSize;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
