/*
 * Base FragmentActivity that acts as the callback for the app's cached network service.
 * sendRequest hands this activity to BaseApplication, which then calls onPreExecute before a
 * request and onResponseSucceed or onResponseFailed with the result. onPreExecute shows the
 * loading overlay unless isHideRequestDialog is set. The failure path logs the error, broadcasts a
 * close-all-dialogs action, logs out on "222" content and may show a no-network toast. Glide's
 * memory and disk caches are cleared on both create and destroy, and separate helpers manage one
 * reusable ProgressDialog and an optional translucent status bar.
 */
package seldara.bases.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import java.io.Serializable;

import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;

/**
 * 具有缓存的FragmentActivity
 */
public abstract class CachedSlidingFragmentAty extends FragmentActivity implements Responsive {

    protected RelativeLayout loading;//请求等待界面
    protected AlertDialog dialog;
    private boolean isShowErrorNoticeToast;//显示错误提示框
    private boolean isHideRequestDialog;//是否隐藏请求等待框
    /**
     * Starts true. onResponseFailed resets it to true whenever it skips the toast, so passing
     * false suppresses the no-network toast for only one network failure.
     */
    private boolean isShowNoNetworkToastMsg = true;
    public boolean isBeDestoryed;
    protected ProgressDialog mProgressDialog;

    protected void sendRequest(RequestWrapper wrapper,
                               ResponseWrapper responseWrapper) {
        // Passes this activity as the Responsive callback, so the callback methods below receive
        // this request's events.
        BaseApplication.sendRequest(this, wrapper, responseWrapper);
    }

    /**
     * 请求失败时调用
     *
     * @param request 请求参数
     * @see Responsive#onResponseFailed(RequestModel,
     * AccessResult)
     * setIsShowNoNetworkToastMsg设置为false,不弹吐司
     */
    @Override
    public void onResponseFailed(RequestModel request, AccessResult result) {
        LogUtil.e("CachedSlidingFragmentAty", "onResponseFailed");
        // Failures from the cache are only logged, and only when the content is a non-empty string
        // and the status code is 101. No UI reacts to them.
        if (result instanceof DBAccessResult) {
            DBAccessResult localData = (DBAccessResult) result;
            Serializable content = localData.getContent();
            if (content != null) {
                String value = (String) content;
                if (!TextUtils.isEmpty(value)) {
                    if (localData.getStatusCode() == 101) {
                        LogUtil.e(this.getClass().getName(), value);
                    }
                }
            }
        }
        if (result instanceof NetAccessResult) {
            // Sent for every network failure before the content is inspected, so the broadcast
            // goes out even when the content is null or empty.
            sendBroadcast(new Intent("com.solsato.education.ACTION_CLOSE_ALL_DIALOG"));
            // 网络请求出错
            Serializable content = result.getContent();
            if (content != null && content instanceof String) {
                String value = (String) content;
                if (!TextUtils.isEmpty(value)) {
                    LogUtil.e(this.getClass().getSimpleName(), value);
                    // Keeps only the first line of the message stored on the result, so
                    // "timeout\nat ..." becomes "timeout". The full text has already been logged
                    // above.
                    int index = value.indexOf("\n");
                    if (index != -1) {
                        result.setContent(value.substring(0, index));
                    }
                    // A first line of exactly "222" logs the user out and returns early. This
                    // skips the no-network toast and leaves isShowNoNetworkToastMsg unchanged.
                    if ("222".equals(result.getContent())) {
                        LogOutUtil.logOut(CachedSlidingFragmentAty.this);
                        return;
                    } else {
                        if (isShowErrorNoticeToast) {
                            value.contains("服务器响应数据有误，Json2Model失败！");
                        }
                    }
                }
            }
            // The toast needs both the flag and an "unknown" network type, so a failure on a
            // reachable network shows nothing here.
            if (isShowNoNetworkToastMsg && NetworkUtil.getNetWorkType(this).equals("unknown")) {
                ToastManager.show(this, CachedSlidingFragmentAty.this
                        .getResources().getString(R.string.request_network_faild));
            } else {
                isShowNoNetworkToastMsg = true;
            }
        }
    }

