/*
 * Describes one course service and carries that course's knowledge points.
 * LearnDetailGroupChildRespModel holds these in courseServerList, and each one holds
 * LearnDetailGroupChildInfoKnowRespModel items in knowledgeList. Fields are read and written
 * through plain accessors with no validation. Unset Strings and the list stay null, and the
 * numbers stay zero.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 学习详情响应的list多重嵌套(courseServerList)
 *
 */
public class LearnDetailGroupChildInfoRespModel extends ResponseModel {
    private long courseId;
    private String courseName;
    private String courseSort;
    private String courseCode;
    private String cooperateUrl;
    private double classHour;//课时
    /**
     * The explicit =0 matches the int default, so getKnowCount() returns 0 until setKnowCount is
     * called. It is not computed from knowledgeList: a list of 4 items with no setter call still
     * reports 0.
     */
    private int knowCount=0;
    private double courseCredit;//课程学分
    private long categoryId;
    private String courseType;//课程类型
    private String photoUrl;//封面路径
    private String uploadPath;
    private String uploadName;
    private String uploadType;//课程文件类型
    /**
     * Kept as a String here, unlike the long parentId of the task and knowledge-point models. A
     * parent id of 12 is held as "12" and must be parsed, for example with Long.parseLong, before
     * numeric comparison.
     */
    private String parentId;//父节点
    /**
     * Also a String, so ordering siblings by it compares text: "10" sorts before "9" unless the
     * values are parsed first.
     */
    private String childIndex;//同父节点下的顺序号
    /**
     * typeId is a String here but an int in the task and knowledge-point models.
     */
    private String typeId;//类型编号
    private List<LearnDetailGroupChildInfoKnowRespModel> knowledgeList;
    //控制是否显示目录
    private boolean mulu;
    //判断是否为综合测试：Y代表是，N代表否
    private String comprehensiveFlag;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this model. It is null if setKnowledgeList was never called.
     */
    public List<LearnDetailGroupChildInfoKnowRespModel> getKnowledgeList() {
        return knowledgeList;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getKnowledgeList.
     */
    public void setKnowledgeList(List<LearnDetailGroupChildInfoKnowRespModel> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public String getCourseSort() {
        return courseSort;
    }

    public void setCourseSort(String courseSort) {
        this.courseSort = courseSort;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCooperateUrl() {
        return cooperateUrl;
    }

    public void setCooperateUrl(String cooperateUrl) {
        this.cooperateUrl = cooperateUrl;
    }

    public double getClassHour() {
        return classHour;
    }

    public void setClassHour(double classHour) {
        this.classHour = classHour;
    }

    public int getKnowCount() {
        return knowCount;
    }

    public void setKnowCount(int knowCount) {
        this.knowCount = knowCount;
    }

    public double getCourseCredit() {
        return courseCredit;
    }

    public void setCourseCredit(double courseCredit) {
        this.courseCredit = courseCredit;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(String childIndex) {
        this.childIndex = childIndex;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean isMulu() {
        return mulu;
    }

    public void setMulu(boolean mulu) {
        this.mulu = mulu;
    }

    public String getComprehensiveFlag() {
        return comprehensiveFlag;
    }

    public void setComprehensiveFlag(String comprehensiveFlag) {
        this.comprehensiveFlag = comprehensiveFlag;
    }
}
