package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 一页课程列表
 */
public class RespCourseListModel extends ResponseModel {
    private long id;
    private List<RespCourseModel> list;
    private int type;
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
        this.type = type;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
