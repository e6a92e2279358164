/*
 * Shows a web page from the intent's "url" extra inside a WebView, with a title chosen by the
 * "DATA_TYPE" extra. It keeps a rough page depth in successUrlCount so that the hardware back key
 * and the title bar's left button step back through web history before closing the screen. The
 * WebViewClient raises that count on each in-place navigation and lowers it when a load fails,
 * while onKeyDown and leftMenu read it to choose between goBack and finish. Unless the data type
 * is 1, onCreate also asks the server whether the cached knowledge-permission value still matches.
 * A mismatch, or a cookie segment holding both "theStatusCode" and "222", sends the user to the
 * login screen and closes this one.
 */
package seldara.models.draininformation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.activities.LoginAty;
import seldara.bases.utils.ToastUtil;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.gostudy.network.reqmodels.MessageReqModel;
import seldara.models.setting.network.respmodels.HaveKnowledgePerRespModel;

public class DrainInformationActivity extends BaseAnimActivity implements Titlebar.TitleBarListener {

    private WebView mWebView;
    /**
     * Filled from the "url" extra in initView and loaded once; links followed later in the WebView
     * are not written back here.
     */
    String url = null;

    /**
     * Stays Integer.MAX_VALUE until initView reads the extra, and remains so when the extra is
     * missing, which selects the default title.
     */
    private int curDataType = Integer.MAX_VALUE;

    private boolean isFinish= false;

