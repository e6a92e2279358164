/*
 * Binds or changes the user's phone number in three steps: enter an 11-digit number, request a
 * verification code, then save it with the code. Requesting a code sends a server call and starts
 * a 120-second countdown. A Timer thread decrements mTimeCount once a second and posts to
 * MyHandler, which updates the button on the main thread. mTimeCount equal to 120 means no
 * countdown is running, so taps during a countdown do nothing. Replies come back through
 * onResponseSucceed and are told apart by request type. A successful save writes the number into
 * the stored UserInfo and closes the screen.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.taltaren.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.mypersonalcenter.network.reqmodels.ReqSendMobileCodeModel;
import seldara.models.mypersonalcenter.network.reqmodels.ReqUpdateMobilePhone;
import seldara.models.mypersonalcenter.ui.utils.CommonUtil;

/**
 * @description:绑定手机号码
 */
public class BindingMobilePhone extends BaseAnimActivity implements Titlebar.TitleBarListener {
    // 手机号输入框、验证码输入框、 获取验证码按钮、保存验证码按钮
    private EditText txtPhoneContent, edTxtVcode;
    private Button getSendvCode, btnSaveVcode;
    // 获取验证码倒计时变量
    private int mTimeCount = 120;
    /**
     * A new Timer is made for each countdown; it is cancelled by the handler when the count
     * reaches 0, or in onDestroy.
     */
    private Timer mTimer;
    /**
     * MyHandler is built during activity construction on the main thread, so its messages run
     * there. It holds the activity only weakly, so queued messages do not keep a closed screen
     * alive.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.aty_bindingmobile);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        // Stores the loading overlay in the field inherited from the base activity.
        loading = (RelativeLayout) findViewById(R.id.loading);
        Titlebar.setTitleBarListener(this);
        // 通过该用户是否已经绑定了手机号码，来决定展示的内容
        if (TextUtils.isEmpty(MainApplication.loadUserInfo().getPhoneNum())) {
            Titlebar.updateMiddleContent("绑定手机");
        } else {
            Titlebar.updateMiddleContent("变更绑定手机");
        }
        // 设置手机号输入框的长度
        txtPhoneContent = (EditText) findViewById(R.id.txt__phone_content);
        // Caps input at 11 characters, matching the length that sendMobileCode accepts.
        txtPhoneContent.setFilters(new InputFilter[] { CommonUtil.getInputLengthFilter(11) });
        // 发送验证码
        getSendvCode = (Button) findViewById(R.id.btn_vcode);
        getSendvCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 发送验证码方法
                sendMobileCode();
            }
        });
        // 设置验证码输入框的长度
        edTxtVcode = (EditText) findViewById(R.id.edTxt_vcode);
        edTxtVcode.setFilters(new InputFilter[] { CommonUtil.getInputLengthFilter(10) });
        // 保存
        btnSaveVcode = (Button) findViewById(R.id.btn_save_vcode);
        btnSaveVcode.setOnClickListener(new View.OnClickListener() {// 提交到服务器

                    @Override
                    public void onClick(View v) {
                        // Only checks that the code is not empty; the phone number is not checked
                        // again here.
                        if (TextUtils.isEmpty(String.valueOf(edTxtVcode.getText()))) {
                            ToastManager.show(BindingMobilePhone.this, "验证码不能为空");
                        } else {
                            saveUpdateMobilePhone();
                        }
                    }
                });
    }

    /**
     * 保存新绑定手机到服务器
     */
    private void saveUpdateMobilePhone() {
        ReqUpdateMobilePhone request = new ReqUpdateMobilePhone();
        request.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        request.setPhoneNum(String.valueOf(txtPhoneContent.getText()));
        request.setVerificationCode(String.valueOf(edTxtVcode.getText()));
        OptionalRequestParams params = new OptionalRequestParams();
        // Uses the same access mode, JSON key and timeout values as the code request in
        // sendMobileCode.
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
        params.setKeyOfJsonData("data");
        int[] timeoutValues = { -1, 20000 };
        params.setTimeoutValues(timeoutValues);
        BaseApplication.sendRequest(this, RequestWrapper.newInstance(getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_updatePhoneNum),
                        request, params), ResponseWrapper.newInstance(RespMsgContentModel.class, null, null));
    }

    /**
     * @description:发送验证码方法
     */
    private void sendMobileCode() {
        String mobileStr = String.valueOf(txtPhoneContent.getText());
        // Only the length is checked, not the characters; a 10-character entry is rejected and no
        // request is sent.
        if (TextUtils.isEmpty(mobileStr) || mobileStr.length() != 11) {
            toast("手机号无效");
            return;
        }
        // Starts a request only when no countdown is running.
        if (mTimeCount == 120) {
            // 显示加载框
            setHideRequestDialog(false);
            ReqSendMobileCodeModel request = new ReqSendMobileCodeModel();
            request.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            request.setPhoneNum(String.valueOf(txtPhoneContent.getText()));
            OptionalRequestParams params = new OptionalRequestParams();
            params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
            params.setKeyOfJsonData("data");
            int[] timeoutValues = { -1, 20000 };
            params.setTimeoutValues(timeoutValues);
            BaseApplication.sendRequest(this, RequestWrapper.newInstance(getString(R.string.Url_Server)
                            + getString(R.string.MyPersonCenter_sendVerificationCode), request, params),
                    ResponseWrapper.newInstance(RespMsgContentModel.class, null, null));
            // 开始计时
            mTimer = new Timer();
            // Delay 0 and period 1000 ms make the first tick fire at once, so the button shows 119
            // straight away. The count reaches 0 about 119 seconds later.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread; the button is touched only through
                    // the handler.
                    mTimeCount--;
                    Message msg = mHandler.obtainMessage();
                    Bundle data = new Bundle();
                    data.putInt("mTimeCount", mTimeCount);
                    msg.setData(data);
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }, 0, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Titlebar is driven through static calls, so the listener and title are applied again
        // each time this screen comes to the front. The title also reflects any phone number saved
        // in the meantime.
        Titlebar.setTitleBarListener(this);
        // 根据是否已绑定手机号更新标题
        if (TextUtils.isEmpty(MainApplication.loadUserInfo().getPhoneNum())) {
            Titlebar.updateMiddleContent("绑定手机");
        } else {
            Titlebar.updateMiddleContent("变更绑定手机");
        }
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response,
            boolean respFrmCache) {
        // The base class handles the reply first; the casts below hold because both requests name
        // RespMsgContentModel as their response type.
        super.onResponseSucceed(request, response, respFrmCache);
        if (request instanceof ReqSendMobileCodeModel) {// 获取验证码
            RespMsgContentModel headModel = (RespMsgContentModel) response;
            ToastManager.show(BindingMobilePhone.this, headModel.getContent());
        }
        if (request instanceof ReqUpdateMobilePhone) {// 保存手机号
            RespMsgContentModel headModel = (RespMsgContentModel) response;
            ReqUpdateMobilePhone model = (ReqUpdateMobilePhone) request;
            UserInfo userInfo = MainApplication.loadUserInfo();
            // Only the specific fail status code from the string resource counts as failure; any
            // other code is treated as success.
            if (headModel.getStatusCode().equals(
                           getResources().getString(R.string.CODE_UPDATE_BIND_PHONENO_FAIL))) {
                ToastManager.show(BindingMobilePhone.this, headModel.getContent());
            } else {
                // Saves the number taken from the request, not from the text box, which may have
                // been edited since the request was sent.
                userInfo.setPhoneNum(model.getPhoneNum());
                MainApplication.saveUserInfo(userInfo);
                BindingMobilePhone.this.finish();
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult failResult) {
        // Only delegates to the base class; no screen-specific handling.
        super.onResponseFailed(request, failResult);
    }

    /**
     * @description:左菜单点击事件处理
     */
    @Override
    public void leftMenu() {
        finish();
    }

    @Override
    public void middle() {
    }

    @Override
    public void rightMenu() {
    }

    private void toast(String msg) {
        ToastManager.show(this, msg);
    }

    static class MyHandler extends Handler {
        WeakReference<BindingMobilePhone> mActivityReference;

        MyHandler(BindingMobilePhone activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final BindingMobilePhone activity = mActivityReference.get();
            if (activity != null) {
                if (msg.what == 1) {
                    // At 0 the count is set back to 120 so sendMobileCode can start again, the
                    // timer is stopped, and the button label is restored.
                    if (activity.mTimeCount == 0) {
                        activity.mTimeCount = 120;
                        activity.mTimer.cancel();
                        activity.getSendvCode.setText("获取验证码");
                    } else {
                        // For example, a count of 119 shows as "(119)秒".
                        activity.getSendvCode.setText("(" + activity.mTimeCount + ")" + "秒");
                    }
                }
            }
        }
    }

    @Override
    protected void finishNow() {
    }

}
