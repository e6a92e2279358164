/*
 * Drives the login screen. onCreate binds the name and password fields, the register link and the
 * login button, prefills the name from the stored user info and asks for the phone-state
 * permission. A tap on the login button runs requestLogin, which validates both fields, builds a
 * ReqLoginModel from a Base64 password, device details and an organisation code read from manifest
 * metadata, and hands it to sendRequest. The inherited callbacks onResponseSucceed and
 * onResponseFailed receive the outcome. On success the reply is copied into the saved UserInfo and
 * the app moves to FragmentMainActivity; on failure a toast is shown.
 */
package seldara.bases.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.common.util.system.SystemUtil;
import com.taltaren.R;
import com.taltaren.ac.register.RegisterActivity;
import com.taltaren.utils.AppUtils;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;
import seldara.bases.network.reqmodels.ReqLoginModel;
import seldara.bases.network.respmodels.RespLoginModel;
import seldara.bases.utils.ToastManager;
import seldara.bases.utils.ToastUtil;

/**
 * 登录页
 * 
 */
public class LoginAty extends BaseActivity implements View.OnClickListener {
	/**
	 * Both fields are read again in requestLogin, and the name field also in onResponseSucceed, so
	 * they must be bound in onCreate before any click can arrive.
	 */
	private EditText edTextName, editTextPwd;
	private Button loginBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_login);

		edTextName = (EditText) findViewById(R.id.edtxt_username);
		AppUtils.setEditTextInhibitInputSpace(edTextName);
		TextView txt_company = (TextView) findViewById(R.id.txt_company);
		// The version shown is fixed text appended after the app name, not read from the package.
		txt_company.setText(getResources().getString(R.string.wdk_app_name) + "1.1.1");
		// Prefills the field with the custom login name saved by an earlier successful login.
		edTextName.setText(MainApplication.loadUserInfo().getCustomLoginName());
		edTextName.setOnClickListener(this);
		edTextName.addTextChangedListener(getWatcherTextName(edTextName));
		// The focus listener and the text watcher both restore the hint whenever the field is
		// empty, so it comes back after a focus change or after the text is deleted.
		edTextName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (TextUtils.isEmpty(String.valueOf(edTextName.getText())))
					edTextName.setHint("用户名");
			}
		});
		// 注册
		findViewById(R.id.to_register_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RegisterActivity.startActivity(LoginAty.this);
			}
		});
		// The assignment inside the call binds editTextPwd before the listeners below use it.
		AppUtils.setEditTextInhibitInputSpace(editTextPwd = (EditText) findViewById(R.id.edtxt_password));
		editTextPwd.setOnClickListener(this);
		editTextPwd.addTextChangedListener(getWatcherTextPwd(editTextPwd));
		editTextPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (TextUtils.isEmpty(String.valueOf(editTextPwd.getText())))
					editTextPwd.setHint("密码");
			}
		});

		loginBtn = (Button) findViewById(R.id.btn_login);
		loginBtn.setOnClickListener(this);
		loading = (RelativeLayout) findViewById(R.id.loading);
		// Asked at startup, ahead of requestLogin, which reads the IMEI and phone number.
		requestReadPhoneState();
	}

	public void requestReadPhoneState() {
		// Below Android 6.0 permissions are granted at install time, so nothing is requested
		// there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // 6.0才用动态权限
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 102);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		}
	}

	@Override
	protected void finishNow() {
	}

	public TextWatcher getWatcherTextName(final EditText edTextName) {
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit but only resets the hint once the field has become empty.
				if (TextUtils.isEmpty(String.valueOf(edTextName.getText())))
					edTextName.setHint("用户名");
			}
		};
		return watcher;
	}

	public TextWatcher getWatcherTextPwd(final EditText edTextPwd) {
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(String.valueOf(edTextPwd.getText())))
					edTextPwd.setHint("密码");
			}
		};
		return watcher;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hides the soft keyboard each time the screen returns to the foreground.
		SystemUtil.hideSoftInputPad(this);
	}

	private void requestLogin() {
		// Stays empty if the metadata or its CHANNEL_ID entry is missing, because the exception is
		// swallowed below; an empty code is then left out of the request.
		String userOrgCode = "";
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			userOrgCode = appInfo.metaData.getString("CHANNEL_ID");// 用户所属机构code
			if (!TextUtils.isEmpty(userOrgCode)){
			    // Keeps the second underscore-separated part, so "abc_12" or "abc_12_x" gives
			    // "12". With no underscore the index throws, the catch ignores it, and the whole
			    // CHANNEL_ID value is kept.
			    userOrgCode =userOrgCode.split("_")[1];
            }
		} catch (Exception e) {

		}
		// Set before validation, so a validation failure below returns without sending anything.
		setHideRequestDialog(false);
		String urlStr = getString(R.string.Url_Server) + getString(R.string.Login);
		OptionalRequestParams optionalRequestParams = new OptionalRequestParams();
		optionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		optionalRequestParams.setKeyOfJsonData("data");
		optionalRequestParams.setSecurityConfig(SecurityConfig.newInstance(0));
		optionalRequestParams.setTimeoutValues(new int[] { -1, 800000 });
		// 设置请求参数包模型
		ReqLoginModel reqModel = new ReqLoginModel();
		String userNameStr = edTextName.getText().toString();
		if (TextUtils.isEmpty(userNameStr)) {
			ToastManager.show(LoginAty.this, "登录名支持数字、字母或下划线，长度在4-20");
			return;
		} else {
			// Accepts 4 to 20 letters, digits or underscores. "ab_1" passes, while "abc" (too
			// short) or "ab-cd" fails and stops the login with a toast.
			if (!userNameStr.matches("[0-9a-zA-Z_]{4,20}")) {
				ToastManager.show(LoginAty.this, "登录名支持数字、字母或下划线，长度在4-20");
				return;
			}
		}
		reqModel.setUsername(userNameStr);
		String pwdStr = editTextPwd.getText().toString();
		if (TextUtils.isEmpty(pwdStr)) {
			ToastManager.show(LoginAty.this, "密码不能为空");
			return;
		} else {
			// Same pattern as the name, so a password with any other character, such as "pass!",
			// never reaches the server.
			if (!pwdStr.matches("[0-9a-zA-Z_]{4,20}")) {
				ToastManager.show(LoginAty.this, "密码支持数字、字母或下划线，长度在4-20");
				return;
			}
		}
		// 密码先做base64编码
		byte[] hp = pwdStr.getBytes();
		// NO_WRAP keeps the value on one line; "abcd" becomes "YWJjZA==". Because the pattern
		// admits only ASCII, getBytes yields the same bytes under any default charset.
		String encode = Base64.encodeToString(hp, Base64.NO_WRAP);
		reqModel.setPassword(encode);
		if (!TextUtils.isEmpty(userOrgCode)){
			reqModel.setOrgId(userOrgCode);
		}
		// 获取IMEI
		reqModel.setImei(SystemUtil.getIMEI(LoginAty.this));
		// 手机类型，1：android ，2：ios 现在传的是1
		reqModel.setMobileType("1");
		// 获取手机号
		reqModel.setMobilePhone(SystemUtil.getPhone(this));
		reqModel.setPhoneModel(Build.MODEL);
		// Pairs the URL, request model and options. The ResponseWrapper tells the framework to
		// parse the reply as RespLoginModel, which onResponseSucceed later casts to.
		RequestWrapper reqWp = RequestWrapper.newInstance(urlStr, reqModel, optionalRequestParams);
		ResponseWrapper respWp = ResponseWrapper.newInstance(RespLoginModel.class, null, null);
		// 发送请求
		sendRequest(reqWp, respWp);
	}

	@Override
	public void onClick(View view) {
		// Only the login button is handled. Clicks on the two text fields, which also use this
		// listener, do nothing.
		switch (view.getId()) {
		case R.id.btn_login:
			// 隐藏键盘
			SystemUtil.hideSoftInputPad(this);
			requestLogin();
			break;
		}
	}

	@Override
	public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean fromCache) {
		super.onResponseSucceed(reqModel, respModel, fromCache);
		// The instanceof check keeps other requests that share these base callbacks from running
		// the login steps.
		if (reqModel instanceof ReqLoginModel) {
			// 获取相应内容
			RespLoginModel resModel = (RespLoginModel) respModel;
			UserInfo userInfo = MainApplication.loadUserInfo();
			userInfo.setTokenStr(resModel.getTokenStr());
			userInfo.setDeptName(resModel.getDeptName());//用户部门
			userInfo.setUserNameChanged(resModel.isUserNameChanged());//是否修改过用户名
			userInfo.setPhoneNum(resModel.getPhoneNum());
			userInfo.setCredits(String.valueOf(resModel.getCredits()));
			// Read from the field when the reply arrives, not from the request model, so it
			// reflects the text as it is now.
			userInfo.loginName=edTextName.getText().toString();
			userInfo.setFirstLogin(resModel.getFirstLogin());
			userInfo.setOrgName(resModel.getOrgName());
			userInfo.setIntegral(String.valueOf(resModel.getIntegral()));
			userInfo.setParameterUrl_b(resModel.getParameterUrl_b());
			userInfo.setParameterUrl_s(resModel.getParameterUrl_s());
			userInfo.setUsername(resModel.getUsername());
			userInfo.setPositionName(resModel.getPositionName());
			userInfo.setCustomLoginName(resModel.getCustomLoginName());
			userInfo.setLonginUserNameType(resModel.getLonginUserNameType());

			userInfo.setKnowledgePermission(resModel.getHaveKnowledgePer());
			// Saved before the main screen starts, so the token and profile are already stored
			// when FragmentMainActivity opens.
			MainApplication.saveUserInfo(userInfo);
			MainApplication.getInstance().setHaveKnowledgePer(resModel.getHaveKnowledgePer());
			startActivity(new Intent(this, FragmentMainActivity.class));
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			// Finishing removes the login screen, so Back from the main screen does not return
			// here.
			finish();
		}
	}

	@Override
	public void onResponseFailed(RequestModel reqModel, AccessResult errResult) {
		super.onResponseFailed(reqModel, errResult);
		if (reqModel instanceof ReqLoginModel) {
			// For status 427 the error content is shown as text whatever its type. Other codes
			// show it only when it is a String, and otherwise show a fixed message asking the user
			// to check the name and password.
			if (errResult.getStatusCode() == 427) {
				ToastUtil.showLong(this, String.valueOf(errResult.getContent()));
			} else {
				if (errResult.getContent() instanceof String) {
					ToastUtil.showLong(this, String.valueOf(errResult.getContent()));
				} else {
					ToastUtil.showLong(this, "登录失败,请检查用户名密码");
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Called after super.onBackPressed, which finishes the activity, so the transition applies
		// to this exit.
		overridePendingTransition(R.anim.push_main_in, R.anim.push_main_out);
	}
}
