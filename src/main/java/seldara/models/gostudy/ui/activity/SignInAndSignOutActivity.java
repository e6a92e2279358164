/*
 * Shows a training session's sign-in and sign-out screen. The user's login name, name, department
 * and position come from the stored user info, and the training name, times and sign state come
 * from a SignInfoRespModel passed in the intent. showInfo uses that model to decide whether each
 * button is hidden, greyed or clickable, and a click hands trainId and orgId to the presenter.
 * Network responses reach the activity and are forwarded to the presenter. The result callbacks
 * show a prompt dialog built from layout_sign and grey out the button whose action succeeded.
 */
package seldara.models.gostudy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;
import seldara.bases.activities.BaseAnimCompatActivity;
import seldara.bases.dialogs.DialogManager;
import seldara.bases.utils.ScreenUtils;
import seldara.models.gostudy.mvp.presenter.TrainingPresenter;
import seldara.models.gostudy.mvp.presenter.TrainingPresenterImpl;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.respmodels.SignInRespModel;
import seldara.models.gostudy.network.respmodels.SignInfoRespModel;
import seldara.models.gostudy.network.respmodels.SignOutRespModel;

/**
 * description ：签到签退页面
 */
public class SignInAndSignOutActivity extends BaseAnimCompatActivity implements ITrainingView.ISignInfoView {
    /**
     * These views are bound by ButterKnife in onCreate and stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(com.xx.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvTrainingName)
    TextView tvTrainingName;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvLoginNameLabel)
    TextView tvLoginNameLabel;
    @BindView(R.id.tvNameLabel)
    TextView tvNameLabel;
    @BindView(R.id.tvApartLabel)
    TextView tvApartLabel;
    @BindView(R.id.tvJobLabel)
    TextView tvJobLabel;
    @BindView(R.id.tvLoginName)
    TextView tvLoginName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvApart)
    TextView tvDepartment;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvSignIn)
    TextView tvSignIn;
    @BindView(R.id.tvSignOut)
    TextView tvSignOut;
    /**
     * Training and organisation ids from the intent, 0 when the extra is absent; both are passed
     * unchanged to every sign-in and sign-out request.
     */
    private long trainId;
    private long orgId;
    private TrainingPresenter mPresenter;
    /**
     * Sign state supplied by the caller through the "signInfo" extra; showInfo reads it, and the
     * success callbacks change the buttons without updating this model.
     */
    private SignInfoRespModel mSignInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_in_out;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before configTitleBar and initView, because both of them touch
        // bound views.
        ButterKnife.bind(this);
        configTitleBar();
        trainId = getIntent().getLongExtra("trainId", 0);
        orgId = getIntent().getLongExtra("orgId", 0);
        mSignInfo = (SignInfoRespModel) getIntent().getSerializableExtra("signInfo");
        mPresenter = new TrainingPresenterImpl(this);
        initView();
    }

    private void initView() {
        UserInfo loadUserInfo = MainApplication.loadUserInfo();
        // A non-empty custom login name wins; otherwise the plain loginName field is used, and if
        // that is null getShowTxt turns it into an empty string.
        String loginName = TextUtils.isEmpty(loadUserInfo.getCustomLoginName()) ? loadUserInfo.loginName : loadUserInfo.getCustomLoginName();
        String userName = loadUserInfo.getUsername() == null ? "" : loadUserInfo.getUsername();
        String deptName = loadUserInfo.getDeptName() == null ? "" : loadUserInfo.getDeptName();
        String positionName = loadUserInfo.getPositionName() == null ? "" : loadUserInfo.getPositionName();
        String showTxt1 = getShowTxt(loginName);
        String showTxt2 = getShowTxt(userName);
        String showTxt3 = getShowTxt(deptName);
        String showTxt4 = getShowTxt(positionName);
        tvLoginName.setText(String.format("%s", showTxt1));
        tvName.setText(String.format("%s", showTxt2));
        tvDepartment.setText(String.format("%s", showTxt3));
        tvJob.setText(String.format("%s", showTxt4));
        showInfo();
    }

    /**
     * Truncates for display: null gives "", strings of up to 10 characters (including "") come
     * back unchanged, and longer ones keep their first 10 characters plus "...", so a 12-character
     * input becomes 13 characters.
     */
    private String getShowTxt(String str) {
        if (str == null) {
            return "";
        } else if (!TextUtils.isEmpty(str) && str.length() > 10) {
            return str.substring(0, 10) + "...";
        } else {
            return str;
        }
    }

    private void configTitleBar() {
        tvTitle.setText("培训信息");
        ibtnRight.setVisibility(View.GONE);
        // Caps the training name at three quarters of the screen width, e.g. 810 px on a 1080 px
        // wide screen.
        tvTrainingName.setMaxWidth(3 * ScreenUtils.getScreenWidth() / 4);
    }

    @OnClick({R.id.ibtnLeft})
    public void onButtonClicked(View v) {
        // Only the back button is wired to this handler, so any other id is ignored.
        if (v.getId() == R.id.ibtnLeft) {
            finish();
        }
    }

    public void showInfo() {
        tvTrainingName.setText(String.format("%s", mSignInfo.getTrainName() == null ? "" : mSignInfo.getTrainName()));
        tvStartTime.setText(String.format("开始时间: %s", mSignInfo.getTrainStartTime() == null ? "" : mSignInfo.getTrainStartTime()));
        tvEndTime.setText(String.format("结束时间: %s", mSignInfo.getTrainEndTime() == null ? "" : mSignInfo.getTrainEndTime()));
        //设置签到
        if (mSignInfo.getHaveSignIn() == 1) {
            tvSignIn.setBackgroundResource(R.drawable.shape_round_corners_gray_stroke);
            tvSignIn.setText("已签到");
            tvSignOut.setVisibility(View.VISIBLE);
            tvSignIn.setTextColor(ContextCompat.getColor(this, R.color.color_adadad));
            tvSignIn.setClickable(false);
        } else {
            tvSignIn.setBackgroundResource(R.drawable.shape_round_corner);
            tvSignOut.setVisibility(View.GONE);
            tvSignIn.setText("签到");
            tvSignIn.setOnClickListener(v -> mPresenter.signIn(trainId, orgId, this));
        }

        //设置签退
        if (mSignInfo.getSignFlag() == 1) {
            tvSignOut.setVisibility(View.GONE);
        } else if (mSignInfo.getSignFlag() == 2) {
            tvSignOut.setVisibility(View.VISIBLE);
            if (mSignInfo.getHaveSignOut() == 1) {
                tvSignOut.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_corners_gray_stroke));
                tvSignOut.setText("已签退");
                tvSignOut.setTextColor(ContextCompat.getColor(this, R.color.color_adadad));
                tvSignOut.setClickable(false);
            } else {
                tvSignOut.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_corners_green_stroke));
                tvSignOut.setText("签退");
                tvSignOut.setOnClickListener(v -> mPresenter.signOut(trainId, orgId, this));
            }
        }
    }

    /**
     * setClickable(false) has to follow any setOnClickListener call, because attaching a listener
     * makes a view clickable again.
     */
    @Override
    public void onSignInSuccess(SignInRespModel respModel) {
        View root = getLayoutInflater().inflate(R.layout.layout_sign, null);
        root.findViewById(R.id.ivSuccess).setVisibility(View.VISIBLE);
        root.findViewById(R.id.ivException).setVisibility(View.INVISIBLE);
        TextView tvMsg2 = root.findViewById(R.id.tvMsg2);
        // Caps the message at four fifths of the screen width, e.g. 864 px on a 1080 px screen.
        tvMsg2.setMaxWidth(4 * ScreenUtils.getScreenWidth() / 5);
        tvMsg2.setText(respModel.getSignInMsg() == null ? "" : respModel.getSignInMsg());
        tvSignIn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_corners_gray_stroke));
        tvSignIn.setText("已签到");
        tvSignIn.setTextColor(ContextCompat.getColor(this, R.color.color_adadad));
        tvSignIn.setClickable(false);
        DialogManager.showPrompt(this, root, -1, -1);
    }

    /**
     * The sign-in button is left as it was, so its listener from showInfo still lets the user try
     * again.
     */
    @Override
    public void onSignInFailed(SignInRespModel respModel) {
        View root = getLayoutInflater().inflate(R.layout.layout_sign, null);
        root.findViewById(R.id.ivSuccess).setVisibility(View.INVISIBLE);
        root.findViewById(R.id.ivException).setVisibility(View.VISIBLE);
        TextView tvMsg = root.findViewById(R.id.tvMsg);
        tvMsg.setText("签到异常");
        TextView tvMsg2 = root.findViewById(R.id.tvMsg2);
        tvMsg2.setMaxWidth(4 * ScreenUtils.getScreenWidth() / 5);
        tvMsg2.setText(respModel.getMsg() == null ? "" : respModel.getMsg());
        DialogManager.showPrompt(this, root, -1, -1);
    }

    /**
     * Works like onSignInSuccess, but for the sign-out button, using the response's signOutMsg as
     * the detail line.
     */
    @Override
    public void onSignOutSuccess(SignOutRespModel respModel) {
        View root = getLayoutInflater().inflate(R.layout.layout_sign, null);
        root.findViewById(R.id.ivSuccess).setVisibility(View.VISIBLE);
        root.findViewById(R.id.ivException).setVisibility(View.INVISIBLE);
        TextView tvMsg = root.findViewById(R.id.tvMsg);
        tvMsg.setText("签退成功");
        TextView tvMsg2 = root.findViewById(R.id.tvMsg2);
        tvMsg2.setMaxWidth(4 * ScreenUtils.getScreenWidth() / 5);
        tvMsg2.setText(respModel.getSignOutMsg() == null ? "" : respModel.getSignOutMsg());
        tvSignOut.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_corners_gray_stroke));
        tvSignOut.setText("已签退");
        tvSignOut.setTextColor(ContextCompat.getColor(this, R.color.color_adadad));
        tvSignOut.setClickable(false);
        DialogManager.showPrompt(this, root, -1, -1);
    }

    /**
     * Works like onSignInFailed: the sign-out button keeps its listener and the response's msg is
     * shown.
     */
    @Override
    public void onSignOutFailed(SignOutRespModel respModel) {
        View root = getLayoutInflater().inflate(R.layout.layout_sign, null);
        root.findViewById(R.id.ivSuccess).setVisibility(View.INVISIBLE);
        root.findViewById(R.id.ivException).setVisibility(View.VISIBLE);
        TextView tvMsg = root.findViewById(R.id.tvMsg);
        tvMsg.setText("签退异常");
        TextView tvMsg2 = root.findViewById(R.id.tvMsg2);
        tvMsg2.setMaxWidth(4 * ScreenUtils.getScreenWidth() / 5);
        tvMsg2.setText(respModel.getMsg() == null ? "" : respModel.getMsg());
        DialogManager.showPrompt(this, root, -1, -1);
    }

    /**
     * The loading, network-error and empty-view callbacks are all empty, so this screen shows
     * nothing for those states.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void showNetworkError(AccessResult errModel) {
    }

    @Override
    public void hideNetworkError() {
    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showEmptyView() {

    }

    /**
     * Base-class handling runs first, then the response is passed to the presenter; failures below
     * follow the same order.
     */
    @Override
    public void onResponseSucceed(RequestModel resModel, ResponseModel resObj, boolean fromCache) {
        super.onResponseSucceed(resModel, resObj, fromCache);
        mPresenter.onResponseSucceed(resModel, resObj, fromCache);
    }

    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult accessResult) {
        super.onResponseFailed(reqModel, accessResult);
        mPresenter.onResponseFailed(reqModel, accessResult);
    }
}
