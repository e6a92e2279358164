/*
 * Response for the exam eligibility query, carrying videoRecordId and videoRecordHisId as plain
 * ints with getters and setters and no logic.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 考试资格查询Model
 */
public class LearnDetailExamAccessbilityRespModel extends ResponseModel {

    /**
     * Both ids are int, so they hold values only up to Integer.MAX_VALUE.
     */
    private int videoRecordId;
    private int videoRecordHisId;

    public int getVideoRecordId() {
        return videoRecordId;
    }

    public void setVideoRecordId(int videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public int getVideoRecordHisId() {
        return videoRecordHisId;
    }

    public void setVideoRecordHisId(int videoRecordHisId) {
        this.videoRecordHisId = videoRecordHisId;
    }


}
