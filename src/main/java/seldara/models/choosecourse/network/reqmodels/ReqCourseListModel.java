/*
 * Paged course-list query. A caller sets the token, a category id or keyword, a type, the page
 * number and size, and an isOldVersion flag. Only category, type and page number can be read back,
 * so the caller can check which page and filter a request was for.
 */
package seldara.models.choosecourse.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程分类与课程列表请求：按分类、按关键字，分页
 */
public class ReqCourseListModel extends RequestModel {
    private String tokenStr;
    private String categoryId;
    private int type;
    private String keyword;
    /**
     * Int fields default to 0, so pageNo, pageSize, type and isOldVersion are sent as 0 unless
     * their setters run.
     */
    private int pageNo;
    private int pageSize;
    private int isOldVersion;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public void setIsOldVersion(int isOldVersion) {
        this.isOldVersion = isOldVersion;
    }
}
