/*
 * Drives the training screens: the training list, training detail, questionnaire list,
 * questionnaire content and review, sign-in and sign-out, and the scan step that fetches sign
 * info. Each request method first resets its bound view to a loading state, then hands its
 * arguments and Responsive callback to a TrainingModelImpl. Replies come back through
 * onResponseSucceed or onResponseFailed. These pick the target view by the runtime subtype of the
 * RequestModel and cast the ResponseModel to the matching reply type. Only the view fields that
 * the constructor filled can be used, so each instance serves one screen's requests.
 */
package seldara.models.gostudy.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import seldara.models.gostudy.mvp.model.TrainingModel;
import seldara.models.gostudy.mvp.model.TrainingModelImpl;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.reqmodels.TrainingReqModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireContentRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireListRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireReviewRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireSubmitRespModel;
import seldara.models.gostudy.network.respmodels.SignInRespModel;
import seldara.models.gostudy.network.respmodels.SignInfoRespModel;
import seldara.models.gostudy.network.respmodels.SignOutRespModel;
import seldara.models.gostudy.network.respmodels.TrainingDetailRespModel;
import seldara.models.gostudy.network.respmodels.TrainingListRespModel;

public class TrainingPresenterImpl implements TrainingPresenter {

    /**
     * Every request method delegates to this model, passing its ids, values and callback on
     * unchanged.
     */
    private TrainingModel model = new TrainingModelImpl();

    /**
     * After construction at most two of these six fields are non-null. Nothing else assigns them,
     * so the rest stay null for the presenter's lifetime.
     */
    private ITrainingView.ITrainingListView trainingListView;
    private ITrainingView.ITrainingDetailView trainingDetailView;
    private ITrainingView.IQuestionnaireListView questionnaireListView;
    private ITrainingView.IQuestionnaireContentView questionnaireContentView;
    private ITrainingView.ISignInfoView signInfoView;
    private ITrainingView.IScanView scanView;

    /**
     * Binds the view by the first interface it matches, in the order tested below. For example, a
     * view implementing both ITrainingDetailView and ISignInfoView is stored only as a detail
     * view.
     */
    public <T> TrainingPresenterImpl(T view) {
        if (view instanceof ITrainingView.ITrainingListView) {
            trainingListView = (ITrainingView.ITrainingListView) view;
        } else if (view instanceof ITrainingView.ITrainingDetailView) {
            trainingDetailView = (ITrainingView.ITrainingDetailView) view;
        } else if (view instanceof ITrainingView.IQuestionnaireListView) {
            questionnaireListView = (ITrainingView.IQuestionnaireListView) view;
            // This cast has no check, so a view implementing IQuestionnaireListView must also
            // implement IQuestionnaireContentView or construction throws ClassCastException. This
            // lets one screen both list questionnaires and open their content.
            questionnaireContentView = (ITrainingView.IQuestionnaireContentView) view;
        } else if (view instanceof ITrainingView.IQuestionnaireContentView) {
            questionnaireContentView = (ITrainingView.IQuestionnaireContentView) view;
        } else if (view instanceof ITrainingView.ISignInfoView) {
            signInfoView = (ITrainingView.ISignInfoView) view;
        } else if (view instanceof ITrainingView.IScanView) {
            scanView = (ITrainingView.IScanView) view;
        }
    }

    /**
     * 我的培训列表
     */
    @Override
    public void reqTrainingList(int pageIndex, int pageSize, int trainStage, Responsive callback) {
        // Clears any earlier empty or error state and shows the loading dialog before the request
        // starts; the matching branch in onResponseSucceed or onResponseFailed hides it again.
        // Needs a presenter built with an ITrainingListView.
        trainingListView.hideEmptyView();
        trainingListView.hideNetworkError();
        trainingListView.showLoadingDialog();
        model.reqTrainingList(pageIndex, pageSize, trainStage, callback);
    }

    /**
     * 培训详情
     */
    @Override
    public void reqTrainingDetail(long trainId, Responsive callback) {
        // Uses the same reset sequence for the detail screen and needs a presenter built with an
        // ITrainingDetailView.
        trainingDetailView.hideEmptyView();
        trainingDetailView.hideNetworkError();
        trainingDetailView.showLoadingDialog();
        model.reqTrainingDetail(trainId, callback);
    }

    /**
     * 问卷列表
     */
    @Override
    public void reqQuestionnaireList(long trainId, Responsive callback) {
        // Needs a view that was bound as an IQuestionnaireListView.
        questionnaireListView.hideEmptyView();
        questionnaireListView.hideNetworkError();
        questionnaireListView.showLoadingDialog();
        model.reqQuestionnaireList(trainId, callback);
    }

