/*
 * Carries the detail data of one live product as a mutable bean: ids, name, hours and credit,
 * text, cover path, start and end times, teacher names, state codes, room numbers and a duration.
 * Every field is a primitive or a String with a plain getter and setter, and there is no
 * validation or derived value. An unset int therefore stays 0, classHour stays 0.0, and each
 * string stays null.
 */
package com.taltaren.ac.livedetail.bean;

public class LiveDetailContent {
    private int productId;
    private String productName;
    /**
     * classHour is a double so it can hold fractional hours, while courseCredit is a whole int.
     */
    private double classHour;
    private int courseCredit;
    private String introduction;
    private String coverPath;
    /**
     * onLiveTime and onLiveTimeStr are separate strings, and nothing here keeps them in step, so a
     * caller that changes one must set the other itself.
     */
    private String onLiveTime;
    private String onLiveTimeStr;
    /**
     * The end time pair works the same way as the start pair: two independent strings, with
     * nothing parsed or compared against the start.
     */
    private String onLiveEndTime;
    private String onLiveEndTimeStr;
    private String teacherNames;
    /**
     * teacherNames and allTeacherNames are stored independently, so neither is built from the
     * other.
     */
    private String allTeacherNames;
    /**
     * isJoinOnLiveState and playStatus are bare int codes with no range check, so any value set is
     * kept as given.
     */
    private int isJoinOnLiveState;
    private int playStatus;
    private int roomId;
    /**
     * roomIdCount is not checked against roomId, so the two can disagree.
     */
    private int roomIdCount;
    /**
     * duration is kept as text and is not computed from the start and end times here.
     */
    private String duration;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getClassHour() {
        return classHour;
    }

    public void setClassHour(double classHour) {
        this.classHour = classHour;
    }

    public int getCourseCredit() {
        return courseCredit;
    }

    public void setCourseCredit(int courseCredit) {
        this.courseCredit = courseCredit;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getOnLiveTime() {
        return onLiveTime;
    }

    public void setOnLiveTime(String onLiveTime) {
        this.onLiveTime = onLiveTime;
    }

    public String getOnLiveTimeStr() {
        return onLiveTimeStr;
    }

    public void setOnLiveTimeStr(String onLiveTimeStr) {
        this.onLiveTimeStr = onLiveTimeStr;
    }

    public String getOnLiveEndTime() {
        return onLiveEndTime;
    }

    public void setOnLiveEndTime(String onLiveEndTime) {
        this.onLiveEndTime = onLiveEndTime;
    }

    public String getOnLiveEndTimeStr() {
        return onLiveEndTimeStr;
    }

    public void setOnLiveEndTimeStr(String onLiveEndTimeStr) {
        this.onLiveEndTimeStr = onLiveEndTimeStr;
    }

    public String getTeacherNames() {
        return teacherNames;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    public String getAllTeacherNames() {
        return allTeacherNames;
    }

    public void setAllTeacherNames(String allTeacherNames) {
        this.allTeacherNames = allTeacherNames;
    }

    public int getIsJoinOnLiveState() {
        return isJoinOnLiveState;
    }

    public void setIsJoinOnLiveState(int isJoinOnLiveState) {
        this.isJoinOnLiveState = isJoinOnLiveState;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomIdCount() {
        return roomIdCount;
    }

    public void setRoomIdCount(int roomIdCount) {
        this.roomIdCount = roomIdCount;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
