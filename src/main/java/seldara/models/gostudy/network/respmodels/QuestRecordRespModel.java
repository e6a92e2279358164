/*
 * Holds one answer record of an in-school test. It records who took it (userId, accountId,
 * accountItemId) and which test, paper, service and knowledge point it belongs to. It also holds
 * the scores, time taken, remaining time and status. Score types are mixed: testTotalScore is a
 * float, while testResult and each per-question-type score are Strings. Accessors only read and
 * write fields, so no score is summed or checked here.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 校内测试服务
 * 问卷作答子表 model
 */
public class QuestRecordRespModel extends ResponseModel {

    // 主键id
    private int id;
    // 考试id
    private int testId;
    // 考试名称
    private String testName;
    // 答卷总分
    private float testTotalScore;
    // 答卷耗费时间
    private String taketime;
    // 用户id
    private int userId;
    /**
     * overtime and createTime are plain Strings with no date parsing here, so comparing or
     * ordering them as times requires the caller to parse them.
     */
    private String overtime;
    private String createTime;
    // 考试分数
    private String testResult;
    // 试卷id
    private String paperid;
    // 学习账号主键
    private long accountId;
    // 学习账号任务关联主键
    private long accountItemId;
    // 课程服务id
    private long serviceId;
    // 知识点id
    private long knowledgeId;
    // 单选题分数
    private String singleQueScore;
    // 多选题分数
    private String mutiQueScore;
    // 判断题分数
    private String judgeQueScore;
    // 填空题分数
    private String blankQueScore;
    /**
     * compQueScore uses the same String form as the other per-type scores, so a value like "4.5"
     * must be parsed before it can be added to others.
     */
    private String compQueScore;
    // 考试状态
    private int status;
    // 判卷状态
    private String checkStatus;
    // 剩余考试时间
    private int overplusTime;

    /**
     * overplusTime is an int whose unit this class does not fix. It is stored as given, including
     * zero or negative values.
     */
    public int getOverplusTime() {
        return overplusTime;
    }

    public void setOverplusTime(int overplusTime) {
        this.overplusTime = overplusTime;
    }

    public String getBlankQueScore() {
        return blankQueScore;
    }

    public void setBlankQueScore(String blankQueScore) {
        this.blankQueScore = blankQueScore;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCompQueScore() {
        return compQueScore;
    }

    public void setCompQueScore(String compQueScore) {
        this.compQueScore = compQueScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJudgeQueScore() {
        return judgeQueScore;
    }

    public void setJudgeQueScore(String judgeQueScore) {
        this.judgeQueScore = judgeQueScore;
    }

    public String getMutiQueScore() {
        return mutiQueScore;
    }

    public void setMutiQueScore(String mutiQueScore) {
        this.mutiQueScore = mutiQueScore;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    /**
     * paperid is a String even though the other ids in this record are numeric.
     */
    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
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

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getSingleQueScore() {
        return singleQueScore;
    }

    public void setSingleQueScore(String singleQueScore) {
        this.singleQueScore = singleQueScore;
    }

    /**
     * status is an int while checkStatus is a String. The two are stored separately, and nothing
     * here keeps them consistent.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaketime() {
        return taketime;
    }

    public void setTaketime(String taketime) {
        this.taketime = taketime;
    }

    /**
     * testId is an int here, while the learning-detail models keep testId as a long, so passing a
     * value from there needs a narrowing cast.
     */
    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestResult() {
        return testResult;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    /**
     * testTotalScore is not computed from the per-type scores. A record with a single-choice score
     * of "10" and a judge score of "5" keeps whatever total was set, 0 by default.
     */
    public float getTestTotalScore() {
        return testTotalScore;
    }

    public void setTestTotalScore(float testTotalScore) {
        this.testTotalScore = testTotalScore;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