    /**
     * 本地缓存修改失败时调用
     */
    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> modelClass,
                                         DBCtrl databaseCtrl, DBAccessResult result) {
    }

    /**
     * 成功获得数据时调用
     *
     * @param request         发送的请求参数
     * @param response        返回的模型
     * @param responseFromDB 是否为缓存数据
     */
    @Override
    public void onResponseSucceed(RequestModel request,
                                  ResponseModel response, boolean responseFromDB) {
        LogUtil.e("CachedSlidingFragmentAty", "onResponseSucceed");
        // Only RespMsgContentModel responses are inspected. Content "222" triggers logout whether
        // it came from the network or the cache, because responseFromDB is not checked.
        if (response instanceof RespMsgContentModel) {
            RespMsgContentModel respContent = (RespMsgContentModel) response;
            if (!TextUtils.isEmpty(respContent.getContent())) {
                if ("222".equals(respContent.getContent())) {
                    LogOutUtil.logOut(CachedSlidingFragmentAty.this);
                }
            }
        }
    }

    /**
     * 本地缓存修改成功时调用
     */
    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> modelClass,
                                          DBCtrl databaseCtrl, DBAccessResult result) {

    }

    protected void sendLocalModifyCacheRequest(Class<? extends ResponseModel> modelClass,
                                               DBCtrl ctrl) {
        BaseApplication.sendLocalModifyCacheRequest(this, modelClass, ctrl);
    }

    /**
     * 发送请求前调用， 这个方法将会在主线程执行
     */
    @Override
    public void onPreExecute(String threadId, RequestModel requestModel) {
        // 显示请求对话框
        showDialogView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState,
                         PersistableBundle persistentState) {
        // Android calls this overload only for activities declared with persistableMode
        // persistAcrossReboots. It reaches the one-argument onCreate below, which clears the caches.
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * 发送请求结束后调用， 这个方法将会在主线程执行
     *
     * @see Responsive#onPostExecute(String, RequestModel, boolean,
     * boolean)
     */
    @Override
    public void onPostExecute(String threadId, RequestModel requestModel, boolean requestResult,
                              boolean responseFromDB) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Glide requires clearDiskCache off the main thread and clearMemory on it, hence the split.
        // 创建时清空Glide缓存
        new Thread(() -> Glide.get(CachedSlidingFragmentAty.this).clearDiskCache()).start();
        Glide.get(this).clearMemory();
    }

    protected FragmentMainActivitySystemBarTintManager tintManager = null;

    /**
     * tintManager stays null until applyTransparentStyle runs, so calling this method earlier
     * throws a NullPointerException.
     */
    protected void onSetStatusBarColor(int colorRestId) {
        tintManager.setTintColor(colorRestId);
    }

    /**
     * 适用于全屏显示界面的状态栏
     */
    protected void applyTransparentStyle() {
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy: it unregisters receivers registered through
        // BaseApplication and dismisses LogOutUtil's dialog.
        BaseApplication.unregisterAllReceiver(this);
        LogOutUtil.dismissDialog();
        // Uses the same split as onCreate: the disk cache is cleared on a background thread and
        // the memory cache on the main thread. System.gc only requests a collection.
        new Thread(() -> Glide.get(CachedSlidingFragmentAty.this).clearDiskCache()).start();
        Glide.get(CachedSlidingFragmentAty.this).clearMemory();
        System.gc();
        super.onDestroy();
    }

    // 是否隐藏请求等待框
    public void setHideRequestDialog(boolean isHideRequestDialog) {
        this.isHideRequestDialog = isHideRequestDialog;
    }

    public void setIsShowNoNetworkToastMsg(boolean isShowToastMsg) {
        this.isShowNoNetworkToastMsg = isShowToastMsg;
    }

    public void setShowErrorNoticeToast(boolean isShowErrorNoticeToast) {
        this.isShowErrorNoticeToast = isShowErrorNoticeToast;
    }

    protected void showDialogView() {
        // Hiding first resets the overlay before it is shown again. Both steps are skipped while
        // isHideRequestDialog is true, so the overlay is left as it is.
        hideDialogView();
        if (!isHideRequestDialog) {
            if (null != loading) {
                // The GIF is reloaded from its raw resource each time the overlay is shown.
                GifView gv_center_loading = (GifView) loading.findViewById(R.id.gv_center_loading);
                gv_center_loading.setMovieResource(R.raw.gv_loadanimation);
                // 显示加载框时，屏蔽屏幕触屏事件
                loading.setClickable(true);
                loading.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Within this class only showDialogView calls this, and onPostExecute is empty, so the overlay
     * stays visible after a request unless a subclass hides it.
     */
    protected void hideDialogView() {
        if (!isHideRequestDialog) {
            // 隐藏加载框
            if (null != loading) {
                // Clearing clickable lets touches reach the views beneath the overlay again.
                loading.setClickable(false);
                loading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * A dialog is created only while the activity is not finishing. If none exists at that point,
     * the method returns without showing anything; an existing dialog is reused with its style
     * switched to a spinner.
     */
    public void showProgressDialogNoCancelable(String message) {
        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
        }
        if (mProgressDialog == null) {
            return;
        }
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * 关闭dialog
     */
    public void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Nulling the field makes the next show call build a fresh dialog. A dialog that
            // exists but is not showing is kept as it is.
            mProgressDialog = null;
        }
    }

    /**
     * Shares mProgressDialog with the spinner variant and switches it to a horizontal bar. For
     * example, max 100 and progress 40 show the bar at 40 of 100, and repeated calls update the
     * same dialog.
     */
    public void showProgressDialog(int max, int progress, String message) {
        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
        }
        if (mProgressDialog == null) {
            return;
        }
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage(message);
        mProgressDialog.setMax(max);
        mProgressDialog.setProgress(progress);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

}
