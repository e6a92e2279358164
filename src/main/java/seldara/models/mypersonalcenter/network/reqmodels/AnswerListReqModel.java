/*
 * Paged question-and-answer request for one course: the token, the page number and size, an isAll
 * flag kept as a string and an int course id. Only pageNo has a getter, which lets the current
 * page be read back before it is advanced for the next load.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 问答列表（旧课程页）请求，分页
 */
public class AnswerListReqModel extends RequestModel {
    private String tokenStr;
    private int pageNo;
    private int pageSize;
    private String isAll;
    private int courseId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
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

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
