/*
 * Shows the page at a URL passed in the intent inside a WebView, with a title bar that switches
 * between a list title and a detail title. startMe packs the URL, two keywords and the title into
 * extras. onCreate reads them before it builds the views and loads the page. Each page start shows
 * the loading view and picks the state by checking which keyword the new URL contains, and each
 * page finish hides it. The top-left button and the hardware back key both step back through
 * WebView history first and close the screen only when no history is left.
 */
package seldara.models.searchknowledge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.taltaren.R;

import seldara.bases.activities.BaseAnimActivity;

/**
 * 通用WebView页面
 */

public class SkCommonWebActivity extends BaseAnimActivity {

    /**
     * Keys shared by startMe, which writes them, and initParams, which reads them, so both must
     * use the same constants.
     */
    public final static String EXTRASTR_URL = "extrastr_url";
    public final static String EXTRASTR_LISTKW = "extrastr_litkw";
    public final static String EXTRASTR_DETAILKW = "extrastr_detailkw";
    public final static String EXTRASTR_TITLE = "extrastr_title";
    
    private WebView mWebView;
    private ImageView iv_left;
    private TextView tv_title;
    private Button btnUnknowReload;
    private RelativeLayout rLytUnKnown;
    private String url;
    private String listKw;
    private String detailKw;
    private String title;

    private final static int STATE_LIST = 0;
    private final static int STATE_DETAIL = 1;
    /**
     * Starts in list state; onPageStarted changes it only when a URL matches one of the cases.
     */
    private int currentState=STATE_LIST;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_sk_common_webview);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));        
        // Assigned before initWebView starts the first load, so the loading view exists when page
        // callbacks arrive.
        loading = (RelativeLayout) findViewById(R.id.loading);

        // Order matters: the extras must be read before initViews sets the title and initWebView
        // loads the URL, and initEvent needs iv_left from initViews.
        initParams();
        initViews();
        initEvent();

        initWebView();
        /* 查看正文statesview相关 */
        rLytUnKnown = (RelativeLayout) findViewById(R.id.rLyt_unknown);
        btnUnknowReload = (Button) findViewById(R.id.btn_unknow_reload);
        if (btnUnknowReload != null) {
            btnUnknowReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads the URL from the extras, not the page currently shown.
                    if (mWebView!=null)mWebView.loadUrl(url);
                }
            });
        }
    }

    private void initParams() {
        // getExtras is null if the activity is started without extras; startMe always sets them.
        Bundle bundle = getIntent().getExtras();
        this.url = bundle.getString(EXTRASTR_URL);
        this.listKw = bundle.getString(EXTRASTR_LISTKW);
        this.detailKw = bundle.getString(EXTRASTR_DETAILKW);
        this.title = bundle.getString(EXTRASTR_TITLE);
    }

    private void initViews() {
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(com.xx.base.R.id.tv_title);
        tv_title.setText(title);

        mWebView = (WebView) findViewById(R.id.webview);
    }

    private void initEvent() {
        // 后退事件监听
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕
        settings.setLoadWithOverviewMode(true);//设置webview加载的页面的模式
        settings.setBuiltInZoomControls(true);//设置是否显示缩放工具
        settings.setSupportZoom(true);//设置是否支持缩放
        settings.setJavaScriptEnabled(true);//设置是否启用js

        // Loads the page; the client set next is what tracks list or detail state.
        mWebView.loadUrl(url);

        //设置WebViewClient，控制页面的跳转
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showDialogView();
                // listKw and detailKw must be non-null because String.contains throws on null;
                // listKw is tested first, so a URL containing both counts as list, and a URL
                // matching neither keeps the previous state.
                if (url.contains(listKw)){
                    currentState=STATE_LIST;
                }else if (url.contains(detailKw)){
                    currentState=STATE_DETAIL;
                }else if (url.contains("about:blank")){
                    currentState=STATE_LIST;
                }
                // The title is refreshed on every page start, even when the state did not change.
                changeViewByState(currentState);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideDialogView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this WebView, so navigation stays on screen and builds the
                // history that back uses.
                view.loadUrl(url);
                return true;//true：webview处理url；false：系统处理url（跳转到系统浏览器，弹出选择程序确定是否跳转）
            }
        });
    }

    /**
     * Picks the title from the state; with title "Notes", detail state shows "Notes详情".
     */
    private void changeViewByState(int currentState) {
        switch (currentState){
            case STATE_LIST:
                tv_title.setText(title);
                break;
            case STATE_DETAIL:
                tv_title.setText(title+"详情");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the WebView has no history does the key fall through to the default handling,
        // which closes the activity.
        if (keyCode==KeyEvent.KEYCODE_BACK&&mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Entry point that builds the intent from the given values; pass non-null keywords, because
     * onPageStarted tests URLs against them.
     */
    public static void startMe(Context context,String url,String listKw,String detailKw,String title){
        Intent intent=new Intent(context,SkCommonWebActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(EXTRASTR_URL,url);
        bundle.putString(EXTRASTR_LISTKW,listKw);
        bundle.putString(EXTRASTR_DETAILKW,detailKw);
        bundle.putString(EXTRASTR_TITLE,title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** 如果是无网状态就显示无网状态,否则将被隐藏 */
    protected void isShowNetWorkUnKnownNoCache() {
        // Does nothing unless both views were found; it relies on NetworkUtil reporting "unknown"
        // when there is no network.
        if (mWebView != null && rLytUnKnown != null)
            if (NetworkUtil.getNetWorkType(this).equals("unknown")) {
                mWebView.setVisibility(View.GONE);
                rLytUnKnown.setVisibility(View.VISIBLE);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                rLytUnKnown.setVisibility(View.GONE);
            }
    }
}
