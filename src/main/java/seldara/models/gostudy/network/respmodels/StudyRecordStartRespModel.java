/*
 * Read-only reply with three longs: a history id, a video id and a start time. Each reads 0 until
 * set, and none of them has a setter.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 开始学习记录的应答（旧播放器）
 */
public class StudyRecordStartRespModel extends ResponseModel {
    private long hisId;
    private long videoId;
    private long startTime;

    public long getHisId() {
        return hisId;
    }

    public long getVideoId() {
        return videoId;
    }

    public long getStartTime() {
        return startTime;
    }
}
