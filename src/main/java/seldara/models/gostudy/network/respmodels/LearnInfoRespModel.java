/*
 * Summarizes one learning task in a task list; LearnListRespModel holds these in taskList. Most
 * counts and totals are Strings rather than numbers. Credits and hours each appear twice, as
 * tatalCredits/tatalCreditsString and totalHours/totalHoursString, all Strings. The accessors only
 * read and write fields, so nothing here parses, formats or cross-checks values.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class LearnInfoRespModel extends ResponseModel {
    private int id;
    private String name;
    /**
     * status is a String, so compare it with equals, not ==.
     */
    private String status;
    private String description;
    private String createId;
    /**
     * courseCount and testCount are Strings, so "12" must be parsed, for example with
     * Integer.parseInt, before arithmetic. An empty or non-numeric value then throws
     * NumberFormatException.
     */
    private String courseCount;
    private String testCount;
    private String totalHours;
    private String tatalCredits;
    private String studyType;
    private String taskType;
    /**
     * stageList is a single String here, unlike the List named stageList in
     * LearnDetailListRespModel, so it does not hold parsed stage objects.
     */
    private String stageList;
    /**
     * learningProgress is stored as given, with no range check.
     */
    private double learningProgress;
    private String sysCode;
    private String titlePicPath;
    /**
     * tatalCreditsString and totalHoursString are separate from tatalCredits and totalHours, and
     * setting one never updates the other.
     */
    private String tatalCreditsString;
    private String totalHoursString;

    /**
     * The three knowledge counts are stored independently. Setting 3 learned and 5 not learned
     * leaves knowledgeAmount at 0 until setKnowledgeAmount(8) is called, since nothing derives one
     * count from the others.
     */
    private int alreadyLearnKnowledgeAmount;//学习任务下已经学过的知识点数量
    private int notLearnKnowledgeAmount;//学习任务下未学过的知识点数量
    private int knowledgeAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public void setTestCount(String testCount) {
        this.testCount = testCount;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getTatalCredits() {
        return tatalCredits;
    }

    public void setTatalCredits(String tatalCredits) {
        this.tatalCredits = tatalCredits;
    }

    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getStageList() {
        return stageList;
    }

    public void setStageList(String stageList) {
        this.stageList = stageList;
    }

    public double getLearningProgress() {
        return learningProgress;
    }

    public void setLearningProgress(double learningProgress) {
        this.learningProgress = learningProgress;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getTitlePicPath() {
        return titlePicPath;
    }

    public void setTitlePicPath(String titlePicPath) {
        this.titlePicPath = titlePicPath;
    }
    /**
     *学习任务下已经学过的知识点数量
     */
    public int getAlreadyLearnKnowledgeAmount() {
        return alreadyLearnKnowledgeAmount;
    }

    public void setAlreadyLearnKnowledgeAmount(int alreadyLearnKnowledgeAmount) {
        this.alreadyLearnKnowledgeAmount = alreadyLearnKnowledgeAmount;
    }
    /**
     * 学习任务下未学过的知识点数量
     */
    public int getNotLearnKnowledgeAmount() {
        return notLearnKnowledgeAmount;
    }

    public void setNotLearnKnowledgeAmount(int notLearnKnowledgeAmount) {
        this.notLearnKnowledgeAmount = notLearnKnowledgeAmount;
    }

    public int getKnowledgeAmount() {
        return knowledgeAmount;
    }

    public void setKnowledgeAmount(int knowledgeAmount) {
        this.knowledgeAmount = knowledgeAmount;
    }

    public String getTatalCreditsString() {
        return tatalCreditsString;
    }

    public void setTatalCreditsString(String tatalCreditsString) {
        this.tatalCreditsString = tatalCreditsString;
    }

    public String getTotalHoursString() {
        return totalHoursString;
    }

    public void setTotalHoursString(String totalHoursString) {
        this.totalHoursString = totalHoursString;
    }
}
