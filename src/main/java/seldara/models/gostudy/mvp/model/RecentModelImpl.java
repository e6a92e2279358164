/*
 * Requests the "my latest" listing. reqData sends only the stored token, inside a ReqTokenModel,
 * to the show-my-latest URL and asks for the reply as a RecentRespModel. It hands off to
 * BaseApplication.sendRequest, which answers the callback.
 */
package seldara.models.gostudy.mvp.model;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.MainApplication;
import seldara.bases.network.reqmodels.ReqTokenModel;
import seldara.bases.utils.URLUtils;
import seldara.models.gostudy.network.respmodels.RecentRespModel;

public class RecentModelImpl implements RecentModel {
    /**
     * Every request in this class goes out through this one delegate.
     */
    public void sendRequest(Responsive callBack, RequestWrapper req, ResponseWrapper resp) {
        BaseApplication.sendRequest(callBack, req, resp);
    }

    @Override
    public void reqData(Responsive callBack) {
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");

        // The token is the only request field, so repeated calls differ only if the stored user
        // info has changed.
        ReqTokenModel model = new ReqTokenModel();
        model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_SHOW_MY_LATEST(), model, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(RecentRespModel.class, null, null);
        sendRequest(callBack, req, resp);
    }
}
