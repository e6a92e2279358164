/*
 * Screen where the user writes a question about one product and submits it. onCreate reads the
 * product id from the launching intent. The text field is capped at 200 characters as the user
 * types, and the toggle decides whether the question is public. Submitting rejects empty text;
 * otherwise it builds a form request with the id, text, public flag and user token, sends it, and
 * disables the submit button. Success shows the server's result text and closes the screen, while
 * failure shows an error and re-enables the button.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.ToastUtil;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailAddAskReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailAddAskRespModel;

/**
 * 我要提问
 */
public class AskActivity extends BaseAnimActivity {

    /**
     * 返回键
     */
    @BindView(R.id.gobackImgView)
    ImageView gobackImgView;
    /**
     * 课程名称
     */
    @BindView(R.id.courseTitleTxtView)
    TextView courseTitleTxtView;
    /**
     * 提交
     */
    @BindView(R.id.iv_submit)
    volatile ImageView ivSubmit;
    /**
     * 提问的文本框
     */
    @BindView(R.id.etAskContent)
    EditText etAskContent;
    /**
     * 公开/私有切换
     */
    @BindView(R.id.tb_toggle_public)
    ToggleButton tbTogglePublic;

    /**
     * 产品编号
     */
    private long productId;
    /**
     * 是否公开
     */
    private int isPublic = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);

        ButterKnife.bind(this);
        // The extra must be stored as a Long. The cast unboxes it, so a missing extra throws
        // NullPointerException and an Integer throws ClassCastException. getExtras() must also be
        // non-null.
        productId = (long) getIntent().getExtras().get("productId");


    }

    //提交
    @OnClick(R.id.iv_submit)
    public void submit() {
        // isEmpty is true only for zero length, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(etAskContent.getText())) {
            ToastUtil.show(this, "内容不可为空!", Toast.LENGTH_LONG);
        } else {
            submitContent();
        }


    }

    //私有公开切换
    @OnClick(R.id.tb_toggle_public)
    public void togglePublic(ToggleButton v) {
        // A ToggleButton flips its checked state before its click listener runs, so isChecked is
        // already the new state. 1 means public and 0 private, and isPublic stays 0 until the
        // first click.
        if (v.isChecked())//开启
        {
            isPublic = 1;

        } else {
            isPublic = 0;
        }
    }

    //返回键
    @OnClick(R.id.gobackImgView)
    public void goBack() {
        finish();
    }

    //文本改变完成
    @OnTextChanged(value = R.id.etAskContent, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Runs after every edit. The setText below fires this callback again, but the shortened
        // text no longer exceeds num, so it stops after one extra pass. Pasting 230 characters,
        // for example, leaves the first 200.
        int num = 200;
        String editText = etAskContent.getText().toString();
        //超过200字时截断
        if (editText.length() > num) {
            String substring = editText.substring(0, 200);
            etAskContent.setText(substring);
        }

    }

    @OnTextChanged(value = R.id.etAskContent, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    //回到系统返回键
    @Override
    public void onBackPressed() {
        // goBack runs after the superclass handling, so the system back key also ends in finish.
        super.onBackPressed();
        goBack();
    }

    //横竖屏切换，保存数据
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only for configuration changes this activity handles itself. The current draft is
        // written to the "Q&A" preferences under EditingAskContent.
        super.onConfigurationChanged(newConfig);
        //把编辑的问题存进缓存里面
        String sEtAskContent = etAskContent.getText().toString();
        SharedPrefUtil.getInstance(this, "Q&A",
                Context.MODE_APPEND).putString("EditingAskContent", sEtAskContent);
    }

    /**
     * 接收从网络上返回的数据
     */
    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isLocal) {
        // The cast holds because submitContent registers LearnDetailAddAskRespModel as the
        // response class for the request it sends.
        super.onResponseSucceed(request, response, isLocal);
        LearnDetailAddAskRespModel respModel1 = (LearnDetailAddAskRespModel) response;
        ToastUtil.show(this, respModel1.getResult(), Toast.LENGTH_LONG);
        finish();

    }

    /**
     * 请求失败
     */
    @Override
    public void onResponseFailed(RequestModel request, AccessResult result) {
        super.onResponseFailed(request, result);
        // Re-enabling the button lets the user retry after submitContent disabled it.
        ToastUtil.show(this, "提交失败哦!", Toast.LENGTH_LONG);
        ivSubmit.setEnabled(true);
    }

    /**
     * 提交内容网络访问
     */
    private void submitContent() {
        //-----------------------Cached-----------------------
        setHideRequestDialog(false);
        // Standard form access with the JSON payload under the "data" key. The security config and
        // timeout array are passed through as given.
        OptionalRequestParams optional = new OptionalRequestParams();
        optional.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optional.setKeyOfJsonData("data");
        optional.setSecurityConfig(SecurityConfig.newInstance(0));
        optional.setTimeoutValues(new int[]{-1, 8000});

        LearnDetailAddAskReqModel model = new LearnDetailAddAskReqModel();
        model.setProductId(productId);
        model.setContent(etAskContent.getText().toString());
        model.setIsPublic(isPublic);
        // loadUserInfo must return a non-null user here, since its token is read directly.
        model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());


        // The endpoint is the server base string resource followed by the add-question path
        // resource.
        RequestWrapper wrapper = RequestWrapper.newInstance(
                getResources().getString(R.string.Url_Server) + getResources().getString(R.string.URL_ADD_QUESTION),
                model, optional);

        ResponseWrapper response = ResponseWrapper.newInstance(LearnDetailAddAskRespModel.class, null, null);
        sendRequest(wrapper, response);

        // Disabling after sending blocks a second submission while this one is pending. Only
        // onResponseFailed turns the button back on, because success closes the screen.
        ivSubmit.setEnabled(false);
    }
}
