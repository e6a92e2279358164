/*
 * Builds and sends the message-status request. reqMsgStatus assembles form-mode parameters and a
 * request model that carries the user's token. It then hands the request, the MessageRespModel
 * response type and the caller's callback to the application's shared sender through sendRequest.
 */
package seldara.bases.mvp.model;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.MainApplication;
import seldara.bases.utils.URLUtils;
import seldara.models.gostudy.network.reqmodels.MessageReqModel;
import seldara.models.gostudy.network.respmodels.MessageRespModel;

public class MsgModelImpl implements MsgModel {

    /**
     * Public pass-through to BaseApplication.sendRequest, the single point where this model hands
     * its work off.
     */
    public void sendRequest(Responsive responsive, RequestWrapper request, ResponseWrapper response) {
        BaseApplication.sendRequest(responsive, request, response);
    }

    @Override
    public void reqMsgStatus(Responsive responsive) {
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");
        MessageReqModel reqModel = new MessageReqModel();
        // Reads the token at call time, so user info must already be loaded; a null from
        // loadUserInfo() throws NullPointerException here.
        reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        sendRequest(responsive, RequestWrapper.newInstance(URLUtils.URL_GET_MSG_STATUS(), reqModel, params),
                ResponseWrapper.newInstance(MessageRespModel.class, null, null));
    }
}
