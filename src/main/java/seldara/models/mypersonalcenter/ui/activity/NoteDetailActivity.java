/*
 * Shows one note as a server-rendered page in a WebView. The note is identified by four ids read
 * from the launching intent. initData turns the ids and the user token into JSON, passes it
 * through StringUtil.getPostUrl, appends it as the "data" query parameter and loads the URL.
 * initData runs in onCreate and again in every onResume, so returning from the editor reloads the
 * note. The WebViewClient shows a loading view while a page loads. When a page finishes, it checks
 * the page's cookies and sends the user to the login screen when the status cookie matches. The
 * red edit button opens LearnDetailNoteEditAty with the same four ids, and onDestroy clears all
 * WebView cookies.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.activities.LoginAty;
import seldara.bases.utils.StringUtil;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailNoteInfoReqModel;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailNoteEditAty;

/**
 * DESCRIPTION : 笔记内容详情
 *
 */
public class NoteDetailActivity extends BaseAnimActivity implements
        Titlebar.TitleBarListener, View.OnClickListener {
    private WebView noteWebView;
    private ImageView takeNotesRedImageView;
    private RelativeLayout rLytUnKnown;
    private Button btnUnknowReload;
    private Titlebar titlebar;
    private String noteDetailUrl = null;
    /**
     * These keys are shared with MyNoteActivity, which fills them, and with the edit screen
     * started in onClick.
     */
    public static final String INTENT_KEY_ACCOUNT_ID = "accountId";//课程id
    public static final String INTENT_KEY_ACCOUNT_ITEM_ID = "accountItemId";//课程子项id
    public static final String INTENT_KEY_SERVICE_ID = "serviceId";//服务id
    public static final String INTENT_KEY_KNOWLEDGE_ID = "knowledgeId";// 知识点id
    /**
     * Each id stays 0 when the intent lacks it, and 0 is then sent to the server as it is.
     */
    private long mAccountId = 0;// 课程id
    private long mAccountItemId = 0;// 课程子项id
    private long mServiceId = 0;// 服务id
    private long mKnowledgeId = 0;// 知识点id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_notedetail);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        initIntentParams();
        initView();
        initWebViewSettings();
        initListener();
        initData();

    }


    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * @desc DESCRIPTION :初始化相关的意图参数
     */
    private void initIntentParams() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                mAccountId = intent.getLongExtra(INTENT_KEY_ACCOUNT_ID, 0);
                mAccountItemId = intent.getLongExtra(INTENT_KEY_ACCOUNT_ITEM_ID, 0);
                mServiceId = intent.getLongExtra(INTENT_KEY_SERVICE_ID, 0);
                mKnowledgeId = intent.getLongExtra(INTENT_KEY_KNOWLEDGE_ID, 0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 初始化View
     */
    private void initView() {
        try {
            loading = (RelativeLayout) findViewById(R.id.loading);
            Titlebar.setTitleBarListener(this);
            Titlebar.updateMiddleContent("我的笔记");
            noteWebView = (WebView) findViewById(R.id.noteWebView);
            takeNotesRedImageView = (ImageView) findViewById(R.id.takeNotesRedImageView);
            rLytUnKnown = (RelativeLayout) findViewById(R.id.rLyt_unknown);
            btnUnknowReload = (Button) findViewById(R.id.btn_unknow_reload);
            // The reload button reloads the last URL built by initData. Before initData has run,
            // that URL is null.
            if (btnUnknowReload != null) {
                btnUnknowReload.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (noteWebView != null) {
                            noteWebView.loadUrl(noteDetailUrl);
                        }
                    }
                });
            }

        } catch (Exception e) {
        }

    }

    /**
     * 进行网络请求获取数据
     */
    private void initData() {
        try {
            LearnDetailNoteInfoReqModel noteInfoReqModel = new LearnDetailNoteInfoReqModel();
            noteInfoReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            noteInfoReqModel.setAccountId(mAccountId);
            noteInfoReqModel.setAccountItemId(mAccountItemId);
            noteInfoReqModel.setServiceId(mServiceId);
            noteInfoReqModel.setKnowledgeId(mKnowledgeId);

            // The URL is the server base URL, joined with the note path, followed by "?data=" and
            // the converted JSON of the token and the four ids.
            noteDetailUrl = getString(R.string.Url_Server)
                    + getString(R.string.NoteInfo_ShowMyNote)
                    + "?data="
                    + StringUtil.getPostUrl(ModelParser
                    .toJson(noteInfoReqModel));
            // Any exception while building or loading the URL is dropped, and the page stays as it
            // was.
            noteWebView.loadUrl(noteDetailUrl);
        } catch (Exception e) {
        }

    }

    /**
     * 初始化WebView的设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings webSettings = noteWebView.getSettings();
        // Wide viewport with overview mode fits the page to the screen width, and both zoom
        // settings let the user pinch to zoom.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // 打开JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 为WebView加载一个网址
        noteWebView.loadUrl(noteDetailUrl);
        // 为webView设置WebViewClient对象，当打开一个链接的时候调用的是我们设定的WebViewClient
        noteWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                showDialogView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideDialogView();
                // Reads the cookies stored for the finished URL and syncs the cookie store before
                // checking them.
                CookieSyncManager.createInstance(NoteDetailActivity.this);
                CookieManager cookieManager = CookieManager.getInstance();
                String cookie = cookieManager.getCookie(url);
                LogUtil.i("Cookie", "onPageFinished cookie :" + cookie);
                CookieSyncManager.getInstance().sync();
                if (TextUtils.isEmpty(cookie)) {

                } else {
                    // The cookie string is split on ";". Any entry that contains "theStatusCode"
                    // and also contains "222" anywhere as a substring opens the login screen.
                    String[] cookieArrays = cookie.split(";");
                    for (String settingcookie : cookieArrays) {
                        if (settingcookie.contains("theStatusCode")) {
                            if (settingcookie.contains("222")) {
                                // 状态码222时跳转到登录页
                                Intent intent = new Intent(
                                        NoteDetailActivity.this,
                                        LoginAty.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                                // The WebView is hidden before finish so the page is not seen
                                // during the exit animation. break stops the scan at the first
                                // match.
                                noteWebView.setVisibility(View.INVISIBLE);
                                finish();
                                break;
                            }
                        }
                    }

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
                // 则返回true,否则返回false
                view.loadUrl(url);
                return true;
            }
        });

    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        takeNotesRedImageView.setOnClickListener(this);
    }


    @Override
    public void middle() {
    }

    @Override
    public void leftMenu() {
        finish();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.takeNotesRedImageView:// 红色编辑按钮-编辑笔记
                    Intent intent = new Intent(this, LearnDetailNoteEditAty.class);
                    intent.putExtra(INTENT_KEY_ACCOUNT_ID,
                            mAccountId);
                    intent.putExtra(INTENT_KEY_ACCOUNT_ITEM_ID,
                            mAccountItemId);
                    intent.putExtra(INTENT_KEY_SERVICE_ID, mServiceId);
                    intent.putExtra(INTENT_KEY_KNOWLEDGE_ID,
                            mKnowledgeId);
                    startActivity(intent);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 无缓存下,无网络可用
     */
    protected void isShowNetWorkUnKnownNoCache() {
        // When NetworkUtil reports the network type "unknown", the WebView is hidden and the
        // reload panel is shown. Otherwise the two are swapped back.
        if (noteWebView != null && rLytUnKnown != null) {
            if (NetworkUtil.getNetWorkType(this).equals("unknown")) {
                noteWebView.setVisibility(View.GONE);
                rLytUnKnown.setVisibility(View.VISIBLE);
            } else {
                noteWebView.setVisibility(View.VISIBLE);
                rLytUnKnown.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every WebView cookie in the app, including any status cookie, when this screen
        // is destroyed.
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    protected void finishNow() {

    }
}
