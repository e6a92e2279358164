/*
 * Response for the PDF access query, with the same two int video record ids as the exam
 * eligibility response and no further logic.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * pdf资格查询model
 */
public class LearnDetailPdfAccessRespModel extends ResponseModel {

    /**
     * Both are int, so only values up to Integer.MAX_VALUE fit.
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
