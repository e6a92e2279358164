/*
 * Represents one node of a course outline tree. id, name and parentId carry the TreeNodeId,
 * TreeNodeLabel and TreeNodePid markers, here as int values rather than the long ids of
 * RespCourseTypeModel. The resource fields describe the attached resource: id, name, path, sort
 * key and type. state, type and isListening hold per-node values, and a RespSyllabusCourseModel
 * reference can be attached only through its setter.
 */
package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import seldara.models.choosecourse.network.annotation.TreeNodeId;
import seldara.models.choosecourse.network.annotation.TreeNodeLabel;
import seldara.models.choosecourse.network.annotation.TreeNodePid;

/**
 * 课程大纲树节点
 */

public class RespSyllabusCourseKnowledge extends ResponseModel {
    /**
     * code is stored as given and plays no part in the tree markers.
     */
    private String code;
    /**
     * 课程大纲ID
     */
    private String courseResourceId;
    /**
     * 课程大纲资源名称
     */
    private String courseResourceName;
    /**
     * 课程大纲资源访问路径
     */
    private String courseResourcePath;
    /**
     * 课程大纲资源排序
     */
    private String courseResourceSort;
    /**
     * 课程大纲类型
     */
    private String courseResourceType;
    /**
     * 是否有附件
     */
    private String hasAttach;
    /**
     * Node identity for tree building; child nodes refer to it through their parentId.
     */
    @TreeNodeId
    private int id;
    /**
     * 课程大纲说明
     */
    private String introduce;
    /**
     * Uses the isListening and setListening accessor pair, so its bean property name is listening.
     */
    private boolean isListening;
    /**
     * 课程大纲名称
     */
    @TreeNodeLabel
    private String name;
    /**
     * Stays 0 when not set, since int fields default to 0.
     */
    @TreeNodePid
    private int parentId;
    /**
     * 该资源当前用户的状态
     */
    private int state;
    /**
     * 课程大纲读取类型
     **/
    private int type;
    /**
     * 课程大纲
     */
    private RespSyllabusCourseModel syllabusCourseModel;

    /**
     * Leaves every field at its default, including a null syllabusCourseModel.
     */
    public RespSyllabusCourseKnowledge() {
        super();
    }

    /**
     * Takes fourteen values in field order, ending with type; syllabusCourseModel is not among
     * them and stays null.
     */
    public RespSyllabusCourseKnowledge(String code, String courseResourceId, String courseResourceName,
                                       String courseResourcePath, String courseResourceSort, String courseResourceType, String hasAttach, int id,
                                       String introduce, boolean isListening, String name, int parentId, int state, int type) {
        super();
        this.code = code;
        this.courseResourceId = courseResourceId;
        this.courseResourceName = courseResourceName;
        this.courseResourcePath = courseResourcePath;
        this.courseResourceSort = courseResourceSort;
        this.courseResourceType = courseResourceType;
        this.hasAttach = hasAttach;
        this.id = id;
        this.introduce = introduce;
        this.isListening = isListening;
        this.name = name;
        this.parentId = parentId;
        this.state = state;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCourseResourceId() {
        return courseResourceId;
    }

    public void setCourseResourceId(String courseResourceId) {
        this.courseResourceId = courseResourceId;
    }

    public String getCourseResourceName() {
        return courseResourceName;
    }

    public void setCourseResourceName(String courseResourceName) {
        this.courseResourceName = courseResourceName;
    }

    public String getCourseResourcePath() {
        return courseResourcePath;
    }

    public void setCourseResourcePath(String courseResourcePath) {
        this.courseResourcePath = courseResourcePath;
    }

    public String getCourseResourceSort() {
        return courseResourceSort;
    }

    public void setCourseResourceSort(String courseResourceSort) {
        this.courseResourceSort = courseResourceSort;
    }

    /**
     * The resource type, sort key and hasAttach values are text, so any comparison or ordering on
     * them is by string unless the caller parses them.
     */
    public String getCourseResourceType() {
        return courseResourceType;
    }

    public void setCourseResourceType(String courseResourceType) {
        this.courseResourceType = courseResourceType;
    }

    public String getHasAttach() {
        return hasAttach;
    }

    public void setHasAttach(String hasAttach) {
        this.hasAttach = hasAttach;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean isListening() {
        return isListening;
    }

    public void setListening(boolean listening) {
        isListening = listening;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * state holds the current user's status for this resource as an int; the class does not
     * interpret its values.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only setSyllabusCourseModel fills this field; neither constructor does.
     */
    public RespSyllabusCourseModel getSyllabusCourseModel() {
        return syllabusCourseModel;
    }

    public void setSyllabusCourseModel(RespSyllabusCourseModel syllabusCourseModel) {
        this.syllabusCourseModel = syllabusCourseModel;
    }
}
