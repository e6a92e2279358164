/*
 * Carries a batch of submitted answers for one test. There are five comma-joined answer strings,
 * one for each question kind, plus the ids of the test, task, stage, product, course and mock-exam
 * group, a history id and a session token. Each accessor only stores or returns its field, so no
 * splitting, joining or validation of the answer strings happens here, and the caller must build
 * them. The id types are mixed: testId, taskId, productId and his_id are strings, while stageId,
 * courseId and examTestRecord are ints.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class QuestionAnswerReqModel extends RequestModel {
//单选，多选，判断题，填空题，简答题

    private String singleAnswers;//单选题，答案，用逗号分隔。
    /**
     * The accessor names getMutiAnswers and setMutiAnswers follow this spelling, as does the
     * matching field in TrainingReqModel.SubmitReqModel.
     */
    private String mutiAnswers;//多选题，答案，答案用逗号分隔
    private String judgmentAnswers;//判断答案，用逗号分隔
    private String blanksAnswers;//填空答案，用逗号分隔
    /**
     * Because every answer string uses commas as separators, an answer text that itself holds a
     * comma cannot be told apart from two answers once joined.
     */
    private String abstractAnswers;//简答题，答案，用逗号分隔

    private String testId;//试题Id
    private String taskId;//taskId
    /**
     * stageId and courseId are ints that read 0 when never set, while the string ids stay null.
     */
    private int stageId;//stageId
    private String productId;//productId
    private int courseId;//courseId

    private  String tokenStr;
    /**
     * An int named examTestRecord, whereas QuestionListReqModel and QuestionAnswerListReqModel use
     * a long named examTestRecordId.
     */
    private int examTestRecord;//模考试题组Id

    /**
     * The underscore in the name carries into getHis_id and setHis_id; StudyRecordEndReqModel
     * holds a long field named hisId instead.
     */
    private String his_id;//his_id

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getExamTestRecord() {
        return examTestRecord;
    }

    public void setExamTestRecord(int examTestRecord) {
        this.examTestRecord = examTestRecord;
    }

    public String getHis_id() {
        return his_id;
    }

    public void setHis_id(String his_id) {
        this.his_id = his_id;
    }

    public String getSingleAnswers() {
        return singleAnswers;
    }

    public void setSingleAnswers(String singleAnswers) {
        this.singleAnswers = singleAnswers;
    }

    public String getMutiAnswers() {
        return mutiAnswers;
    }

    public void setMutiAnswers(String mutiAnswers) {
        this.mutiAnswers = mutiAnswers;
    }

    public String getJudgmentAnswers() {
        return judgmentAnswers;
    }

    public void setJudgmentAnswers(String judgmentAnswers) {
        this.judgmentAnswers = judgmentAnswers;
    }

    public String getBlanksAnswers() {
        return blanksAnswers;
    }

    public void setBlanksAnswers(String blanksAnswers) {
        this.blanksAnswers = blanksAnswers;
    }

    public String getAbstractAnswers() {
        return abstractAnswers;
    }

    public void setAbstractAnswers(String abstractAnswers) {
        this.abstractAnswers = abstractAnswers;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
