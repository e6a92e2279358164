/*
 * Drives an exam-list screen. reqExamList puts the view into a loading state and asks an
 * ExamModelImpl for the list. The framework callbacks then turn the answer into either the exam
 * list or an empty view. Cached and network answers are handled alike, since isCache is not read.
 * The cache and pre/post hooks are empty.
 */
package seldara.models.gostudy.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import seldara.models.gostudy.mvp.model.ExamModel;
import seldara.models.gostudy.mvp.model.ExamModelImpl;
import seldara.models.gostudy.mvp.view.IExamListView;
import seldara.models.gostudy.network.reqmodels.ExListReqModel;
import seldara.models.gostudy.network.respmodels.ExListRespModel;

public class ExamListPresenterImpl implements ExamListPresenter {
    IExamListView view;
    ExamModel model;

    public ExamListPresenterImpl(IExamListView view) {
        this.view=view;
        model=new ExamModelImpl();

    }

    @Override
    public void reqExamList(int majorId, Responsive responsive) {
        // Clears the empty and error views first, so a retry after either starts from the loading
        // dialog alone.
        view.hideEmptyView();
        view.hideNetworkError();
        view.showLoadingDialog();
        model.reqExamList(majorId, responsive);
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
        view.hideLoadingDialog();
        if (request instanceof ExListReqModel){
            ExListRespModel respModel= (ExListRespModel) response;
            // A null or zero-length test list both count as empty: 0 tests shows the empty view,
            // while 3 tests go to showExamList.
            if (respModel.getTestList()==null||respModel.getTestList().size()==0){
                view.showEmptyView();
            }else{
                view.showExamList(respModel);
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        // Failure only hides the dialog; no error view is shown here.
        view.hideLoadingDialog();
    }
}
