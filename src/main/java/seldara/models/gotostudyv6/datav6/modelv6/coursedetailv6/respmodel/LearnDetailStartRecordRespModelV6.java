/*
 * Response returned when a video play record starts. It carries a start time, videoRecordId and
 * videoRecordHisId as longs, a study status, the ccvideoId and ccvideoCode strings, and a client
 * id.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 视频播放开始记录时间
 */
public class LearnDetailStartRecordRespModelV6 extends ResponseModel {
    /**
     * startTime is a long with no unit stated here; the class neither converts nor checks it.
     */
    private long startTime;
    /**
     * These ids are long here but int in the PDF access and exam eligibility responses. Copying a
     * value into those types needs a cast and loses any value beyond the int range.
     */
    private long videoRecordId;
    private long videoRecordHisId;
    private int studyStatus;
    private String ccvideoId;
    private String ccvideoCode;
    private String clientId;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getCcvideoId() {
        return ccvideoId;
    }

    public void setCcvideoId(String ccvideoId) {
        this.ccvideoId = ccvideoId;
    }

    public String getCcvideoCode() {
        return ccvideoCode;
    }

    public void setCcvideoCode(String ccvideoCode) {
        this.ccvideoCode = ccvideoCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
