/*
 * Keeps the score as a float, so fractional marks survive; it reads 0.0 until set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 旧版考试页交卷后的得分
 */
public class AnswerResultRespModel extends ResponseModel {

    private float totalScore;

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
