/*
 * Carries the data that closes a study record: a session token, an end time, and task, history,
 * video, course, knowledge, stage and product ids, all held as longs. It shares the task, stage,
 * product, course and knowledge ids with StudyRecordStartReqModel. Each accessor only stores or
 * returns its field.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class StudyRecordEndReqModel extends RequestModel {

    private String tokenStr;
    private long taskId;//task id
    /**
     * No unit is fixed here and nothing converts or checks the value, so the caller picks the unit
     * and the number passes through unchanged.
     */
    private long endTime;//结束【暂停】时间
    /**
     * hisId and productId carry no comment; like every field here except tokenStr, they read 0
     * when never set.
     */
    private long hisId;
    /**
     * The only class in this package that carries a video id.
     */
    private long videoId;//视频id
    private long courseId;//course id
    private long knowledgeId;//课程产品id
    private long stageId;//阶段 id
    private long productId;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getHisId() {
        return hisId;
    }

    public void setHisId(long hisId) {
        this.hisId = hisId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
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
}
