/*
 * Describes one course category as a tree node. categoryId, categoryName and parentId carry the
 * runtime TreeNodeId, TreeNodeLabel and TreeNodePid markers, so code that reads those annotations
 * can label each node and link it to its parent. The remaining fields hold the course count,
 * organisation code, status, syscode, type and list order as plain values.
 */
package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import seldara.models.choosecourse.network.annotation.TreeNodeId;
import seldara.models.choosecourse.network.annotation.TreeNodeLabel;
import seldara.models.choosecourse.network.annotation.TreeNodePid;

/**
 * descripe：课程类型Model
 */

public class RespCourseTypeModel extends ResponseModel{


    /**
     * All fields start at their Java defaults: 0, 0L or null.
     */
    public RespCourseTypeModel() {
        super();
    }
    /**
     * Sets six fields; id, categoryDes, contentType, statusId, syscode and listId keep their
     * defaults. The int categoryId and parentId are widened into long fields, so 42 becomes 42L.
     */
    public RespCourseTypeModel( int categoryId, String categoryName, String classnum, String orgid,
            int parentId, int type) {
        super();
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.classnum = classnum;
        this.orgid = orgid;
        this.parentId = parentId;
        this.type = type;
    }


    /**
     *  课程类别唯一ID
     */
    @TreeNodeId
    private long categoryId;
    /**
     * 课程类别名称
     */
    @TreeNodeLabel
    private String categoryName;
    /**
     * 课程数量
     */
    private String classnum;
    /**
     * 分类的属性
     */
    private String categoryDes;
    /**
     * 内容类型
     */
    private String contentType;
    /**
     * id is separate from categoryId, and neither constructor sets it.
     */
    private long id;
    /**
     * 部门编码
     */
    private String orgid;
    /**
     * 父级课程类别id
     */
    @TreeNodePid
    private long parentId;
    /**
     * 启用状态
     */
    private String statusId;
    /**
     * 课程的归属
     */
    private String syscode;
    /**
     * 课程类别类型
     */
    private int type;
    /**
     * 列表排序
     */
    private int listId;



    /**
     * The getters for id, categoryId and parentId return long while their setters take int, so any
     * value stored through a setter fits in int range.
     */
    public long getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryDes() {
        return categoryDes;
    }

    public void setCategoryDes(String categoryDes) {
        this.categoryDes = categoryDes;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getClassnum() {
        return classnum;
    }

    public void setClassnum(String classnum) {
        this.classnum = classnum;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getSyscode() {
        return syscode;
    }

    public void setSyscode(String syscode) {
        this.syscode = syscode;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * type is set by the six-argument constructor or by setType; this class does not interpret its
     * values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getListId() {
        return listId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }
}
