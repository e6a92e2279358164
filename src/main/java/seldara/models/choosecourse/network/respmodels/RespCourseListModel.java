package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 一页课程列表
 */
public class RespCourseListModel extends ResponseModel {
    private long id;
    private List<RespCourseModel> list;
    /** the list type a cached page was asked with (the cache looks pages up by this column) */
    private int countByType;
    private int categoryId;
    private int pageNo;

    public long getId() {
        return id;
    }

    public List<RespCourseModel> getList() {
        return list;
    }

    public void setList(List<RespCourseModel> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.countByType = type;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
