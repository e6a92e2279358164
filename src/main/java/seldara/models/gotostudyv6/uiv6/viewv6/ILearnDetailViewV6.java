/*
 * Declares the calls that a course learning detail screen must handle. They cover setup steps,
 * network request dispatch, a loading indicator, course detail refresh, exam, PDF and media access
 * results, playback control, the evaluation panel and a learning progress dialog. The interface
 * only fixes these signatures; it sets no order of calls and holds no state.
 */
package seldara.models.gotostudyv6.uiv6.viewv6;

import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;

import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

public interface ILearnDetailViewV6 {

    /**各部分view初始化**/
    void initViews();

    /**初始化presenter**/
    void initPresenter();

    /**
     * Gets a request together with the wrapper for its response, so the implementer can pair the
     * two.
     */
    void onSendNetRequest(RequestWrapper reqWrapper, ResponseWrapper respWrapper);

    /**初始化下载观察者**/
    void initDownloadWatcher();

    /**初始化页面Intent传参**/
    void initIntentParams();

    void onShowLoadingView();

    void onDismissLoadingView();

    /**获取请求课程详情数据**/
    void onReqCourseDetailData();

    void onReqResumeJudgeData();

    void onGetKnowledgeIdAndServiceId(long knowledgeId, long serviceId);

    void onGetResumeKnowledgeIdAndServiceId(long knowledgeId, long serviceId);

    /**
     * Carries an error code together with the list of detail items, so one call can report either
     * failure or fresh data.
     */
    void notifyViewToUpdateCourseDetailView(int errorCode, List<BaseResponseModelV6> datas);

    void onOpenExamReviewListPage(long id, long scId, long childCourseId, long serviceId);

    void onUnknownLeafClicked();

    void onProcessExamOperationAccessbilityResp(boolean isSuccess, String resultDesc);

    /**
     * Gets four plain counts about an exam at once instead of a result object.
     */
    void onProcessExamOtherAccessResp(int source, int total, int doingSize, int score);

    void onProcessExamExplainResp(String title, String info);

    void onShowCertificationInfo(CertificationBean bean);

    void onPlayPdf(long id, long firstLeafId, String playUrl, String title);

    void onProcessPdfAccessResp(boolean isSuccess, String resultDesc);

    /**
     * Here serviceId arrives as a String, while onGetKnowledgeIdAndServiceId and
     * onOpenExamReviewListPage take it as a long.
     */
    void onTryToPlayMultiMedia(long firstLeafId, long cmmsId, String cataName, String errorMsg, String serviceId, String
            referUrlFromGOTO);

    void onReleaseVideoPlayer();

    /**
     * classCourseId is passed as a String, next to a long knowledge id and an int item number.
     */
    void onSeekToPlayMedia(long knowledgId, int curItemNo, String url, String cataName, String
            classCourseId);

    /**
     * 评价
     **/
    void onUpdateCourseEvaluateView(int state, int star, int num, int identify, int host, String
            highestName);

    void onShowCongratulationsDialog();

    void onLockCourseEvaluateView();

    void onUnLockCourseEvaluateView();

    void onHideEvaluateLayoutWithSuccessfulSubmit();

    /**显示学习进度dialog**/
    void onShowLearnProgressDialog(int percent, int syllabusId, int kNum);

    /**
     * The mask request carries the play URL it belongs to.
     */
    void showPlayerMaskWithUrl(String playUrl);

}
