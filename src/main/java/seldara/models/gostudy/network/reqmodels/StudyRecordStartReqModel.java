/*
 * Carries the data that opens a study record: a session token, a business-type string, task,
 * stage, product, course and knowledge ids as longs, and a playback position string. Each accessor
 * only stores or returns its field. Its ids match those of StudyRecordEndReqModel, which adds an
 * end time, a history id and a video id.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class StudyRecordStartReqModel extends RequestModel {

    private String tokenStr;
    /**
     * Free text with no check; null until set.
     */
    private String type;//业务类型
    private long taskId;//taskId
    private long stageId;//所属阶段Id
    private long productId;//所属产品Id
    private long courseId;//所属课程Id
    private long knowledgeId;//作业知识点Id

    /**
     * Held as a string rather than a number, so the position is passed through unparsed in
     * whatever format the caller chooses; it stays null when never set.
     */
    private String location;//视频学习，暂停留下的播放位置

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getStageId() {
        return stageId;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
