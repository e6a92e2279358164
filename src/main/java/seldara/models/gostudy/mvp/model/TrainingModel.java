package seldara.models.gostudy.mvp.model;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

public interface TrainingModel {

    /**
     * 培训列表
     *
     * @param status     状态
     * @param pageNo     页码
     * @param pageSize   页记录数
     */
    void reqTrainingList(int status, int pageNo, int pageSize, Responsive downsample);

    /**
     * 培训详情
     *
     * @param trainId    培训项目id
     */
    void reqTrainingDetail(long trainId, Responsive downsample);

    /**
     * 问卷列表
     *
     * @param trainId    培训项目id
     */
    void reqQuestionnaireList(long trainId, Responsive downsample);

    /**
     * 问卷内容
     *
     * @param trainId         项目id
     * @param questionnaireId 问卷id
     */
    void reqQuestionnaireContent(long trainId, long questionnaireId, Responsive downsample);

    /**
     * 问卷查看
     *
     * @param trainId         项目id
     * @param questionnaireId 问卷id
     */
    void reqQuestionnaireReview(long trainId, long questionnaireId, Responsive downsample);

    /**
     * Sign info, sign in and sign out all take the same training id and org id.
     */
    void reqSignInfo(long trainId, long orgId, Responsive downsample);

    /**
     * Same ids as reqSignInfo; sign-in and sign-out differ only in URL and response class.
     */
    void signIn(long trainId, long orgId, Responsive downsample);

    void signOut(long trainId, long orgId, Responsive downsample);

    /**
     * Answers arrive as prepared strings, one for each question kind. This layer passes them on
     * unchanged.
     */
    void submit(long trainId, long questionnaireId, String singleAnswers, String mutiAnswers, String abstractAnswers, Responsive downsample);

}
