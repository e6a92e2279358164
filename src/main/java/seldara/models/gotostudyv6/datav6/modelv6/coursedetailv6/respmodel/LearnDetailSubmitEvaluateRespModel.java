/*
 * Response to a rating submission, holding one int result status whose values this class does not
 * interpret.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 提交评分
 */
public class LearnDetailSubmitEvaluateRespModel extends ResponseModel {
    private int resultStatus;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }
}
