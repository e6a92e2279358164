/*
 * Base activity for learning-detail screens that wires navigation animations, request callbacks
 * and a loading overlay. The start and finish paths apply the transitions chosen in setAnimParams.
 * sendRequest passes this activity to BaseApplication as the Responsive callback, which then
 * receives onPreExecute, a success or failure callback, and onPostExecute. The pre and post
 * callbacks show and hide the overlay unless setHideRequestDialog suppresses it. Both result
 * callbacks treat a content of "222" as a signal to log the user out, and network failures also
 * broadcast a close-all-dialogs action and may show a no-network toast.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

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
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import java.io.Serializable;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;
import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;

/**
 * 学习详情基类的活动
 */
public abstract class BaseLearnDetailAtyV6 extends AppCompatActivity implements Responsive {
    /*Activity切换时的动画*/
    protected int start_in;
    protected int start_out;
    protected int finish_in;
    protected int finish_out;
    /*true支持切换动画*/
    protected boolean isSupportAnimation;
    private String TAG = "BaseLearnDetailAtyV6";
    /**
     * One-shot switch: when false, the next network failure skips the no-network toast and sets
     * this back to true.
     */
    private boolean isShowNoNetworkToastMsg = true;
    /*请求时显示的Loading视图*/
    protected RelativeLayout loading;
    /**
     * When true, showDialogView and hideDialogView both do nothing.
     */
    private boolean isHideRequestDialog = false;
    private boolean isShowErrorNoticeToast = false;
    public boolean isBeDestoryed = false;
    /**
     * Stays null until applyTransparentStyle runs; onSetStatusBarColor dereferences it.
     */
    protected FragmentMainActivitySystemBarTintManager tintManager = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimParams();
    }

    @Override
    protected void onDestroy() {
        BaseApplication.unregisterAllReceiver(this);
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition takes effect only when called right after startActivity or
        // finish, which is why it follows the super call here and in the overrides below.
        if (isSupportAnimation) {
            overridePendingTransition(start_in, start_out);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (isSupportAnimation) {
            overridePendingTransition(start_in, start_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (isSupportAnimation) {
            overridePendingTransition(finish_in, finish_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isSupportAnimation) {
            overridePendingTransition(finish_in, finish_out);
        }
    }

    /**
     * Called from onCreate after super. A subclass can override it to choose other animation
     * resources or to set isSupportAnimation to false.
     */
    protected void setAnimParams() {
        //默认先设置成向右推出的动画形式
        isSupportAnimation = true;
        start_in = R.anim.push_right_in;
        start_out = R.anim.push_left_out;
        finish_in = R.anim.push_left_in;
        finish_out = R.anim.push_right_out;
    }

    //-----------------------网络请求-----------------------

    /**
     * 发送请求
     */
    protected void sendRequest(RequestWrapper request, ResponseWrapper response) {
        // Passes this activity as the callback target, so the Responsive methods below receive the
        // request's progress and result.
        BaseApplication.sendRequest(this, request, response);
    }

    /**
     * 直接修改缓存表
     */
    protected void sendLocalModifyCacheRequest(Class<? extends ResponseModel> clazz, DBCtrl dbCtrl) {
        BaseApplication.sendLocalModifyCacheRequest(this, clazz, dbCtrl);
    }

    /**
     * 发送请求前
     */
    @Override
    public void onPreExecute(String taskid, RequestModel request) {
        showDialogView();
    }

    /**
     * 发送请求成功
     */
    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isLocal) {
        LogUtil.e(TAG, "onResponseSucceed");
        // Only a RespMsgContentModel is checked here. A content of exactly "222" logs the user
        // out, and any other content is ignored.
        if (response instanceof RespMsgContentModel) {
            RespMsgContentModel model = (RespMsgContentModel) response;
            if (!TextUtils.isEmpty(model.getContent())) {
                if ("222".equals(model.getContent())) {//状态码222时退出登录
                    LogOutUtil.logOut(this);
                }
            }
        }
    }

    /**
     * 发送请求失败
     */
    @Override
    public void onResponseFailed(RequestModel request, AccessResult result) {
        //打印响应Json的错误
        LogUtil.e("CachedSlidingFragmentAty", "onResponseFailed");
        {//-----DB-----
            // Database failures are only logged, and only when the status is 101 and the content
            // is non-empty; the cast requires the content to be a String.
            if (result instanceof DBAccessResult) {
                DBAccessResult temp = (DBAccessResult) result;
                Serializable content = temp.getContent();//数据库返回的错误信息
                if (content != null) {
                    String errorInfo = (String) content;
                    if (!TextUtils.isEmpty(errorInfo) && temp.getStatusCode() == 101) {
                        LogUtil.e(getClass().getName(), errorInfo);
                    }
                }
            }
        }
        {//-----Net-----
            // Network failures first broadcast the close-all-dialogs action so open loading
            // dialogs close, then examine the content.
            if (result instanceof NetAccessResult) {

                //关闭所有loading的dialog
                sendBroadcast(new Intent("com.solsato.education.ACTION_CLOSE_ALL_DIALOG"));

                Serializable content = result.getContent();//后台返回的异常
                if (content != null && content instanceof String) {
                    String errorInfo = (String) content;
                    if (!TextUtils.isEmpty(errorInfo)) {
                        //打印错误原因
                        LogUtil.e(getClass().getSimpleName(), errorInfo);
                        {//解析得到真正的错误原因
                            // Keeps only the first line as the result's content. For example,
                            // "222\nstack" becomes "222" and matches below, while content without
                            // a newline is compared whole. The local errorInfo still holds the
                            // full text.
                            int position = errorInfo.indexOf("\n");
                            if (position != -1) {
                                result.setContent(errorInfo.substring(0, position));
                            }

                            // Logging out returns early, so the no-network toast check is skipped
                            // and the one-shot flag is not reset.
                            if ("222".equals(result.getContent())) {//状态码222时退出登录
                                LogOutUtil.logOut(this);
                                return;
                            }
                        }
                        if (isShowErrorNoticeToast) {
                            if (errorInfo.contains("服务器响应数据有误，Json2Model失败！")) {

                            } else {

                            }
                        }
                    }
                }

                // The toast appears only when NetworkUtil reports the type as "unknown". If the
                // flag was false, the toast is skipped for this failure and the flag is restored.
                if (isShowNoNetworkToastMsg) {
                    String netWorkType = NetworkUtil.getNetWorkType(this);
                    if (netWorkType.equals("unknown")) {
                        ToastManager.show(this, getResources().getString(R.string.request_network_faild));
                    }
                } else {
                    isShowNoNetworkToastMsg = true;//设置为true
                }
            }
        }
    }

    /**
     * 发送请求结束
     */
    @Override
    public void onPostExecute(String taskid, RequestModel request, boolean isGetCacheExecute, boolean success) {
        // Completions of a cache read leave the overlay as it is; only non-cache completions hide
        // it.
        if (!isGetCacheExecute) {
            hideDialogView();
        }
    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> clazz, DBCtrl dbCtrl, DBAccessResult result) {
    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> clazz, DBCtrl dbCtrl, DBAccessResult result) {
    }

    //-----------------------Toast的控制-----------------------
    public void setShowErrorNoticeToast(boolean switchValue) {
        this.isShowErrorNoticeToast = switchValue;
    }

    //-----------------------状态栏渐变颜色-----------------------
    protected void applyTransparentStyle() {
        // create our manager instance after the content view is set
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // enable status bar tint
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The translucent flag is added only on KitKat and later, but the tint manager is created
        // on every version.
        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
    }

    protected void onSetStatusBarColor(int id) {
        // applyTransparentStyle must have run first; otherwise tintManager is null and this throws
        // NullPointerException.
        tintManager.setTintColor(id);
    }

    //-----------------------显示Loading-----------------------

    /**
     * 设置为true表示不展示Loading
     */
    public void setHideRequestDialog(boolean isHide) {
        // Setting this to true while the overlay is showing leaves it visible, because
        // hideDialogView checks the same flag.
        isHideRequestDialog = isHide;
    }

    /**
     * 设置为false表示不弹出“连接网络”的提示
     */
    public void setIsShowNoNetworkToastMsg(boolean show) {
        isShowNoNetworkToastMsg = show;
    }

    protected void showDialogView() {
        // Nothing shows while loading is null, so a subclass must assign it. The overlay must
        // contain a gv_center_loading view, or findViewById returns null and setMovieResource
        // throws NullPointerException.
        hideDialogView();
        if (!isHideRequestDialog && loading != null) {
            GifView gifView = (GifView) loading.findViewById(R.id.gv_center_loading);
            gifView.setMovieResource(R.raw.gv_loadanimation);
            // A clickable overlay takes the touches, so views beneath it get none while the
            // request runs.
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