    /**
     * Approximate number of pages in this WebView's history, starting at 1 for the first page.
     * Example: first page plus two followed links gives 3; two back presses bring it to 1, and the
     * next back press finishes the activity instead of calling goBack.
     */
    private int successUrlCount = 1;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.drain_activity);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        initView();
        // Type 1 skips the permission check. The test must stay below initView, because initView
        // is what sets curDataType; before that it is still MAX_VALUE.
        if (curDataType != 1) {
            requestHaveKnowLedgePer();
        }
    }

    private void initView() {
        curDataType = getIntent().getIntExtra("DATA_TYPE", Integer.MAX_VALUE);
        Titlebar.setTitleBarListener(this);
        // DATA_TYPE 1 to 4 each pick a title string; any other value, including a missing extra,
        // uses the default title.
        if (curDataType == 1) {
            Titlebar.updateMiddleContent(getResources().getString(R.string.title_finance));
        } else if (curDataType == 2) {
            Titlebar.updateMiddleContent(getResources().getString(R.string.title_case));
        } else if (curDataType == 3) {
            Titlebar.updateMiddleContent(getResources().getString(R.string.title_question));
        } else if (curDataType == 4) {
            Titlebar.updateMiddleContent(getResources().getString(R.string.title_entry));
        } else {
            Titlebar.updateMiddleContent(getResources().getString(R.string.title_default));
        }

        url = getIntent().getStringExtra("url");
        mWebView = findViewById(R.id.webView_activity);
        WebSettings mWebSettings = mWebView.getSettings();
        // Wide viewport plus overview mode lays the page out at its own width and scales it to fit
        // the screen; pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // createInstance has to run before the getInstance().sync() call below, since
                // CookieSyncManager.getInstance needs an existing instance.
                CookieSyncManager.createInstance(DrainInformationActivity.this);
                String CookieStr = CookieManager.getInstance().getCookie(url);
                LogUtil.i("Cookie", "onPageFinished cookie :" + CookieStr);
                CookieSyncManager.getInstance().sync();
                if (!TextUtils.isEmpty(CookieStr)) {
                    // Splitting on ";" leaves a leading space on each segment after the first;
                    // contains() tolerates that and matches the two substrings anywhere in a
                    // segment, name or value. The first match opens login with the slide
                    // animation, finishes this screen, and break stops the scan.
                    String[] dataStr = CookieStr.split(";");
                    for (int i = 0; i < dataStr.length; i++) {
                        String yearWord = dataStr[i];
                        if (yearWord.contains("theStatusCode") && yearWord.contains("222")) {
                            Intent intent = new Intent(DrainInformationActivity.this, LoginAty.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                            finish();
                            break;
                        }

                    }
                }
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //会在URL跳转前调用
                Log.e("DrainInfoAty", "shouldOverrideUrlLoading.url=" + url);
                // Each navigation seen here counts as one more page for the back logic in
                // onKeyDown and leftMenu.
                successUrlCount = successUrlCount + 1;
                isFinish = false;
                // Returning false lets this same web view load the link itself, so back history
                // stays here and a redirect does not get its own history entry.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { //网页加载错误时回调
                //failingUrl 发生错误的 url
                Log.e("DrainInfoAty", "onReceivedError.failingUrl=" + failingUrl);
                // Loading a blank page replaces the built-in error screen. Lowering the count
                // cancels the increment made when the failing navigation started, so back needs no
                // extra press for a page that never loaded.
                view.loadUrl("about:blank");//避免出现默认的错误界面
                successUrlCount = successUrlCount - 1;
                isFinish = true;
            }
        });
        LogUtil.e("1-DrainInformationActivity","url="+url);
        mWebView.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At depth 1, back closes the screen even if the WebView has history. Deeper pages go back
        // one step and drop the count by one. Otherwise, for example depth 2 with no WebView
        // history, the key falls to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && successUrlCount == 1) { //表示按返回键
            successUrlCount = 1;
            isFinish = false;
            finish();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack() && successUrlCount > 1) { //表示按返回键 时的操作
            mWebView.goBack();   //后退
            Log.e("DrainInfoAty", "onKeyDown.getUrl=" + mWebView.getUrl());
            Log.e("DrainInfoAty", "onKeyDown.getOriginalUrl=" + mWebView.getOriginalUrl());
            successUrlCount = successUrlCount - 1;
            return true;    //已处理

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void leftMenu() {
        //处理回退
        if (successUrlCount <= 1) {
            successUrlCount = 1;
            finish();
        } else {
            if (mWebView.canGoBack()) {
                Log.e("DrainInfoAty", "leftMenu.getUrl=" + mWebView.getUrl());
                Log.e("DrainInfoAty", "leftMenu.getOriginalUrl=" + mWebView.getOriginalUrl());
                mWebView.goBack();   //后退
            } else {
                finish();
            }
        }
    }

    @Override
    public void middle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears session cookies from the app-wide CookieManager, not only the ones this page set.
        CookieManager.getInstance().removeSessionCookie();
    }


    //*****************************************判断知识权限******************************************
    private void requestHaveKnowLedgePer() {
        // Posts the stored user token as a standard form to the server address built from two
        // string resources. It names "data" as the JSON key for the payload, and the reply arrives
        // in onResponseSucceed as HaveKnowledgePerRespModel.
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setKeyOfJsonData("data");

        MessageReqModel model = new MessageReqModel();
        model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        sendRequest(RequestWrapper.newInstance(getString(R.string.Url_Server) + getString(R.string.isHaveKnowledgePer), model, optionalParams), ResponseWrapper.newInstance(HaveKnowledgePerRespModel.class, null, null));
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isFromCache) {
        super.onResponseSucceed(requestModel, responseModel, isFromCache);
        if (responseModel instanceof HaveKnowledgePerRespModel) {
            // Any difference between the server's value and the one cached in MainApplication
            // shows a toast asking the user to log in again, then opens the login screen and
            // finishes this activity.
            if (((HaveKnowledgePerRespModel) responseModel).getHaveKnowledgePer() != MainApplication.getInstance().getHaveKnowledgePer()) {
                ToastUtil.showLong(MainApplication.getContext(), "知识权限更新，请重新登录！");
                startActivity(new Intent(DrainInformationActivity.this, LoginAty.class));
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                finish();
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        super.onResponseFailed(requestModel, accessResult);
    }
}
