/*
 * Lets the user set a custom login name: the save button checks the typed text locally, then sends
 * it with the stored token to the server. On success the stored user info gets the new name, a
 * changed-name flag and the token returned by the server, and the screen closes; on failure any
 * text the server returned is shown as a toast. The title bar is driven through static Titlebar
 * calls, so the screen sets itself as listener and sets its title again in onResume.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import seldara.models.mypersonalcenter.network.reqmodels.ReqCustomLoginModel;
import seldara.models.mypersonalcenter.network.respmodels.RespCustomLoginModel;
import seldara.models.mypersonalcenter.ui.utils.CommonUtil;

/**
 * 自定义登录名
 */
public class CustomLoginName extends BaseAnimActivity implements Titlebar.TitleBarListener {

    private Button saveCustomLoginName;
    private EditText edTxtCustomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.aty_custom_login_name);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        loading = (RelativeLayout) findViewById(R.id.loading);
        // The title bar listener is set through a static call, so it points at whichever screen
        // set it last; onResume sets it again for this reason.
        Titlebar.setTitleBarListener(this);

        //更新标题
        Titlebar.updateMiddleContent("自定义登录名");

        edTxtCustomName= (EditText) findViewById(R.id.edTxt_custom_name);

        saveCustomLoginName = (Button) findViewById(R.id.btn_save_pwd);
        saveCustomLoginName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is rejected first, then CommonUtil.isLegalCustomLoginName decides the
                // format; only text that passes both reaches the request.
                if (TextUtils.isEmpty(edTxtCustomName.getText())){
                    ToastManager.show(CustomLoginName.this, "自定义用户名不能为空");
                    return;
                }else if (!CommonUtil.isLegalCustomLoginName(String.valueOf(edTxtCustomName.getText()))){
                    ToastManager.show(CustomLoginName.this, "长度为4-20个字符，支持数字，字母和下划线，不允许有空格");
                    return;
                }
                requestSaveCustomLoginName();
            }
        });
    }

    /**
     * 网络请求保存自定义登录名
     */
    private void requestSaveCustomLoginName() {
        this.setHideRequestDialog(false);
        String serviceAddress = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_customLoginName);
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setKeyOfJsonData("data");
        optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalParams.setTimeoutValues(new int[]{-1, 1000 * 8});
        ReqCustomLoginModel reqModel = new ReqCustomLoginModel();
        UserInfo userInfo = MainApplication.loadUserInfo();
        reqModel.setTokenStr(userInfo.getTokenStr());
        // The name is read from the edit field at send time; the success handler takes it back
        // from the request model, not from the field.
        reqModel.setCustomLoginName(String.valueOf(edTxtCustomName.getText()));
        sendRequest(RequestWrapper.newInstance(serviceAddress, reqModel, optionalParams), ResponseWrapper.newInstance(
                RespCustomLoginModel.class, null, null));
    }

    /**
     * 请求成功后操作
     *
     * @param reqModel   请求 model
     * @param respModel  响应 model
     * @param isLoadData
     */
    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isLoadData) {
        super.onResponseSucceed(reqModel, respModel, isLoadData);
        if (reqModel instanceof ReqCustomLoginModel) {
            ReqCustomLoginModel req = (ReqCustomLoginModel) reqModel;
            RespCustomLoginModel resp = (RespCustomLoginModel) respModel;
            // The stored user info is loaded, changed and saved back as a whole; the returned
            // token replaces the old one, so later requests must read the token after this save.
            UserInfo userInfo = MainApplication.loadUserInfo();
            userInfo.setUserNameChanged(true);
            userInfo.setCustomLoginName(req.getCustomLoginName());
            userInfo.setTokenStr(resp.getTokenStr());
            MainApplication.saveUserInfo(userInfo);
            // The screen closes only on success; on failure it stays open so another name can be
            // tried.
            finish();
        }
    }

    /**
     * 请求失败后操作
     *
     * @param reqModel     请求 model
     * @param accessResult 网络响应结果
     */
    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult accessResult) {
        super.onResponseFailed(reqModel, accessResult);
        if (reqModel instanceof ReqCustomLoginModel) {
            // Only String content is shown; failures with other content get no toast here beyond
            // what the base class does.
            if (accessResult.getContent() instanceof String) {
                String errInfo = (String) accessResult.getContent();
                ToastManager.show(this, errInfo);
            }
        }
    }

    @Override
    protected void finishNow() {

    }

    @Override
    public void leftMenu() {
        // The back button reports RESULT_OK with an empty intent, whether or not a name was saved.
        Intent i=new Intent();
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void middle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the static title bar listener and title, which another screen may have changed
        // while this one was in the background.
        Titlebar.setTitleBarListener(this);
        Titlebar.updateMiddleContent("自定义登录名");
    }
}
