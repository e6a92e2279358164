/*
 * Holds the single tips string from a questionnaire submission, with a getter and a setter; it is
 * null until set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 问卷提交结果，tips 为提示文字
 */
public class QuestionnaireSubmitRespModel extends ResponseModel {

    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
