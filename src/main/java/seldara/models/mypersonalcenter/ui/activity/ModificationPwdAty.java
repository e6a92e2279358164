/*
 * Lets the user change their password: both fields are checked locally, then old and new passwords
 * are sent with the current token through the base class's sendRequest. A successful response
 * carries a new token, which replaces the stored one before the screen closes; a failure shows the
 * server's text. A checkbox switches both fields between masked and plain text. Because Titlebar
 * is set up through static calls, onResume registers this screen as the listener again.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.mypersonalcenter.network.reqmodels.ReqModificationPwdModel;
import seldara.models.mypersonalcenter.network.respmodels.RespModificationPwdModel;
import seldara.models.mypersonalcenter.ui.utils.CommonUtil;

/**
 * 修改密码
 * 
 */
public class ModificationPwdAty extends BaseAnimActivity implements Titlebar.TitleBarListener {

	private EditText edTxtoldPwd;
	private EditText edTxtNewPwd;
	private CheckBox chkShpwPwd;
	private Button btnSavePwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTransparentStyle();// 处理状态栏的样式
		setContentView(R.layout.aty_modificationpwd);
		onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
		loading = (RelativeLayout) findViewById(R.id.loading);
		
		Titlebar.setTitleBarListener(this);
		Titlebar.updateMiddleContent("修改密码");
		
		edTxtoldPwd = (EditText)findViewById(R.id.edTxt_old_pwd);
		edTxtNewPwd = (EditText)findViewById(R.id.edTxt_new_pwd);
		btnSavePwd = (Button)findViewById(R.id.btn_save_pwd);
		btnSavePwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both fields are read fresh on each click; requestModifcationPwd reads them again
				// when it builds the request.
				String strOldPwd = String.valueOf(edTxtoldPwd.getText());
				String strNewPwd = String.valueOf(edTxtNewPwd.getText());
				// Checks run in order and each returns after its toast, so only the first problem
				// is reported: an empty old password with any new one shows only the old-password
				// message.
				if(TextUtils.isEmpty(strOldPwd))
				{
					ToastManager.show(ModificationPwdAty.this, " 旧密码不可为空");
					return;
				}
				if(TextUtils.isEmpty(strNewPwd))
				{
					ToastManager.show(ModificationPwdAty.this, " 新密码不可为空");
					return;
				}
				// Both passwords must pass CommonUtil.isLegalModificationPwd; the shown hint
				// describes the rule as 6 to 16 case-sensitive letters or digits without spaces.
				if(!CommonUtil.isLegalModificationPwd(strOldPwd)
						|| !CommonUtil.isLegalModificationPwd(strNewPwd))
				{
					ToastManager.show(ModificationPwdAty.this, "密码由6-16个字符数字组成，区分大小写，不允许输入空格");
					return;
				}

				requestModifcationPwd();
			}
		});
		
		chkShpwPwd = (CheckBox)findViewById(R.id.chkBox_show_pwd);
		chkShpwPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Reads the checkbox state rather than the isChecked argument, which gives the
				// same value, and applies it to both fields together.
				if(chkShpwPwd.isChecked())
				{
					edTxtoldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					edTxtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}else{
					edTxtoldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
					edTxtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});
	}
	
	private void requestModifcationPwd() {
		setHideRequestDialog(false);
		String url = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_modificationPwd);
		OptionalRequestParams params = new OptionalRequestParams();
		// Sent as a standard form with the JSON under the key data, unlike the compatibility mode
		// used for the collection delete.
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setKeyOfJsonData("data");
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setTimeoutValues(new int[] { -1, 8000 });
		ReqModificationPwdModel reqModel = new ReqModificationPwdModel();
		// The request carries the current stored token together with both passwords as typed,
		// without trimming.
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		reqModel.setNewpassword(String.valueOf(edTxtNewPwd.getText()));
		reqModel.setOldpassword(String.valueOf(edTxtoldPwd.getText()));
		sendRequest(RequestWrapper.newInstance(url, reqModel, params),
				ResponseWrapper.newInstance(RespModificationPwdModel.class, null, null));
	}
	
	// ---------------------------- 由于Java的多态性，子类重写父类的方法后，在运行时，运行的是子类重写后的方法 ---------------------------
	@Override
	public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isLocalData) {
		super.onResponseSucceed(requestModel, responseModel, isLocalData);
		if (requestModel instanceof ReqModificationPwdModel) {
			ReqModificationPwdModel reqModel = (ReqModificationPwdModel) requestModel;
			RespModificationPwdModel respModel = (RespModificationPwdModel) responseModel;
			UserInfo user = MainApplication.loadUserInfo();
			// The token returned by the server replaces the stored one and is saved before finish,
			// so later calls to loadUserInfo read the new token.
			user.setTokenStr(respModel.getTokenStr());
			MainApplication.saveUserInfo(user);
			finish();
		}
	}

	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
		super.onResponseFailed(requestModel, accessResult);
		// Only a String failure content is shown; other content produces no message from this
		// screen.
		if (requestModel instanceof ReqModificationPwdModel) {
			Object obj = accessResult.getContent();
			if (obj instanceof String) {
				String errorContent = (String) obj;
				ToastManager.show(ModificationPwdAty.this, String.valueOf(errorContent));
			}
		}
	}
	// -------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void onResume() {
		super.onResume();
		// Titlebar holds its listener and title statically, so another screen may have replaced
		// them; registering again on resume sends title bar events back here.
		Titlebar.setTitleBarListener(this);
		Titlebar.updateMiddleContent("修改密码");
	}

	@Override
	protected void finishNow() {

	}

	@Override
	public void middle() {

	}

	@Override
	public void leftMenu() {
		// The back button closes the screen without sending anything.
		finish();
	}

	@Override
	public void rightMenu() {
	}

}
