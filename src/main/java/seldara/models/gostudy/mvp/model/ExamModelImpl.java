/*
 * Sends the exam list request for one exam state. reqExamList wraps the state and the stored user
 * token in a request model and targets the exam list URL. It names ExListRespModel as the reply
 * type and passes everything to BaseApplication.sendRequest, whose result reaches the given
 * callback.
 */
package seldara.models.gostudy.mvp.model;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.MainApplication;
import seldara.bases.utils.URLUtils;
import seldara.models.gostudy.network.reqmodels.ExListReqModel;
import seldara.models.gostudy.network.respmodels.ExListRespModel;

public class ExamModelImpl implements ExamModel {

    public void sendRequest(Responsive callBack, RequestWrapper req, ResponseWrapper resp) {
        BaseApplication.sendRequest(callBack, req, resp);
    }

    @Override
    public void reqExamList(int state, Responsive callBack) {
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");

        ExListReqModel model = new ExListReqModel();
        // The request model takes the state as text, so the int becomes its decimal string; for
        // example, state 2 is sent as "2".
        model.setExamStatus("" + state);
        model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_GET_EXAM_LIST(), model, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(ExListRespModel.class, null, null);
        sendRequest(callBack, req, resp);
    }
}
