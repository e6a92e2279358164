/*
 * Shows one web page from the "url" extra, titled by "DATA_TYPE" in the same way as
 * DrainInformationActivity. Each navigation passed to shouldOverrideUrlLoading opens a new
 * instance of this same activity instead of loading in place. Linked pages therefore stack up as
 * separate activities, and the title bar's left button returns to the previous page simply by
 * finishing the current one.
 */
package seldara.models.draininformation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltaren.R;

import seldara.bases.activities.BaseAnimActivity;
import seldara.models.choosecourse.ui.views.Titlebar;

public class DrainInformationDetailActivity extends BaseAnimActivity implements Titlebar.TitleBarListener {

    private WebView mWebView ;
    String url = null;

    private int curDataType = Integer.MAX_VALUE;


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        applyTransparentStyle();
        setContentView(R.layout.drain_activity);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        initView();
    }

    private void initView() {
        curDataType = getIntent().getIntExtra("DATA_TYPE",Integer.MAX_VALUE);
        Titlebar.setTitleBarListener(this);
        // DATA_TYPE 1 to 4 each pick a title; any other value, or no extra, gets the default
        // title.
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
        // Uses the same page-fitting and zoom setup as DrainInformationActivity, except that the
        // zoom buttons are not hidden and the cache mode is not set.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

                return super.shouldOverrideKeyEvent(view, event);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //会在URL跳转前调用
                // 在新的详情页中打开链接
                Intent intent = new Intent(getApplicationContext(), DrainInformationDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("DATA_TYPE", curDataType);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                return true;
            }
        });
        mWebView.loadUrl(url);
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

    }
}
