/*
 * Drives the course-type screen. reqCourseType shows a loading dialog and asks
 * ChooseCourseModelImpl to fetch the types. The success callback turns the three course lists of
 * RespCourseTypeListModel into add or remove calls on the view, then asks the view to show the
 * result. A failure hides the loading and empty states and shows the network error. The view
 * passed to the constructor is dereferenced without checks in the request and response handlers,
 * so it must be non-null.
 */
package seldara.models.choosecourse.mvp.presenter;

import com.annimon.stream.Stream;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import java.util.List;

import seldara.models.choosecourse.mvp.model.ChooseCourseModel;
import seldara.models.choosecourse.mvp.model.ChooseCourseModelImpl;
import seldara.models.choosecourse.mvp.view.IChooseCourseTypeView;
import seldara.models.choosecourse.network.reqmodels.ReqCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;

/**
 * descripe：获取课程中心课程类型PresenterImpl
 */
public class CourseTypePresenterImpl implements CourseTypePresenter{

    private IChooseCourseTypeView view;

    /**
     * Each presenter owns its own model instance; the model holds no fields, so this only gives
     * access to the request code.
     */
    private ChooseCourseModel model=new ChooseCourseModelImpl();

    public CourseTypePresenterImpl(IChooseCourseTypeView view) {
        this.view=view;
    }

    @Override
    public void reqCourseType(Responsive responsive) {
        // 显示等待对话框
        view.showLoadingDialog();
        // The request reports to whichever Responsive the caller passes; the callbacks below
        // receive the result when the caller passes this presenter as that Responsive.
        model.reqCourseModelType(responsive);
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isCache) {

        // 关闭等待框、隐藏网络请求错误显示
        view.hideLoadingDialog();
        // The dialog and network-error views are cleared before the type check, so a response for
        // another request model still leaves them hidden.
        view.hideNetworkError();
        if (requestModel instanceof ReqCourseListModel) {
            RespCourseTypeListModel resp=(RespCourseTypeListModel)responseModel;
            List<RespCourseTypeModel> dangdaiCourse = resp==null?null:resp.getDangdaiCourse();
            List<RespCourseTypeModel> orgCourse = resp==null?null:resp.getOrgCourse();
            List<RespCourseTypeModel> authCourse = resp==null?null:resp.getAuthCourse();
            if(resp==null){
                //页面展示空页面
                view.showEmptyView();
            }else if((dangdaiCourse==null||dangdaiCourse.size()==0)&&(orgCourse==null||orgCourse.size()==0)
                    &&(authCourse==null||authCourse.size()==0)){
                //页面展示空页面
                view.showEmptyView();
            }else{
                view.hideEmptyView();
                // Each non-empty list gets its label this way: the first category whose showIndex
                // is 1, 2 or 3 (for dangdaiCourse, orgCourse and authCourse) supplies the name. A
                // null or empty category list, or no match, falls back to the default string. For
                // example, categories [{"A",2},{"B",2}] with a non-empty orgCourse give
                // addInnerCourse("A").
                List<RespCourseTypeListModel.Category> categories=resp.getOrgCategoryList();
                String mOuterCourse="外部课程";
                String mInnerCourse="内部课程";
                String mHeadQuartCourse="外部课程";
                if((dangdaiCourse==null&&orgCourse==null&&authCourse==null)||
                        (dangdaiCourse!=null&&dangdaiCourse.size()==0&&
                        orgCourse!=null&&orgCourse.size()==0&&
                                authCourse!=null&&authCourse.size()==0)){
                    view.showEmptyView();
                }else{
                    view.hideEmptyView();
                }
                if(dangdaiCourse!=null&&dangdaiCourse.size()!=0){
                    mOuterCourse=categories!=null&&categories.size()>0?Stream.of(categories).filter(p->p.getShowIndex()==1).map(p->p.getCategoryName()).findFirst().orElse("外部课程"):"外部课程";
                    view.addOuterCourse(mOuterCourse);
                }else{
                    view.removeOuterCourse("外部课程");
                }
                if(orgCourse!=null&&orgCourse.size()!=0){
                    mInnerCourse=categories!=null&&categories.size()>0?Stream.of(categories).filter(p->p.getShowIndex()==2).map(p->p.getCategoryName()).findFirst().orElse("内部课程"):"内部课程";
                    view.addInnerCourse(mInnerCourse);
                }else{
                    view.removeInnerCourse("内部课程");
                }
                if(authCourse!=null&&authCourse.size()!=0){
                    mHeadQuartCourse=categories!=null&&categories.size()>0?Stream.of(categories).filter(p->p.getShowIndex()==3).map(p->p.getCategoryName()).findFirst().orElse("外部课程"):"外部课程";
                    view.addHeadQuartCourse(mHeadQuartCourse);
                }else{
                    view.removeHeadQuartCourse("外部课程");
                }
                // This runs after all three add or remove calls, so the view displays the final
                // set of course types at once.
                view.showCourseType();
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        view.hideLoadingDialog();
        // Clears the empty state so that the error state is the one left showing.
        view.hideEmptyView();
        view.showNetworkError(accessResult);
    }
    /**
     * The framework lifecycle and local-cache callbacks need no action here and are left empty.
     */
    @Override
    public void onPreExecute(String s, RequestModel requestModel) {

    }
    @Override
    public void onPostExecute(String s, RequestModel requestModel, boolean b, boolean b1) {

    }
    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }
    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }
}
