/*
 * Node of the course detail list tree. Each item names a course or structure and carries its ids,
 * parent, order, elective flag, task, exam settings, finished knowledge count, source, hours,
 * score and content service id. It can hold child items of the same type in structureList, and
 * getChildList exposes them through BaseResponseModelV6, so the tree can be walked to any depth.
 * LearnDetailListRespModelV6 holds the top level of these items.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;

public class LearnDetailListItemRespModelV6 extends BaseResponseModelV6 {


    /**
     * parentId, taskId and examStructureId are longs, while orderNum is an int. Nothing here
     * checks that a parent id matches another item or that order numbers are unique.
     */
    private long id;
    private String name;
    private int electiveRequired;
    private long taskId;
    private long parentId;
    private int orderNum;
    private long examStructureId;

    private String comprehensiveFlag;//综合考试标识
    private int examIsmultiple;//正式考试是否可多次考试 1.一次 2.多次
    private int examIsmultipleOther;//辅助考试是否可多次考试 1.一次 2.多次
    private int examStatus;
    private int finishKnowledgeCount;
    /**
     * Children share this type, so an item can nest further items; a null list is reported as
     * empty by getChildList.
     */
    private List<LearnDetailListItemRespModelV6> structureList;
    private int courseFrom;//1：内嵌源平台，2：外嵌多岗
    /**
     * Hours, score and content service id are Strings, so callers must parse them before doing
     * arithmetic or comparing them as numbers.
     */
    private String courseHours; //课时
    private String courseScore;//学分
    private String contentServiceId;//课程id


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getElectiveRequired() {
        return electiveRequired;
    }

    public void setElectiveRequired(int electiveRequired) {
        this.electiveRequired = electiveRequired;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getFinishKnowledgeCount() {
        return finishKnowledgeCount;
    }

    public void setFinishKnowledgeCount(int finishKnowledgeCount) {
        this.finishKnowledgeCount = finishKnowledgeCount;
    }

    public List<LearnDetailListItemRespModelV6> getStructureList() {
        return structureList;
    }

    public int getCourseFrom() {
        return courseFrom;
    }

    public void setCourseFrom(int courseFrom) {
        this.courseFrom = courseFrom;
    }

    public String getCourseHours() {
        return courseHours;
    }

    public void setCourseHours(String courseHours) {
        this.courseHours = courseHours;
    }

    public String getCourseScore() {
        return courseScore;
    }

    public void setCourseScore(String courseScore) {
        this.courseScore = courseScore;
    }

    public String getContentServiceId() {
        return contentServiceId;
    }

    public void setContentServiceId(String contentServiceId) {
        this.contentServiceId = contentServiceId;
    }

    /**
     * Stores the list reference it is given, so later changes to that list show through
     * getStructureList and getChildList.
     */
    public void setStructureList(List<LearnDetailListItemRespModelV6> structureList) {
        this.structureList = structureList;
    }

    public long getExamStructureId() {
        return examStructureId;
    }

    public void setExamStructureId(long examStructureId) {
        this.examStructureId = examStructureId;
    }

    public String getComprehensiveFlag() {
        return comprehensiveFlag;
    }

    public void setComprehensiveFlag(String comprehensiveFlag) {
        this.comprehensiveFlag = comprehensiveFlag;
    }

    public int getExamIsmultiple() {
        return examIsmultiple;
    }

    public void setExamIsmultiple(int examIsmultiple) {
        this.examIsmultiple = examIsmultiple;
    }

    public int getExamIsmultipleOther() {
        return examIsmultipleOther;
    }

    public void setExamIsmultipleOther(int examIsmultipleOther) {
        this.examIsmultipleOther = examIsmultipleOther;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    /**
     * Returns structureList itself when it is set, so edits to the result change this item. When
     * it is null, each call returns a new empty list. For example, an item whose structureList was
     * never set reports zero children, and adding to that result has no effect.
     */
    @Override
    public List getChildList() {
        return (structureList != null) ? structureList : new ArrayList<LearnDetailListItemRespModelV6>();
    }
}
