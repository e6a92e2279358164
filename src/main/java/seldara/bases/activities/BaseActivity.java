/*
 * Base for screens built on the cached network service. It ties request callbacks to a loading
 * overlay and to status-bar tinting, and it gives shared handling for network responses. Each
 * instance registers a receiver in onCreate and unregisters it in onDestroy; when that receiver
 * gets a finish broadcast, it calls the subclass's finishNow. onPreExecute shows the overlay, and
 * onPostExecute hides it only for non-cached results. On failure, the code logs the error, sends a
 * close-all-dialog broadcast for network errors, trims the message, and then logs the user out or
 * shows toasts.
 */
package seldara.bases.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.commons.CachedNetService.CachedFragmentAty;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import java.io.Serializable;

import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;

public abstract class BaseActivity extends CachedFragmentAty {

    /**
     * close the Activity radical
     */
    public static final String ACTION_FINISH_RIGHTNOW = "com.taltaren.ACTION_FINISH_RIGHTNOW";
    /**
     * When true, showDialogView and hideDialogView both do nothing, so the overlay keeps whatever
     * state it had.
     */
    private boolean isHideRequestDialog; //is hide request dialog
    /**
     * Read only inside the network-failure branch; it does not control the final generic toast.
     */
    private boolean isShowErrorNoticeToast;//whether to display the response error Toast prompt,
    // the default is not displayed
    protected RelativeLayout loading;
    private BroadcastReceiver finishSelfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishNow();
        }

    };
    /**
     * Null until applyTransparentStyle runs; onSetStatusBarColor called earlier throws a
     * NullPointerException.
     */
    protected FragmentMainActivitySystemBarTintManager tintManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerReceiver(finishSelfReceiver, new IntentFilter(ACTION_FINISH_RIGHTNOW));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishSelfReceiver);
        super.onDestroy();
    }

    @Override
    public void onPreExecute(String arg0, RequestModel arg1) {
        showDialogView();
    }

    @Override
    public void onPostExecute(String arg0, RequestModel arg1, boolean isCachedData, boolean isExpired) {
        // A cached delivery leaves the overlay shown; only a result with isCachedData false hides
        // it.
        if (!isCachedData) {
            hideDialogView();
        }
    }

    protected void onSetStatusBarColor(int color) {
        tintManager.setTintColor(color);
    }

    protected void applyTransparentStyle() {
        // Translucent status is requested only on API 19 and above, but the tint manager is built
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
    }

    @Override
    protected void sendRequest(RequestWrapper request, ResponseWrapper response) {
        super.sendRequest(request, response);
    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> arg0, DBCtrl arg1, DBAccessResult arg2) {
    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> arg0, DBCtrl arg1, DBAccessResult arg2) {
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel rspModel, boolean isCachedData) {
        // Only content exactly equal to "222" logs out; other content and other model types pass
        // through, so subclasses calling super still handle their own models.
        if(rspModel instanceof RespMsgContentModel) {
            RespMsgContentModel model = (RespMsgContentModel) rspModel;
            if (!TextUtils.isEmpty(model.getContent())) {
                if ("222".equals(model.getContent())) {
                    LogOutUtil.logOut(this);
                }
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult error) {
        // A database failure is only logged, and only when its status is 101 and its content is
        // non-empty.
        if (error instanceof DBAccessResult) {
            DBAccessResult res = (DBAccessResult) error;
            Serializable cnt = res.getContent();

            if (cnt != null) {
                String content = (String) cnt;

                if (!TextUtils.isEmpty(content)) {
                    if (res.getStatusCode() == 101) {
                        LogUtil.e(getClass().getName(), content);
                    }
                }
            }
        }
        if (error instanceof NetAccessResult) {
            // Sent for every network failure before the content is checked, including failures
            // that lead to logout.
            Intent loginIntent = new Intent("com.solsato.education.ACTION_CLOSE_ALL_DIALOG");
            sendBroadcast(loginIntent);
            Serializable cnt = error.getContent();
            if (cnt != null && cnt instanceof String) {
                String content = (String) cnt;
                if (!TextUtils.isEmpty(content)) {
                    LogUtil.e(getClass().getSimpleName(), content);

                    // Keeps only the first line in the error; for example "Timeout\ntrace" becomes
                    // "Timeout", and the "222" check and the final toast use that trimmed text.
                    int pos = content.indexOf("\n");

                    if (pos != -1) {
                        error.setContent(content.substring(0, pos));
                    }

                    // Logout returns early, which skips both the network-type toast and the
                    // generic toast.
                    if ("222".equals(error.getContent())) {
                        LogOutUtil.logOut(this);
                        return;
                    }
                    if (isShowErrorNoticeToast) {
                        content.contains("服务器响应数据有误，Json2Model失败！");
                    }
                }
            }
            // An "unknown" network type adds a toast saying the request failed; the generic toast
            // below can still follow it.
            String mWifiState = NetworkUtil.getNetWorkType(BaseActivity.this);
            if (mWifiState.equals("unknown")) {
                ToastManager.show(this,
                        getResources().getString(R.string.request_network_faild));
            }
        }
        // Any status other than 200 or 222 shows the error content as a toast; for example, status
        // 500 with "Timeout\ntrace" shows "Timeout". The catch swallows any exception from this
        // step, so failure handling never throws.
        try {
            if (error.getStatusCode() != 200 && error.getStatusCode() != 222)
                ToastManager.show(this, (String) error.getContent());
        } catch (Exception e) {
        }
    }

    public void setHideRequestDialog(boolean isHideRequestDialog) {
        this.isHideRequestDialog = isHideRequestDialog;
    }

    public void setShowErrorNoticeToast(boolean isShowErrorNoticeToast) {
        this.isShowErrorNoticeToast = isShowErrorNoticeToast;
    }

    /**
     * Called from the finish broadcast receiver on the main thread.
     */
    protected abstract void finishNow();

    /**
     * Hides first so that repeated calls do not stack. The GIF resource is set again on each call,
     * and the clickable overlay takes touches meant for the views beneath it.
     */
    protected void showDialogView() {
        hideDialogView();
        if (!isHideRequestDialog && loading != null) {
            GifView loadingView = (GifView) loading
                    .findViewById(R.id.gv_center_loading);
            loadingView.setMovieResource(R.raw.gv_loadanimation);
            loading.setClickable(true);
            loading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideDialogView() {
        if (!isHideRequestDialog && loading != null) {
            loading.setClickable(false);
            loading.setVisibility(View.GONE);
        }
    }
}
