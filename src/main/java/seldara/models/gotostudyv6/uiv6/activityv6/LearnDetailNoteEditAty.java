/*
 * Hosts a WebView note editor for one course knowledge item. onCreate reads four ids from the
 * intent and wires the views and WebView. It then builds a URL from the server base, the note path
 * and a JSON request holding the token and ids, and loads it. Saving is done by page script: the
 * save button shows the loading dialog and calls updateCourseNote() in the page, which answers
 * through the JsResultAndroidCallback bridge. That answer is posted to a main-thread Handler,
 * which hides the dialog and then either closes the screen on result 1 or shows a failure toast.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailNoteInfoReqModel;

/**
 * Description:学习笔记修改编辑界面
 */
public class LearnDetailNoteEditAty extends BaseAnimActivity implements
        View.OnClickListener, Handler.Callback {
    private RelativeLayout rLytUnKnown;//未知异常布局
    private Button btnUnknowReload;//未知异常重新加载按钮
    private ImageView imgBackBtn;// 返回
    private ImageView imgSubmitBtn;// 保存
    private TextView txtTitle;// 标题
    private WebView noteEditWebView = null;
    /**
     * Stays null until initData builds it; onResume and the reload button both use it.
     */
    private String noteDetailUrl = null;

    /**
     * Public so calling screens can use the same keys when they put these extras.
     */
    public final static String INTENT_KEY_ACCOUNT_ID = "accountId";
    public final static String INTENT_KEY_ACCOUNT_ITEM_ID = "accountItemId";
    public final static String INTENT_KEY_SERVICE_ID = "serviceId";
    public final static String INTENT_KEY_KNOWLEDGE_ID = "knowledgeId";
    /**
     * Each id stays 0 when its extra is absent, and 0 is then sent in the note request.
     */
    private long mToTakeNoteAccountId = 0;
    private long mToTakeNoteAccountItemId = 0;
    private long mToTakeNoteServiceId = 0;
    private long mToTakeNoteKnowledgeId = 0;

    private JsResultGetter mJsResultGetter;
    private Handler mHandler;
    /**
     * Message code shared by the bridge sender and handleMessage to match the save result.
     */
    private final int HANDLER_CODE_NOTE_UPDATE_JS_RESULT_CALLBACK = 0x000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_takes_new);
        //设置状态栏的颜色
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        try {
            // Order matters: the ids must be parsed before initData puts them in the request, and
            // initView must find the WebView before initWebView configures it. An exception in any
            // step skips the steps after it.
            onParseIntentParamData();
            initView();
            initWebView();
            initData();
        } catch (Exception e) {
        }
    }

    /**
     * 解析Intent入参数据
     */
    private void onParseIntentParamData() {
        try {
            Intent intent = getIntent();
            if (null != intent) {
                mToTakeNoteAccountId = intent.getLongExtra(INTENT_KEY_ACCOUNT_ID, 0);
                mToTakeNoteAccountItemId = intent.getLongExtra(INTENT_KEY_ACCOUNT_ITEM_ID, 0);
                mToTakeNoteServiceId = intent.getLongExtra(INTENT_KEY_SERVICE_ID, 0);
                mToTakeNoteKnowledgeId = intent.getLongExtra(INTENT_KEY_KNOWLEDGE_ID, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化页面
     */
    private void initView() {
        try {
            loading = (RelativeLayout) findViewById(R.id.loading);
            rLytUnKnown = (RelativeLayout) findViewById(R.id.rLyt_unknown);
            btnUnknowReload = (Button) findViewById(R.id.btn_unknow_reload);
            if (btnUnknowReload != null) {
                // Reloads the URL already built, without rebuilding it from the ids and token.
                btnUnknowReload.setOnClickListener(v -> {
                    if (null != noteEditWebView) {
                        noteEditWebView.loadUrl(noteDetailUrl);
                    }
                });
            }

            noteEditWebView = (WebView) findViewById(R.id.noteWebView);
            imgBackBtn = (ImageView) findViewById(R.id.img_left);
            imgBackBtn.setOnClickListener(this);
            imgSubmitBtn = (ImageView) findViewById(R.id.img_submitNote);
            imgSubmitBtn.setOnClickListener(this);
            // 设置标题
            txtTitle = (TextView) findViewById(com.xx.base.R.id.tv_title);
            txtTitle.setText(getResources().getString(R.string.txt_take_note_online));
            // Created on the main thread during onCreate, so handleMessage runs on the UI thread
            // and can touch views.
            mHandler = new Handler(this);
        } catch (Exception e) {
        }
    }

    private void initWebView() {
        try {
            WebSettings webSettings = noteEditWebView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            // JavaScript must be on for both the javascript: save call and the bridge object to
            // work.
            webSettings.setJavaScriptEnabled(true);
            noteEditWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Shows the loading dialog for every page start, including redirects;
                    // onPageFinished hides it.
                    showDialogView();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    hideDialogView();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loading the URL in this same WebView keeps links inside
                    // the editor.
                    view.loadUrl(url);
                    return true;
                }
            });
            mJsResultGetter = new JsResultGetter();
            // The page script calls jsMethodResultCallback through this name, so the string must
            // match the page's code.
            noteEditWebView.addJavascriptInterface(mJsResultGetter,"JsResultAndroidCallback");
        } catch (Exception e) {
        }
    }

    private void initData() {
        try {
            LearnDetailNoteInfoReqModel pReqModel = new LearnDetailNoteInfoReqModel();
            pReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            pReqModel.setAccountId(mToTakeNoteAccountId);
            pReqModel.setAccountItemId(mToTakeNoteAccountItemId);
            pReqModel.setServiceId(mToTakeNoteServiceId);
            pReqModel.setKnowledgeId(mToTakeNoteKnowledgeId);
            // The full URL is base plus note path plus ?data= and the JSON of the request model,
            // passed through StringUtil.getPostUrl.
            noteDetailUrl = getString(R.string.Url_Server)
                    + getString(R.string.NoteInfo_UpdateMyNote)
                    + "?data=" + StringUtil.getPostUrl(ModelParser.toJson(pReqModel));
            noteEditWebView.loadUrl(noteDetailUrl);
        } catch (Exception e) {
        }
    }

    /**
     * 根据网络状态切换网页与无网络时的UI界面
     */
    protected void isShowNetWorkUnKnownNoCache() {
        try {
            if (null != noteEditWebView && null != rLytUnKnown ) {
                // Only the network type string unknown swaps the page for the error layout; any
                // other type shows the WebView.
                if(NetworkUtil.getNetWorkType(this).equals("unknown")){
                    noteEditWebView.setVisibility(View.GONE);
                    rLytUnKnown.setVisibility(View.VISIBLE);
                }else {
                    noteEditWebView.setVisibility(View.VISIBLE);
                    rLytUnKnown.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }
   @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("LearnDetailNoteEditAty", "---onResume");
        // The page is loaded here only if onCreate did not already build the URL, so text typed
        // but not yet submitted is kept across resumes.
        if (noteDetailUrl == null) {
            initData();
        }
    }

    /**
     * 点击事件处理中心
     * Override method
     * @param view
     */
    public void onClick(View view) {
        try {
            // Guards against a null view before reading its id.
            if (view == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.img_left:
                    finish();
                    break;
                case R.id.img_reloadNote:
                    // Rebuilds the URL with the current token and ids, then reloads the page.
                    initData();
                    break;
                case R.id.img_submitNote:
                    // The dialog shown here is hidden in handleMessage once the page's script
                    // reports back.
                    showDialogView();
                    noteEditWebView.loadUrl("javascript:updateCourseNote()");
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 消息处理
     * Override method
     * @param message
     * @return
     */
    @Override
    public boolean handleMessage(Message message) {
        try {
            switch (message.what) {
                case HANDLER_CODE_NOTE_UPDATE_JS_RESULT_CALLBACK:
                    hideDialogView();
                    // The bridge boxed the int into an Integer; this cast unboxes it. Example: 1
                    // shows the success toast and closes the screen, while 0 or any other value
                    // shows the failure toast and keeps the editor open.
                    int nJsResultCallbackText = (int) message.obj;
                    if (1 == nJsResultCallbackText) {
                        ToastManager.show(this, "保存成功");
                        finish();
                    } else {
                        ToastManager.show(this, "保存失败");
                    }
                    break;
            }
        } catch (Exception e) {
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

    class JsResultGetter{
        //供页面JS调用的方法必须使用@JavascriptInterface标注
        @JavascriptInterface
        public void jsMethodResultCallback(int nJsResultCallbackText) {
            try {
                // Bridge methods are called on a WebView background thread, not the UI thread, so
                // the result is handed to the main-thread Handler instead of updating views here.
                Message message = mHandler.obtainMessage(HANDLER_CODE_NOTE_UPDATE_JS_RESULT_CALLBACK, nJsResultCallbackText);
                mHandler.sendMessage(message);
            } catch (Exception e) {
            }
        }
    }
}
