/*
 * Validates a sign-up form held in four edit fields and, if the checks pass, posts the
 * registration and shows a notice popup. `init` stores the fields and blocks spaces and special
 * characters in the user name and password. It must run before `toRegister`, which reads those
 * fields. `toRegister` checks the inputs in a fixed order and stops at the first failure with a
 * toast. It then sends a JSON body on an IO thread and handles the reply on the main thread, where
 * dismissing the success popup asks the view to finish.
 */
package com.taltaren.ac.register;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.taltaren.ac.register.bean.RegisterBean;
import com.taltaren.ac.register.view.RegisterNoteView;
import com.taltaren.http.Api;
import com.taltaren.http.DObserver;
import com.taltaren.http.Resp;
import com.taltaren.mvc.BasePresenterImpl;
import com.taltaren.utils.AppUtils;
import com.taltaren.view.CmEditText;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import seldara.bases.utils.ToastManager;
import seldara.bases.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {
    private Api api;
    private CmEditText userName;
    private CmEditText phone;
    private CmEditText pass;
    private CmEditText surepass;
    @Inject
    public RegisterPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(CmEditText userName, CmEditText phone, CmEditText pass, CmEditText surepass) {
        this.userName = userName;
        this.phone = phone;
        this.pass = pass;
        this.surepass = surepass;
        AppUtils.setEditTextInhibitInputSpace(userName);
        AppUtils.setEditTextInhibitInputSpeChat(userName);
        AppUtils.setEditTextInhibitInputSpace(pass);
        AppUtils.setEditTextInhibitInputSpeChat(pass);
    }

    /**
     * True only for a non-empty 11-digit string whose prefix matches the listed ranges:
     * "13812345678" passes (138 plus 8 digits), while "15412345678" fails because the 15 range
     * skips 4.
     */
    public boolean isMobileNumber(String number){
        return !TextUtils.isEmpty(number) && number.matches("^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8])|(147|145))\\d{8}$");
    }

    @Override
    public void toRegister() {
        String username = userName.getText().toString();
        String phoneNum = phone.getText().toString();
        String passwd = pass.getText().toString();
        String surePasswd = surepass.getText().toString();

        if (TextUtils.isEmpty(username)) {
            ToastUtil.showShort(mView.getContext(), "用户名不能为空");
            return;
        }
        // The same rule is applied to the password below: 4 to 20 ASCII letters, digits or
        // underscores, so "ab_1" passes while "ab" and "ab-c" fail.
        if (!username.matches("[0-9a-zA-Z_]{4,20}")) {
            ToastManager.show(mView.getContext(), "注册名支持数字、字母或下划线，长度在4-20");
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showShort(mView.getContext(), "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(passwd)) {
            ToastUtil.showShort(mView.getContext(), "密码不能为空");
            return;
        }
        if (!passwd.matches("[0-9a-zA-Z_]{4,20}")) {
            ToastManager.show(mView.getContext(), "密码支持数字、字母或下划线，长度在4-20");
            return;
        }
        if (TextUtils.isEmpty(surePasswd)) {
            ToastUtil.showShort(mView.getContext(), "请输入密码确认");
            return;
        }
        if (!passwd.equals(surePasswd)) {
            ToastUtil.showShort(mView.getContext(), "两次输入密码不一致");
            return;
        }
        // The phone is checked last and only by length, so password errors are reported before a
        // bad number, and any 11-character string such as "12345678901" is accepted.
        if (phoneNum.length() != 11) {
            ToastUtil.showShort(mView.getContext(), "请输入正确手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        RegisterBean bean = new RegisterBean();
        bean.setAgree(1);
        bean.setMobile(phoneNum);
        // The earlier regex leaves only ASCII, so the bytes match the characters; "abcd" becomes
        // "YWJjZA==", and NO_WRAP keeps longer values on one line. The same encoded value fills
        // both password fields.
        String base64Pass = Base64.encodeToString(passwd.getBytes(), Base64.NO_WRAP);
        bean.setPasswd1(base64Pass);
        bean.setPasswd2(base64Pass);
        bean.setUsername(username);
        // The whole bean is serialized to one JSON string and sent under the single key "data".
        map.put("data", new Gson().toJson(bean));
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // toast and popup in the callbacks are created on the UI thread.
        addSubscrebe(api.register(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp>() {
            @Override
            public void onFailure(int code, String msg) {
                // The message is shown exactly as `DObserver` passes it, with the code ignored.
                ToastUtil.showShort(mView.getContext(), msg);
            }

            @Override
            public void onSuccess(Resp resp) {
                new XPopup.Builder(mView.getContext())
                        .hasShadowBg(true)
                        .asCustom(new RegisterNoteView(mView.getContext(), new RegisterNoteView.OnXPopupCallback() {
                            @Override
                            public void onDismiss() {
                                // The screen finishes only when the success popup is dismissed,
                                // not as soon as the request succeeds.
                                mView.toFinish();
                            }
                        }))
                        .show();
            }

            @Override
            public void onToLogin() {

            }
        }));
    }
}
