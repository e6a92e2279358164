/*
 * AppCompat base that implements Responsive itself. Its success and failure handling follows
 * BaseActivity's, with three differences: it shows no loading overlay, it registers no finish
 * broadcast receiver, and it uses no error-toast flag. onCreate must run its steps in a set order.
 * applyTransparentStyle creates the tint manager, setContentView inflates getLayoutResId(), the
 * status bar is tinted, and then setAnimParams fills the transition ids. startActivity, finish and
 * back add slide transitions, and onDestroy clears Glide caches and the application's photos.
 */
package seldara.bases.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
import com.taltaren.R;

import java.io.Serializable;

import seldara.bases.MainApplication;
import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;

/**
 * AppCompat activity with page jump animation
 */
public abstract class BaseAnimCompatActivity extends AppCompatActivity implements Responsive {
    /**
     * Private, so subclasses can change transitions only by overriding setAnimParams.
     */
    private boolean isSupportAnimation;
    private int start_in;
    private int start_out;
    private int finish_in;
    private int finish_out;

    protected FragmentMainActivitySystemBarTintManager tintManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onSetStatusBarColor, which dereferences the tintManager created here.
        applyTransparentStyle();
        setContentView(getLayoutResId());
        onSetStatusBarColor(ContextCompat.getColor(this, R.color.c_6563a3));
        // Runs after setContentView, so a startActivity fired during layout setup sees
        // isSupportAnimation false and gets no custom transition.
        setAnimParams();
    }

    /**
     * Layout passed to setContentView in onCreate; every subclass must return a valid layout id.
     */
    protected abstract int getLayoutResId();


    /**
     * setting page jump animation
     */
    protected void setAnimParams() {
        isSupportAnimation = true;
        start_in = R.anim.push_right_in;
        start_out = R.anim.push_left_out;
        finish_in = R.anim.push_left_in;
        finish_out = R.anim.push_right_out;
    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> arg0, DBCtrl arg1, DBAccessResult arg2) {
    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> arg0, DBCtrl arg1, DBAccessResult arg2) {
    }

    /**
     * Empty, so requests made from these screens show no loading overlay.
     */
    @Override
    public void onPostExecute(String arg0, RequestModel arg1, boolean isCachedData, boolean isExpired) {
    }

    @Override
    public void onPreExecute(String arg0, RequestModel arg1) {
    }

    /**
     * skip to the second activity
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (isSupportAnimation) {
            // Runs right after the framework call so the transition applies to this launch.
            overridePendingTransition(start_in, start_out);
        }
    }

    /**
     * skip to the second activity onActivityResult
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (isSupportAnimation) {
            overridePendingTransition(start_in, start_out);
        }
    }

    /**
     * exit to the previous one
     */
    @Override
    public void finish() {
        super.finish();
        if (isSupportAnimation) {
            overridePendingTransition(finish_in, finish_out);
        }
    }

    /**
     * return to the previous one
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isSupportAnimation) {
            overridePendingTransition(finish_in, finish_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Glide.get(this).clearMemory();
        // The disk cache is cleared off the main thread because Glide refuses to do it there; the
        // thread is not awaited.
        new Thread(() -> Glide.get(this).clearDiskCache()).start();
        MainApplication.getInstance().cleanPhotos();
        System.gc();
    }

    protected void applyTransparentStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
    }

    protected void onSetStatusBarColor(int color) {
        tintManager.setTintColor(color);
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel rspModel, boolean isCachedData) {
        // Content exactly "222" logs the user out; any other model or content is left for
        // subclasses.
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
        // A database failure is only logged, and only for status 101 with non-empty content.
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
            // Broadcast on every network failure before any other check, including failures that
            // end in logout.
            Intent loginIntent = new Intent("com.solsato.education.ACTION_CLOSE_ALL_DIALOG");
            sendBroadcast(loginIntent);
            Serializable cnt = error.getContent();
            if (cnt != null && cnt instanceof String) {
                String content = (String) cnt;
                if (!TextUtils.isEmpty(content)) {
                    LogUtil.e(getClass().getSimpleName(), content);

                    // Only the first line is kept, so "Timeout\ntrace" becomes "Timeout" for the
                    // "222" check and the toast.
                    int pos = content.indexOf("\n");
                    if (pos != -1) {
                        error.setContent(content.substring(0, pos));
                    }
                    // Logout returns early, which skips both later toasts.
                    if ("222".equals(error.getContent())) {
                        LogOutUtil.logOut(this);
                        return;
                    }
                }
            }
            // An "unknown" network type adds a network-failure toast, which the generic toast
            // below can follow.
            String mWifiState = NetworkUtil.getNetWorkType(this);
            if (mWifiState.equals("unknown")) {
                ToastManager.show(this, getResources().getString(R.string.request_network_faild));
            }
        }
        // Shows the error content for any status other than 200 or 222; any exception here is
        // swallowed so the callback never throws.
        try {
            if (error.getStatusCode() != 200 && error.getStatusCode() != 222)
                ToastManager.show(this, (String) error.getContent());
        } catch (Exception e) {
        }
    }
}
