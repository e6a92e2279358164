/*
 * Builds and sends the course-type request. It sets form access, the "data" JSON key and timeout
 * values, then fills a ReqCourseListModel with no category or keyword, type 0 and the stored user
 * token. The caller's Responsive is passed to BaseApplication along with both wrappers. The
 * ResponseWrapper names RespCourseTypeListModel, which is the type CourseTypePresenterImpl casts
 * the success result to.
 */
package seldara.models.choosecourse.mvp.model;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.MainApplication;
import seldara.bases.utils.URLUtils;
import seldara.models.choosecourse.network.reqmodels.ReqCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeListModel;

/**
 * descripe：选课中心M层接口实现
 */
public class ChooseCourseModelImpl implements ChooseCourseModel {
    /**
     * Public pass-through to the static BaseApplication.sendRequest; reqCourseModelType routes
     * through it instead of calling BaseApplication directly.
     */
    public void sendRequest(Responsive responsive, RequestWrapper requestWrapper, ResponseWrapper responseWrapper){
        BaseApplication.sendRequest(responsive,requestWrapper,responseWrapper);
    }
    @Override
    public void reqCourseModelType(Responsive responsive) {
        OptionalRequestParams orParam = new OptionalRequestParams();
        orParam.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        orParam.setKeyOfJsonData("data");
        orParam.setTimeoutValues(new int[] { -1, 10000 });
        // 生成请求Model对象并填充数据
        // 课程
        ReqCourseListModel reqCourseListModel = new ReqCourseListModel();
        reqCourseListModel.setCategoryId(null);
        reqCourseListModel.setType(0);
        reqCourseListModel.setKeyword(null);
        // The token is read from the user info on every call, so each request carries whatever
        // token is current at that moment.
        reqCourseListModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        reqCourseListModel.setIsOldVersion(-1);

        sendRequest(responsive,RequestWrapper.newInstance(URLUtils.URL_GET_COURSE_TYPE(),
                reqCourseListModel, orParam), ResponseWrapper.newInstance(RespCourseTypeListModel.class, null, null));
    }
}
