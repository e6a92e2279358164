/*
 * Splash screen that fades in a full-screen welcome image, optionally asks the server for the
 * user's knowledge permission, and then opens either the guide screen or the main screen. onCreate
 * builds the image and calls requestHaveKnowLedgePer. With a stored token, that method sends a
 * request whose success or failure callback calls the private startActivity(). Without a token, it
 * calls startActivity() at once. startActivity() posts a delayed runnable on mHandler, and
 * onBackPressed clears that runnable so navigation cannot fire after the user has left.
 */
package seldara.bases;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.taltaren.R;

import seldara.bases.activities.BaseActivity;
import seldara.bases.activities.FragmentMainActivity;
import seldara.bases.activities.GuideActivity;
import seldara.bases.utils.LogOutUtil;
import seldara.models.gostudy.network.reqmodels.MessageReqModel;
import seldara.models.setting.network.respmodels.HaveKnowledgePerRespModel;

public class SplashActivity extends BaseActivity {
    /**
     * Length of the fade in milliseconds; navigation waits this plus 100, so 1800 ms after
     * startActivity() is called.
     */
    public static final int ANIMATION_TIME = 1700;
    /**
     * Created with the activity on the main thread, so the navigation runnable later runs there
     * too.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView mWelcomeImage = new ImageView(this);
        mWelcomeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Must run before onSetStatusBarColor, because it creates the tintManager that
        // onSetStatusBarColor uses; in the other order that call throws a NullPointerException.
        applyTransparentStyle();
        setContentView(mWelcomeImage);
        onSetStatusBarColor(ContextCompat.getColor(this, R.color.color_5e5c9e));
        AlphaAnimation aa = new AlphaAnimation(0.3F, 1.0F);
        aa.setDuration(ANIMATION_TIME);
        mWelcomeImage.startAnimation(aa);
        mWelcomeImage.setImageResource(R.drawable.welcome);
        requestHaveKnowLedgePer();
    }

    /**
     * Overloads Activity.startActivity(Intent); the calls inside the runnable pass an Intent, so
     * they reach the framework method, not this one. The 1800 ms wait starts when a response
     * callback arrives, not in onCreate, so a slow request makes the splash last longer.
     */
    private void startActivity() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Any guide value other than "false" opens GuideActivity. On the main path nothing
                // happens while the logout dialog is showing, and the splash stays open with no
                // retry.
                if (MainApplication.getGuide().equals("false")) {
                    if (LogOutUtil.dialog == null || !LogOutUtil.dialog.isShowing()) {
                        Intent mainIntent = new Intent(SplashActivity.this, FragmentMainActivity.class);
                        startActivity(mainIntent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                        SplashActivity.this.finish();
                    }

                } else {
                    Intent mainIntent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(mainIntent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    SplashActivity.this.finish();
                }
            }
        }, ANIMATION_TIME + 100);

    }

    /**
     * Empty, so the finish broadcast handled in BaseActivity does not close the splash.
     */
    @Override
    protected void finishNow() {
    }

    @Override
    public void onBackPressed() {
        // Drops the pending navigation so that backing out does not launch a screen a moment
        // later.
        mHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        overridePendingTransition(R.anim.push_main_in, R.anim.push_main_out);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void requestHaveKnowLedgePer() {
        // Only a non-empty token triggers the server check; a null or empty token goes straight to
        // navigation.
        if (!TextUtils.isEmpty(MainApplication.loadUserInfo().getTokenStr())) {
            OptionalRequestParams opParams = new OptionalRequestParams();
            opParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            opParams.setKeyOfJsonData("data");

            MessageReqModel msgReqModel = new MessageReqModel();
            msgReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            sendRequest(RequestWrapper.newInstance(getString(R.string.Url_Server) + getString(R.string.isHaveKnowledgePer), msgReqModel, opParams),
                    ResponseWrapper.newInstance(HaveKnowledgePerRespModel.class, null, null));
            return;
        }
        startActivity();
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel rspModel, boolean isCachedData) {
        super.onResponseSucceed(request, rspModel, isCachedData);
        // Every success reaches startActivity whatever model came back, and each call posts
        // another delayed runnable; only a HaveKnowledgePerRespModel updates the stored
        // permission.
        if (rspModel instanceof HaveKnowledgePerRespModel) {
            int knowledgePer = ((HaveKnowledgePerRespModel) rspModel).getHaveKnowledgePer();
            MainApplication.getInstance().setHaveKnowledgePer(knowledgePer);
        }
        startActivity();
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult error) {
        // A failed check still moves on to the next screen and leaves the stored permission
        // unchanged.
        super.onResponseFailed(request, error);
        startActivity();
    }
}
