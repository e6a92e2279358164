/*
 * Drives a message list screen: each request method first hides the empty view and shows the
 * loading dialog, then passes the token, int argument and Responsive to a MessageModelImpl that
 * the presenter creates for itself. onResponseSucceed hides the dialog and uses the request bean's
 * class to tell the two kinds of request apart. It then shows either the data or the empty view.
 * onResponseFailed only hides the dialog. The cache and execute callbacks have empty bodies.
 */
package seldara.models.mypersonalcenter.mvp.presenter.message;

import android.util.Log;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import seldara.models.mypersonalcenter.mvp.model.information.MessageModel;
import seldara.models.mypersonalcenter.mvp.model.information.MessageModelImpl;
import seldara.models.mypersonalcenter.mvp.view.information.IMessageView;
import seldara.models.mypersonalcenter.network.reqmodels.LoadMyNoticeReqBean;
import seldara.models.mypersonalcenter.network.reqmodels.MsgUserListReqBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListRespBean;

/**
 * 类名：我的消息小标 Presenter Impl类
 */
public class MessagePresenterImpl implements MessagePresenter {
    /**
     * Set once in the constructor and used by both request methods and both response callbacks, so
     * it must not be null.
     */
    IMessageView messageView;
    /**
     * Created in the constructor, so each presenter has its own model.
     */
    MessageModel mModel;
    public MessagePresenterImpl(IMessageView mView){
        messageView=mView;
        mModel=new MessageModelImpl();
    }
    @Override
    public void reqMessage(String tokenStr,int isSend, Responsive reqType) {//获取消息列表
        // Clears any empty view left from an earlier empty result before loading starts.
        messageView.hideEmptyView();
        messageView.showLoadingDialog();
        mModel.requestMessage(tokenStr,isSend,reqType);
    }

    @Override
    public void reqNotice(String tokenStr, int noticePage, Responsive reqType) {//获取公告列表
        messageView.hideEmptyView();
        messageView.showLoadingDialog();
        mModel.requestNotice(tokenStr,noticePage,reqType);
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isCache) {
        android.os.Process.myPid();
        messageView.hideLoadingDialog();
        // The request bean's class picks the branch, and the response is cast to the matching
        // bean. A MsgUserListReqBean must arrive with a MsgUserListRespBean, or the cast throws
        // ClassCastException.
        if (requestModel instanceof MsgUserListReqBean){
            MsgUserListRespBean respModel=(MsgUserListRespBean)responseModel;
            // A null list and a list of 0 items both count as empty, and in those cases
            // showMessage is not called.
            if (respModel.getList()==null||respModel.getList().size()==0){
                messageView.showEmptyView();
            }else{
                messageView.showMessage(respModel);
            }
            // The message count is logged whether or not the list was empty.
            Log.e("MsgUser",respModel.getMessageNum()+"");
        }else if (requestModel instanceof LoadMyNoticeReqBean){
            LoadMyNoticeRespBean respModel=(LoadMyNoticeRespBean)responseModel;
            // Notices count as empty by getPage(), using the same null-or-zero-size rule.
            if (respModel.getPage()==null||respModel.getPage().size()==0){
                messageView.showEmptyView();
            }else {
                messageView.showNotice(respModel);
            }
            Log.e("MyNotice",respModel.getNoticeNum()+"");
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        // Only the dialog closes here. The request method already hid the empty view, so it stays
        // hidden and no data is shown.
        messageView.hideLoadingDialog();
    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onPostExecute(String s, RequestModel requestModel, boolean b, boolean b1) {

    }

    @Override
    public void onPreExecute(String s, RequestModel requestModel) {

    }
}
