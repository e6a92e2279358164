/*
 * Request payload sent when a video viewing record ends. It carries the login token, the video
 * record id and its history id, three time values (max, total and learned) and the report source.
 * All fields are plain getters and setters with no checks. Unset longs go out as 0 and an unset
 * token as null.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 视频结束记录
 */
public class LearnDetailEndRecordReqModelV6 extends RequestModel {

    private String tokenStr;

    private long videoRecordId;

    /**
     * Pairs with videoRecordId to name the history entry that this end report closes.
     */
    private long videoRecordHisId;

    /**
     * The three time fields use the same unit as the caller supplies; nothing here converts or
     * validates them.
     */
    private long maxTime;

    private long totalTime;

    private long learnTime;

    /**
     * Other request models in this package document the report source as 1 for Android and 2 for
     * iOS; if unset, it stays 0.
     */
    private int recordSource;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public long getVideoRecordId() {
        return videoRecordId;
    }

    public void setVideoRecordId(long videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public long getVideoRecordHisId() {
        return videoRecordHisId;
    }

    public void setVideoRecordHisId(long videoRecordHisId) {
        this.videoRecordHisId = videoRecordHisId;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(long learnTime) {
        this.learnTime = learnTime;
    }

    public int getRecordSource() {
        return recordSource;
    }

    public void setRecordSource(int recordSource) {
        this.recordSource = recordSource;
    }

}
