/*
 * Holds a questionnaire review response: the questionnaire, a code string, the stems and the list
 * of given answers. It repeats the fields of QuestionnaireContentRespModel and adds answerList, so
 * code handling both types finds the stems in the same place.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

import seldara.models.gostudy.network.respmodels.bean.AnswerListBean;
import seldara.models.gostudy.network.respmodels.bean.QuestionnaireBean;
import seldara.models.gostudy.network.respmodels.bean.StemsBean;

public class QuestionnaireReviewRespModel extends ResponseModel {
    private QuestionnaireBean questionnaire;
    private String thecode;
    private List<StemsBean> stems;
    /**
     * Kept separate from stems; nothing here links an answer to its stem, so any matching between
     * the two lists is done by the caller.
     */
    private List<AnswerListBean> answerList;

    public List<StemsBean> getStems() {
        return stems;
    }

    public void setStems(List<StemsBean> stems) {
        this.stems = stems;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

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
}
