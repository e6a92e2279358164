/*
 * Holds the most recent course or task for the study home page: display text, a cover, status
 * flags and three ids. Every field has a plain getter and setter, and the class is Serializable.
 */
package seldara.models.gostudy.network.respmodels.bean;

import java.io.Serializable;

/**
 * 学习首页的最近课程。haveCourse 1 表示已选课，0 表示未选课；其余无值的数字为 -1。
 * type 1 为课程（树状），2 为任务（列表）
 */
public class CourseBean implements Serializable {

    /**
     * An unset int reads 0, the same as the "no course" value, so an unset haveCourse cannot be
     * told apart from one that was actually set to 0.
     */
    private int haveCourse;
    private int type;
    private String courseName;
    private String taskName;
    /**
     * studySpeed is text, so getting the number 45 out of "45%" means removing the percent sign
     * before parsing.
     */
    private String studySpeed;//如 "45%"
    private String coverPath;
    /**
     * Both flags are ints with no meanings given here, and they read 0 until set.
     */
    private int isOverdue;
    private int isDelete;
    /**
     * The three ids are longs; by the class comment a missing id arrives as -1, while a field that
     * was never set reads 0.
     */
    private long accountId;
    private long accountItemId;
    private long taskId;

    public int getHaveCourse() {
        return haveCourse;
    }

    public void setHaveCourse(int haveCourse) {
        this.haveCourse = haveCourse;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStudySpeed() {
        return studySpeed;
    }

    public void setStudySpeed(String studySpeed) {
        this.studySpeed = studySpeed;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getAccountItemId() {
        return accountItemId;
    }

    public void setAccountItemId(long accountItemId) {
        this.accountItemId = accountItemId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
