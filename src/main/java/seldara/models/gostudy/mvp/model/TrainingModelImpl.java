/*
 * Sends each training-related request: list, detail, questionnaire list, content, review and
 * submission, sign info, sign-in and sign-out. Every method takes the same path. It gets fresh
 * form-mode params from initOptionalRequestParams and creates a TrainingReqModel only to host a
 * non-static inner request class. It fills that inner object with the stored user token and the
 * call's ids or answers, pairs it with a URLUtils endpoint and a response class, and sends it
 * through sendRequest. The class keeps no state between calls, and results arrive only through the
 * passed Responsive.
 */
package seldara.models.gostudy.mvp.model;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.MainApplication;
import seldara.bases.utils.URLUtils;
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

public class TrainingModelImpl implements TrainingModel {

    /**
     * This is the single exit for all requests here, so changing how they are sent means changing
     * only this method.
     */
    public void sendRequest(Responsive callBack, RequestWrapper req, ResponseWrapper resp) {
        BaseApplication.sendRequest(callBack, req, resp);
    }

    @Override
    public void reqTrainingList(int status, int pageNo, int pageSize, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        // A non-static inner class needs an enclosing TrainingReqModel instance, which is why
        // model is created; only data is handed on to the request.
        TrainingReqModel.TrainingListReqModel data = model.new TrainingListReqModel();
        // The token is fetched from MainApplication on each call rather than kept in a field, so a
        // change of stored user takes effect on the next request.
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setPageNo(pageNo);
        // The page size comes from the caller here, whereas the course list fixes it at 10.
        data.setPageSize(pageSize);
        data.setStatus(status);

        // data, not model, is given to the wrapper together with the endpoint and params.
        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_TRAIN_LIST(), data, params);
        // The class argument tells the wrapper which response type to build from the reply; the
        // two trailing arguments are null for every response wrapper in these model classes.
        ResponseWrapper resp = ResponseWrapper.newInstance(TrainingListRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    @Override
    public void reqTrainingDetail(long trainId, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        TrainingReqModel.TrainingDetailReqModel data = model.new TrainingDetailReqModel();
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setTrainId(trainId);

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_TRAIN_DETAIL(), data, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(TrainingDetailRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    @Override
    public void reqQuestionnaireList(long trainId, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        // This request has the same fields as the detail request, token and trainId; only the
        // inner class, URL and response type tell the two apart.
        TrainingReqModel.QuestionnaireListReqModel data = model.new QuestionnaireListReqModel();
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setTrainId(trainId);

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_QUESTIONNAIRE_LIST(), data, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(QuestionnaireListRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    @Override
    public void reqQuestionnaireContent(long trainId, long questionnaireId, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        TrainingReqModel.QuestionnaireContentReqModel data = model.new QuestionnaireContentReqModel();
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setTrainId(trainId);
        data.setQuestionnaireId(questionnaireId);

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_QUESTIONNAIRE_CONTENT(), data, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(QuestionnaireContentRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    @Override
    public void reqQuestionnaireReview(long trainId, long questionnaireId, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        // Content and review carry the same two ids; which method runs decides the endpoint and
        // whether the reply is read as content or as review.
        TrainingReqModel.QuestionnaireReviewReqModel data = model.new QuestionnaireReviewReqModel();
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setTrainId(trainId);
        data.setQuestionnaireId(questionnaireId);

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_QUESTIONNAIRE_REVIEW(), data, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(QuestionnaireReviewRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    @Override
    public void reqSignInfo(long trainId, long orgId, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        // Sign info, sign-in and sign-out all send token, trainId and orgId; they differ only in
        // the inner class, endpoint and response type.
        TrainingReqModel.SignInfoReqModel data = model.new SignInfoReqModel();
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setTrainId(trainId);
        data.setOrgId(orgId);

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_SIGN_INFO(), data, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(SignInfoRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    @Override
    public void signIn(long trainId, long orgId, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        TrainingReqModel.SignInReqModel data = model.new SignInReqModel();
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setTrainId(trainId);
        data.setOrgId(orgId);

        // Sign-in has its own URL and response class, and nothing here checks sign info first, so
        // any ordering is left to the caller.
        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_SIGN_IN(), data, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(SignInRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    @Override
    public void signOut(long trainId, long orgId, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        TrainingReqModel.SignOutReqModel data = model.new SignOutReqModel();
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setTrainId(trainId);
        data.setOrgId(orgId);

        // Sign-out mirrors sign-in field for field and is sent the same way whether or not a
        // sign-in call came before it.
        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_SIGN_OUT(), data, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(SignOutRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    @Override
    public void submit(long trainId, long questionnaireId, String singleAnswers, String mutiAnswers, String abstractAnswers, Responsive downsample) {
        OptionalRequestParams params = initOptionalRequestParams();
        TrainingReqModel model = new TrainingReqModel();
        TrainingReqModel.SubmitReqModel data = model.new SubmitReqModel();
        // The three answer strings are passed through unchanged; how answers are packed into each
        // string is decided by the caller.
        data.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        data.setTrainId(trainId);
        data.setQuestionnaireId(questionnaireId);
        // The setter order differs from the parameter order, but each answer still goes to its
        // matching field: single to single, muti to muti and abstract to abstract.
        data.setAbstractAnswers(abstractAnswers);
        data.setMutiAnswers(mutiAnswers);
        data.setSingleAnswers(singleAnswers);

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_SUBMIT_QUESTIONNAIRE(), data, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(QuestionnaireSubmitRespModel.class, null, null);
        sendRequest(downsample, req, resp);
    }

    /**
     * Makes a new params object per call so one request's settings never carry into another; every
     * method here uses form-standard access and the JSON key "data", the same as the other model
     * classes.
     */
    private OptionalRequestParams initOptionalRequestParams() {
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");
        return params;
    }
}
