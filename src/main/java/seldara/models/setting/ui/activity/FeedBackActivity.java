/*
 * Sends the user's free-text feedback with their stored token and reports the outcome in a dialog.
 * The commit button trims the text and refuses empty input with a toast. Otherwise it builds a
 * FeedBackReqModel and sends it through the inherited sendRequest. The reply then reaches
 * onResponseSucceed or onResponseFailed, and both of these end in showFeedBackDialog.
 */
package seldara.models.setting.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.CachedSlidingFragmentAty;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.setting.network.reqmodels.FeedBackReqModel;
import seldara.models.setting.network.respmodels.FeedBackRespModel;
import seldara.models.setting.ui.views.SimpleDialogFragment;

/**
 * 意见反馈
 */
public class FeedBackActivity extends CachedSlidingFragmentAty implements View.OnClickListener {

    private ImageView iv_back;// 返回键
    private TextView iv_feedback_commit;// 提交意见

    private EditText et_feedback_content;// 反馈内容


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_feed_back);
        //设置图标和顶部背景色
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        initViews();
    }

    private void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_feedback_commit = (TextView) findViewById(R.id.iv_feedback_commit);
        iv_feedback_commit.setOnClickListener(this);
        et_feedback_content = (EditText) findViewById(R.id.et_feedback_content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //关闭输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                overridePendingTransition(R.anim.push_left_in,R.anim.push_right_out);
                break;
            case R.id.iv_feedback_commit:
                // The text is trimmed first, so input made only of spaces or newlines counts as
                // empty and is refused.
                String str = et_feedback_content.getText().toString().trim();
                if (StringUtil.isEmpty(str)) {
                    ToastManager.show(this,"内容不允许为空");
                } else {
                    // Feedback sent from here always carries an empty string as the email address.
                    commit(str,"");
                }
                break;

        }
    }

    /**
     * @param content
     * @desp 提交用户反馈
     */
    private void commit(final String content,final String emailAddress) {
        // These params set the framework's form-compatibility access mode and name data as the key
        // for the JSON payload built from the model.
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
        params.setKeyOfJsonData("data");
        FeedBackReqModel model = new FeedBackReqModel();
        // loadUserInfo must return a user at this point, because its token is read without a null
        // check.
        model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        model.setContent(content);
        model.setEmailAddress(emailAddress);
        // FeedBackRespModel.class tells the response wrapper which type to build from the reply,
        // and onResponseSucceed later casts to that type.
        sendRequest(RequestWrapper.newInstance(
                StringUtil.getUrlByRes(this, R.string.URL_FEED_BACK),
                model, params), ResponseWrapper.newInstance(
                FeedBackRespModel.class, null, null));

    }

    @Override
    public void onResponseSucceed(RequestModel reqInfo,
                                  ResponseModel respInfo, boolean isAnalysis) {
        // Responses to other request types are ignored here, and a null response shows no dialog
        // at all.
        if (reqInfo instanceof FeedBackReqModel) {

            if (respInfo != null) {
                FeedBackRespModel rm = (FeedBackRespModel) respInfo;
                // Success depends on an exact match with the returned content text meaning added
                // successfully; any other content, including null, shows the failure dialog.
                if ("添加成功".equals(rm.getContent())) {
                    showFeedBackDialog(true);
                } else {
                    showFeedBackDialog(false);
                }
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel reqInfo, AccessResult error) {
        // The failure dialog is shown first, and then the base class handles the error as well.
        showFeedBackDialog(false);
        super.onResponseFailed(reqInfo, error);

    }

    /**
     * Both outcomes use the pop_feed_success layout with a different message and icon. Only the
     * success dialog finishes the activity when cancelled; after a failure the user stays here
     * with the text still in the box, so they can try again.
     */
    private void showFeedBackDialog(boolean mark) {
        SimpleDialogFragment successDialogFragment = null;
        if (mark) {
            successDialogFragment = SimpleDialogFragment.newInstance(R.layout.pop_feed_success, getResources().getString(R.string.setting_fb_dialog_success), null, R.drawable.ic_setting_feed_success);
            successDialogFragment.setOnDialogCancelClickListener(new SimpleDialogFragment.OnDialogCancelClickListener() {
                @Override
                public void dialogCancelClick() {
                    finish();
                }
            });
        } else {
            successDialogFragment = SimpleDialogFragment.newInstance(R.layout.pop_feed_success, getResources().getString(R.string.setting_fb_dialog_failed), null, R.drawable.ic_setting_feed_failed);
        }
        successDialogFragment.show(getSupportFragmentManager(), "SimpleDialogFragment");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same push animations as the back arrow when the user leaves with the system
        // back key.
        overridePendingTransition(R.anim.push_left_in,R.anim.push_right_out);
    }
}
