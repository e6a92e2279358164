/*
 * Holds a questionnaire detail response: the questionnaire itself, a code string and the list of
 * stems. QuestionnaireReviewRespModel carries the same three fields plus the submitted answers, so
 * content for answering and content for review come back as separate types.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

import seldara.models.gostudy.network.respmodels.bean.QuestionnaireBean;
import seldara.models.gostudy.network.respmodels.bean.StemsBean;

/**
 * 调查问卷详情返回
 */

public class QuestionnaireContentRespModel extends ResponseModel {
    private QuestionnaireBean questionnaire;
    private String thecode;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<StemsBean> stems;

    public QuestionnaireBean getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(QuestionnaireBean questionnaire) {
        this.questionnaire = questionnaire;
    }

    public String getThecode() {
        return thecode;
    }

    public void setThecode(String thecode) {
        this.thecode = thecode;
    }

    public List<StemsBean> getStems() {
        return stems;
    }

    public void setStems(List<StemsBean> stems) {
        this.stems = stems;
    }
}