    /**
     * 问卷内容
     */
    @Override
    public void reqQuestionnaireContent(long trainId, long qesId, Responsive callback) {
        // Content, review and submit all go through questionnaireContentView, so one content
        // screen receives all three kinds of reply.
        questionnaireContentView.hideEmptyView();
        questionnaireContentView.hideNetworkError();
        questionnaireContentView.showLoadingDialog();
        model.reqQuestionnaireContent(trainId, qesId, callback);
    }

    /**
     * 问卷查看
     */
    @Override
    public void reqQuestionnaireReview(long trainId, long qesId, Responsive callback) {
        questionnaireContentView.hideEmptyView();
        questionnaireContentView.hideNetworkError();
        questionnaireContentView.showLoadingDialog();
        model.reqQuestionnaireReview(trainId, qesId, callback);
    }

    /**
     * 请求学员点到信息
     */
    @Override
    public void reqSignInfo(long trainId, long qrCodeId, Responsive callback) {
        // Leaves the view state untouched. The reply is delivered to scanView, so the presenter
        // must have been built with an IScanView.
        model.reqSignInfo(trainId, qrCodeId, callback);
    }

    /**
     * 签到
     */
    @Override
    public void signIn(long trainId, long qrCodeId, Responsive callback) {
        // Sign-in and sign-out share signInfoView and the same reset steps. Success and failure
        // are told apart only later, in onResponseSucceed.
        signInfoView.hideEmptyView();
        signInfoView.hideNetworkError();
        signInfoView.showLoadingDialog();
        model.signIn(trainId, qrCodeId, callback);
    }

    /**
     * 签退
     */
    @Override
    public void signOut(long trainId, long qrCodeId, Responsive callback) {
        signInfoView.hideEmptyView();
        signInfoView.hideNetworkError();
        signInfoView.showLoadingDialog();
        model.signOut(trainId, qrCodeId, callback);
    }

    /**
     * 反馈信息提交
     */
    @Override
    public void submit(long trainId, long qesId, String vote, String remark, String remarkImg, Responsive callback) {
        // The vote, remark and remarkImg strings are handed to the model exactly as received,
        // together with the two ids.
        questionnaireContentView.hideEmptyView();
        questionnaireContentView.hideNetworkError();
        questionnaireContentView.showLoadingDialog();
        model.submit(trainId, qesId, vote, remark, remarkImg, callback);
    }

    //=======================Response=========================

    @Override
    public void onPreExecute(String info, RequestModel reqModel) {

    }

