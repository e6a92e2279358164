/*
 * Builds and dispatches the three certificate requests. Each method fills a request model with the
 * logged-in user's token, plus the certificate user id where one is given. It attaches the same
 * form-style options with a "data" JSON key and a timeout pair ending in 20000. It then pairs the
 * request with the response model class the reply maps to and passes both, with the caller's
 * Responsive, to sendRequest.
 */
package seldara.models.mypersonalcenter.mvp.model.certify;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.MainApplication;
import seldara.models.gostudy.network.reqmodels.MessageReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.DeleteReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.QueryCertificateAuditReqModel;
import seldara.models.mypersonalcenter.network.respmodels.DeleteCertificateRespModel;
import seldara.models.mypersonalcenter.network.respmodels.GetCertificateListRespModel;
import seldara.models.mypersonalcenter.network.respmodels.QueryCertificateAuditRespModel;

public class CertifyModelImpl implements CertifyModel {
    /**
     * Overrides the interface default with the same call to BaseApplication.sendRequest, so
     * dispatch behaves identically either way.
     */
    @Override
    public void sendRequest(Responsive responsive, RequestWrapper wrapper, ResponseWrapper rWrapper) {
        BaseApplication.sendRequest(responsive,wrapper, rWrapper);
    }

    @Override
    public void requestCertificateList(String url, Responsive responsive) {
        // Only the token is set on this request model; no id or paging fields are filled.
        MessageReqModel reqModel = new MessageReqModel();
        reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        // The same option block is repeated in all three methods, so a change to the access mode,
        // JSON key or timeouts has to be made in each.
        params.setKeyOfJsonData("data");
        // The second timeout entry is 20000 here, against 8000 in the message and notice requests.
        params.setTimeoutValues(new int[]{-1, 20000});
        RequestWrapper wrapper = RequestWrapper.newInstance(url, reqModel, params);
        // The class given here decides which response model the reply is turned into; the two
        // other arguments are passed as null.
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(GetCertificateListRespModel.class, null, null);
        sendRequest(responsive, wrapper, responseWrapper);
    }

    @Override
    public void requestCertificateOpinion(String url, long certificateUserId, Responsive responsive) {
        QueryCertificateAuditReqModel reqModel = new QueryCertificateAuditReqModel();
        reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // The audit query targets one certificate by the user id supplied by the caller.
        reqModel.setCertificateUserId(certificateUserId);
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");
        params.setTimeoutValues(new int[]{-1, 20000});
        RequestWrapper wrapper = RequestWrapper.newInstance(url, reqModel, params);
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(QueryCertificateAuditRespModel.class, null, null);
        sendRequest(responsive, wrapper, responseWrapper);
    }

    @Override
    public void deleteCertificateId(String url, long certificateUserId, Responsive responsive) {
        DeleteReqModel reqModel = new DeleteReqModel();
        reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // Deletion sets the same id field as the audit query, on its own request type, and expects
        // a DeleteCertificateRespModel back.
        reqModel.setCertificateUserId(certificateUserId);
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");
        params.setTimeoutValues(new int[]{-1, 20000});
        RequestWrapper wrapper = RequestWrapper.newInstance(url, reqModel, params);
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(DeleteCertificateRespModel.class, null, null);
        sendRequest(responsive, wrapper, responseWrapper);
    }
}
