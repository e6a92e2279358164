/*
 * Response holding one int result status, built on the framework ResponseModel; the class adds no
 * logic and gives no meaning to the values.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 视频播放结束记录时间
 */
public class LearnDetailEndRecordRespModelV6 extends ResponseModel {

    private int resultStatus;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }
}