    /**
     * Routes a successful reply by request type. isFromCache is never read, so cached and fresh
     * replies are shown the same way.
     */
    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isFromCache) {
        // The first matching branch handles the reply, and a request of any type not listed here
        // is ignored.
        if (reqModel instanceof TrainingReqModel.TrainingListReqModel) {
            TrainingListRespModel trainingListRespModel = (TrainingListRespModel) respModel;
            trainingListView.hideLoadingDialog();
            // A reply whose list has size 0 is shown as the empty view, just like a null reply or
            // a null list.
            if (trainingListRespModel == null || trainingListRespModel.getList() == null || trainingListRespModel.getList().size() == 0) {
                trainingListView.showEmptyView();
                return;
            }
            trainingListView.showTrainingList(trainingListRespModel);
        } else if (reqModel instanceof TrainingReqModel.TrainingDetailReqModel) {
            trainingDetailView.hideLoadingDialog();
            TrainingDetailRespModel respModel1 = (TrainingDetailRespModel) respModel;
            // A non-null reply without a train object still counts as empty.
            if (respModel1 == null || respModel1.getTrain() == null) {
                trainingDetailView.showEmptyView();
                return;
            }
            trainingDetailView.showTrainingDetail(respModel1);
        } else if (reqModel instanceof TrainingReqModel.QuestionnaireListReqModel) {
            questionnaireListView.hideLoadingDialog();
            QuestionnaireListRespModel listRespModel = (QuestionnaireListRespModel) respModel;
            // Only a null reply is treated as empty here; a reply with an empty questionnaire list
            // is handed to the view as it is.
            if (listRespModel == null) {
                questionnaireListView.showEmptyView();
                return;
            }
            questionnaireListView.showQuestionnaireList(listRespModel);
        } else if (reqModel instanceof TrainingReqModel.QuestionnaireContentReqModel) {
            questionnaireContentView.hideLoadingDialog();
            QuestionnaireContentRespModel contentRespModel = (QuestionnaireContentRespModel) respModel;
            if (contentRespModel == null) {
                questionnaireContentView.showEmptyView();
                return;
            }
            questionnaireContentView.showQuestionnaireContent(contentRespModel);
        } else if (reqModel instanceof TrainingReqModel.QuestionnaireReviewReqModel) {
            questionnaireContentView.hideLoadingDialog();
            QuestionnaireReviewRespModel reviewRespModel = (QuestionnaireReviewRespModel) respModel;
            if (reviewRespModel == null) {
                questionnaireContentView.showEmptyView();
                return;
            }
            questionnaireContentView.showQuestionnaireReview(reviewRespModel);
        } else if (reqModel instanceof TrainingReqModel.SignInfoReqModel) {
            // Unlike the other branches, this one calls no hideLoadingDialog, in line with
            // reqSignInfo, which never shows the dialog.
            SignInfoRespModel signInfoRespModel = (SignInfoRespModel) respModel;
            if (signInfoRespModel == null) {
                scanView.showEmptyView();
                return;
            }
            scanView.onGetSignInfo(signInfoRespModel);
        } else if (reqModel instanceof TrainingReqModel.SignInReqModel) {
            signInfoView.hideLoadingDialog();
            SignInRespModel signInRespModel = (SignInRespModel) respModel;
            // A getSignSuccess value of 0 counts as failure, and onSignInFailed receives null when
            // the reply itself is null. Any nonzero value, such as 1, leads to onSignInSuccess.
            if (signInRespModel == null || signInRespModel.getSignSuccess() == 0) {
                signInfoView.onSignInFailed(signInRespModel);
                return;
            }
            signInfoView.onSignInSuccess(signInRespModel);
        } else if (reqModel instanceof TrainingReqModel.SignOutReqModel) {
            signInfoView.hideLoadingDialog();
            SignOutRespModel signOutRespModel = (SignOutRespModel) respModel;
            // Follows the same rule as sign-in: a value of 0 or a null reply goes to
            // onSignOutFailed.
            if (signOutRespModel == null || signOutRespModel.getSignSuccess() == 0) {
                signInfoView.onSignOutFailed(signOutRespModel);
                return;
            }
            signInfoView.onSignOutSuccess(signOutRespModel);
        } else if (reqModel instanceof TrainingReqModel.SubmitReqModel) {
            questionnaireContentView.hideLoadingDialog();
            QuestionnaireSubmitRespModel submitRespModel = (QuestionnaireSubmitRespModel) respModel;
            // The submit reply is passed on without a null check, so the content view decides how
            // to treat a null result.
            questionnaireContentView.onSubmitFeedBack(submitRespModel);
        }
    }

    /**
     * Each failure hides the loading dialog and shows the network error on the same view that the
     * matching success branch would use.
     */
    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult failedResult) {
        if (reqModel instanceof TrainingReqModel.TrainingListReqModel) {
            trainingListView.hideLoadingDialog();
            trainingListView.showNetworkError(failedResult);
        } else if (reqModel instanceof TrainingReqModel.TrainingDetailReqModel) {
            trainingDetailView.hideLoadingDialog();
            trainingDetailView.showNetworkError(failedResult);
        } else if (reqModel instanceof TrainingReqModel.QuestionnaireListReqModel) {
            questionnaireListView.hideLoadingDialog();
            questionnaireListView.showNetworkError(failedResult);
        } else if (reqModel instanceof TrainingReqModel.QuestionnaireContentReqModel) {
            questionnaireContentView.hideLoadingDialog();
            questionnaireContentView.showNetworkError(failedResult);
        } else if (reqModel instanceof TrainingReqModel.QuestionnaireReviewReqModel) {
            questionnaireContentView.hideLoadingDialog();
            questionnaireContentView.showNetworkError(failedResult);
        } else if (reqModel instanceof TrainingReqModel.SignInfoReqModel) {
            // A failed sign-info lookup reports to scanView, the same view that receives
            // successful ones.
            scanView.hideLoadingDialog();
            scanView.showNetworkError(failedResult);
        } else if (reqModel instanceof TrainingReqModel.SignInReqModel) {
            signInfoView.hideLoadingDialog();
            signInfoView.showNetworkError(failedResult);
        } else if (reqModel instanceof TrainingReqModel.SignOutReqModel) {
            signInfoView.hideLoadingDialog();
            signInfoView.showNetworkError(failedResult);
        } else if (reqModel instanceof TrainingReqModel.SubmitReqModel) {
            // For a failed submit only the loading dialog is hidden; no network error is shown and
            // onSubmitFeedBack is not called.
            questionnaireContentView.hideLoadingDialog();
        }
    }

    /**
     * Left empty, as are onPreExecute and the two cache callbacks. Loading state is handled in the
     * request methods and the two response callbacks instead.
     */
    @Override
    public void onPostExecute(String info, RequestModel reqModel, boolean isCache, boolean isResponseSucceed) {

    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> respModel, DBCtrl dbCtrl, DBAccessResult dbRes) {

    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> respModel, DBCtrl dbCtrl, DBAccessResult dbRes) {

    }
}
