/*
 * Builds and sends the paged course list request. reqCourseList fills a request model with the
 * page number, the status, a fixed page size and the stored user token. It pairs that model with
 * the course list URL and the response class to parse into, then hands both to
 * BaseApplication.sendRequest, which reports back through the caller's callback.
 */
package seldara.models.gostudy.mvp.model;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.MainApplication;
import seldara.bases.utils.URLUtils;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListReqModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListRespModelV2;

public class CourseModelImpl implements CourseModel {

    public void sendRequest(Responsive callBack, RequestWrapper req, ResponseWrapper resp) {
        BaseApplication.sendRequest(callBack, req, resp);
    }

    @Override
    public void reqCourseList(int pageIndex, int statusCode, Responsive callBack) {
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");

        CourseStudyListReqModelV2 model = new CourseStudyListReqModelV2();
        model.setPageNo(pageIndex);
        model.setStatus(statusCode);
        // The page size is always 10 here; unlike the training list, callers cannot choose it.
        model.setPageSize(10);
        // The token is read on each call, so the request carries whatever user info is stored at
        // that moment.
        model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

        RequestWrapper req = RequestWrapper.newInstance(URLUtils.URL_GET_COURSE_LIST(), model, params);
        ResponseWrapper resp = ResponseWrapper.newInstance(CourseStudyListRespModelV2.class, null, null);
        sendRequest(callBack, req, resp);
    }
}
