/*
 * Drives a course-list screen and an unread-message indicator from model requests and their
 * framework callbacks. Each constructor fills one pair only: the ICourseListView one sets view and
 * a CourseModelImpl, the MsgView one sets msgView and a MsgModelImpl, leaving the other pair null.
 * Requests go out with the caller's Responsive. Results come back through onResponseSucceed or
 * onResponseFailed, which tell the request type apart with instanceof and update the matching
 * view. The cache and pre/post hooks are left empty.
 */
package seldara.models.gostudy.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import seldara.bases.mvp.model.MsgModel;
import seldara.bases.mvp.model.MsgModelImpl;
import seldara.bases.mvp.view.BaseView;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListReqModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListRespModelV2;
import seldara.models.gostudy.mvp.model.CourseModel;
import seldara.models.gostudy.mvp.model.CourseModelImpl;
import seldara.models.gostudy.mvp.view.ICourseListView;
import seldara.models.gostudy.network.reqmodels.MessageReqModel;
import seldara.models.gostudy.network.respmodels.MessageRespModel;

public class CourseListPresenterImpl implements CourseListPresenter {
    ICourseListView view;
    CourseModel model;
    MsgModel msgModel;
    BaseView.MsgView msgView;


    public CourseListPresenterImpl(ICourseListView view) {
        this.view = view;
        model = new CourseModelImpl();
    }

    public CourseListPresenterImpl(BaseView.MsgView msgView) {
        msgModel = new MsgModelImpl();
        this.msgView = msgView;
    }

    /**
     * Shows the loading dialog and clears any empty view before the model call, so each page load
     * starts from a loading state; it relies on the ICourseListView constructor having set view
     * and model.
     */
    @Override
    public void reqCourseList(int majorId, int pageNo, Responsive responsive) {
        view.showLoadingDialog();
        view.hideEmptyView();
        model.reqCourseList(majorId, pageNo, responsive);
    }

    @Override
    public void reqMsgStatus(Responsive responsive) {
        msgModel.reqMsgStatus(responsive);
    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onPreExecute(String s, RequestModel requestModel) {

    }

    @Override
    public void onPostExecute(String s, RequestModel requestModel, boolean b, boolean b1) {

    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isCache) {
        // The null check keeps this shared callback usable on an instance built with only a
        // MsgView.
        if(view!=null){
            view.hideLoadingDialog();
        }
        if (request instanceof CourseStudyListReqModelV2) {
            // 缓存为空时不处理
            if (response != null || !isCache) {
                CourseStudyListRespModelV2 courseStudyListModel = (CourseStudyListRespModelV2) response;
                // The empty view is only for an empty first page: pageNo 1 with 0 items shows it,
                // while pageNo 2 with 0 items goes on to showCourseList.
                if (courseStudyListModel != null && courseStudyListModel.getList().size() == 0 && ((CourseStudyListReqModelV2) request).getPageNo() == 1) {
                    //课程列表为空时显示空视图
                    view.showEmptyView();
                } else {
                    view.hideEmptyView();
                    view.hideNetworkError();
                    view.showCourseList(courseStudyListModel, request);
                }
            }
        } else if(request instanceof MessageReqModel){
           // A null message response leaves the indicator unchanged.
           if (response!=null){
               MessageRespModel respModel= (MessageRespModel) response;
               msgView.showMsgStatus(respModel);
           }
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        if (view!=null){
            view.hideLoadingDialog();
            view.showNetworkError(accessResult);
        }

    }
}
