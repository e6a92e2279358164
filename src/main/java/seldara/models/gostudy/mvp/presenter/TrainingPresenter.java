package seldara.models.gostudy.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.mvp.presenter.BasePresenter;

/**
 * Presenter for training activities: the training list and detail, sign-in and sign-out, and the
 * survey questionnaire list, content, review and submit. Every call takes a Responsive that
 * receives the result. IDs for activities and surveys are long. majorId, activeStatus and pageNo
 * are int. submit passes paperContent, questionnaireId and fillInVal through as strings.
 */
public interface TrainingPresenter extends BasePresenter {
    /**
     * 查看调查问卷内容
     * @param userActiveId
     * @param surveyCode
     * @param responsive
     */
    void reqQuestionnaireContent(long userActiveId, long surveyCode, Responsive responsive);

    /**
     * 请求调查问卷列表
     * @param userActiveId
     * @param responsive
     */
    void reqQuestionnaireList(long userActiveId, Responsive responsive);

    /**
     * 查看调查问卷作答详情
     * @param userActiveId
     * @param surveyCode
     * @param responsive
     */
    void reqQuestionnaireReview(long userActiveId, long surveyCode, Responsive responsive);

    /**
     * 请求签到信息
     * @param userActiveId
     * @param activeId
     * @param responsive
     */
    void reqSignInfo(long userActiveId, long activeId, Responsive responsive);

    /**
     * 请求集训详情
     * @param userActiveId
     * @param responsive
     */
    void reqTrainingDetail(long userActiveId, Responsive responsive);

    /**
     * 请求集训列表
     * @param majorId
     * @param activeStatus
     * @param pageNo
     * @param responsive
     */
    void reqTrainingList(int majorId, int activeStatus, int pageNo, Responsive responsive);

    /**
     * 签到
     * @param userActiveId
     * @param activeId
     * @param responsive
     */
    void signIn(long userActiveId, long activeId, Responsive responsive);

    /**
     * 签退
     * @param userActiveId
     * @param activeId
     * @param responsive
     */
    void signOut(long userActiveId, long activeId, Responsive responsive);

    /**
     * 调查问卷提交
     * @param userActiveId
     * @param surveyCode
     * @param paperContent
     * @param questionnaireId
     * @param fillInVal
     * @param responsive
     */
    void submit(long userActiveId, long surveyCode, String paperContent, String questionnaireId, String fillInVal, Responsive responsive);
}
