/*
 * Groups the view contracts for the training screens. Each extends BaseView, whose loading, empty
 * and network-error methods TrainingPresenterImpl calls alongside these. The presenter binds its
 * constructor argument to one of these interfaces and later calls only that interface's methods. A
 * questionnaire list screen must also implement IQuestionnaireContentView.
 */
package seldara.models.gostudy.mvp.view;

import seldara.bases.mvp.view.BaseView;
import seldara.models.gostudy.network.respmodels.QuestionnaireContentRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireListRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireReviewRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireSubmitRespModel;
import seldara.models.gostudy.network.respmodels.SignInRespModel;
import seldara.models.gostudy.network.respmodels.SignInfoRespModel;
import seldara.models.gostudy.network.respmodels.SignOutRespModel;
import seldara.models.gostudy.network.respmodels.TrainingDetailRespModel;
import seldara.models.gostudy.network.respmodels.TrainingListRespModel;

public interface ITrainingView {

    interface ITrainingListView extends BaseView {
        void showTrainingList(TrainingListRespModel respModel);
    }

    interface ITrainingDetailView extends BaseView {
        void showTrainingDetail(TrainingDetailRespModel respModel);
    }

    interface IQuestionnaireListView extends BaseView {
        void showQuestionnaireList(QuestionnaireListRespModel respModel);
    }

    /**
     * Receives the content, review and submit replies, so one screen covers both answering and
     * viewing a questionnaire.
     */
    interface IQuestionnaireContentView extends BaseView {
        void showQuestionnaireContent(QuestionnaireContentRespModel respModel);
        void showQuestionnaireReview(QuestionnaireReviewRespModel respModel);
        void onSubmitFeedBack(QuestionnaireSubmitRespModel respModel);
    }

    /**
     * The presenter chooses between success and failure from getSignSuccess, where 0 means
     * failure, and the failure methods may receive null.
     */
    interface ISignInfoView extends BaseView {
        void onSignInSuccess(SignInRespModel respModel);
        void onSignInFailed(SignInRespModel respModel);
        void onSignOutSuccess(SignOutRespModel respModel);
        void onSignOutFailed(SignOutRespModel respModel);
    }

    /**
     * Receives the sign info fetched by trainId and qrCodeId. Empty and network-error states go
     * through the inherited BaseView methods.
     */
    interface IScanView extends BaseView {
        void onGetSignInfo(SignInfoRespModel respModel);
    }

}
