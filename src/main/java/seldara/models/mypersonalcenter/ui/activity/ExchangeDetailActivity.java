/*
 * Shows one exchange topic in a web view and offers a title-bar button that asks the server to
 * remove it from the collection. initData parses the topic id from the intent, serializes it with
 * the stored token to JSON, and loads the server page with that JSON as the data query parameter,
 * keeping the id in cid. rightMenu sends a removal request for cid, and both response handlers
 * only show a toast, leaving the page as it is.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.taltaren.R;
import com.taltaren.view.LollipopFixedWebView;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.mypersonalcenter.network.reqmodels.DelCollectReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.TopicAskListReqModel;
import seldara.models.mypersonalcenter.network.respmodels.AddCollectRespModel;

/**
 * 交流详情
 */
public class ExchangeDetailActivity extends BaseAnimActivity implements Titlebar.TitleBarListener, View.OnClickListener {

    private Titlebar titlebar;
    private LollipopFixedWebView inforMationWebView;
    /**
     * Topic id from the intent, set in initData and read by rightMenu, so initData must run before
     * the right button can act.
     */
    private long cid;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_exchange_detail);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        initView();
        initData();
        initListener();
    }

    private void initView() {
        Titlebar.setTitleBarListener(this);
        titlebar = (Titlebar) findViewById(R.id.titleBar);
        Titlebar.updateMiddleContent("交流");
        // Made visible because the right menu triggers the removal request in rightMenu.
        titlebar.rightMenu.setVisibility(View.VISIBLE);
        inforMationWebView = (LollipopFixedWebView) findViewById(R.id.inforMationWebView);
    }

    private void initData() {
        TopicAskListReqModel reqModal = new TopicAskListReqModel();
        reqModal.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // ExchangeId must be a numeric string extra: missing extras throw NullPointerException,
        // and a missing or non-numeric value throws NumberFormatException, both during onCreate.
        reqModal.setTopic_id(Integer.parseInt(getIntent().getExtras().getString("ExchangeId")));
        cid = reqModal.getTopic_id();

        // The URL is the server base plus the page path, then "?data=" and the model's JSON after
        // StringUtil.getPostUrl, so the token travels in the query string.
        String url = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_infomationCollect_WebView)
                + "?data=" + StringUtil.getPostUrl(ModelParser.toJson(reqModal));

        inforMationWebView.loadUrl(url);
    }

    private void initListener() {
        // Clicks on the web view reach onClick, which takes no action for any view id.
        inforMationWebView.setOnClickListener(this);
    }

    @Override
    protected void finishNow() {

    }

    @Override
    public void leftMenu() {
        finish();
    }

    @Override
    public void middle() {

    }

    @Override
    public void rightMenu() {
        this.setHideRequestDialog(false);
        String serviceAddress = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_DelCollect);
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        // Unlike the other requests in these screens, removal uses the compatibility form access
        // mode.
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
        optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalParams.setKeyOfJsonData("data");
        optionalParams.setTimeoutValues(new int[]{-1, 1000 * 8});
        DelCollectReqModel reqModel = new DelCollectReqModel();
        reqModel.setCid(cid);
        // Type 4 is sent along with the topic id; the collect list screen sends type 1.
        reqModel.setType(4);
        UserInfo userInfo = MainApplication.loadUserInfo();
        reqModel.setTokenStr(userInfo.getTokenStr());
        sendRequest(RequestWrapper.newInstance(serviceAddress, reqModel, optionalParams), ResponseWrapper.newInstance(
                AddCollectRespModel.class, null, null));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isLoadData) {
        super.onResponseSucceed(reqModel, respModel, isLoadData);
        // A successful removal only shows a toast; the page stays open and nothing reloads, so
        // pressing the button again sends the same request.
        if (reqModel instanceof DelCollectReqModel) {
            ToastManager.show(getApplicationContext(), "取消收藏成功");
        }
    }

    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult accessResult) {
        super.onResponseFailed(reqModel, accessResult);
        if (reqModel instanceof DelCollectReqModel) {
            // Only String error content is shown, through the application context; other content
            // gets no toast here.
            if (accessResult.getContent() instanceof String) {
                String errInfo = (String) accessResult.getContent();
                ToastManager.show(getApplicationContext(), errInfo);
            }
        }
    }
}
