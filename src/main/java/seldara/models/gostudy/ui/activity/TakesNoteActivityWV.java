/*
 * Shows a course note's online edit page in a WebView and lets the user save it from a native
 * toolbar. onCreate reads the note id, looks up the views and configures the WebView. initData
 * then builds the page URL from the user's token and the note id, and loads it. Saving goes
 * through a JavaScript bridge: the submit button runs the page's updateCourseNote(), whose result
 * arrives on JsResultToJava and either closes the screen or shows a failure toast. noteDetailUrl
 * is shared by the first load, the unknown-network reload button and onResume.
 */
package seldara.models.gostudy.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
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
import seldara.models.mypersonalcenter.network.reqmodels.NoteDetailReqModel;

public class TakesNoteActivityWV extends BaseAnimActivity implements View.OnClickListener {

    /**
     * Defaults to 0 when the launching intent has no courseNoteId extra, and is sent unchanged in
     * the request model.
     */
    private int courseNoteId = 0;

    private Button btnUnknowReload;//未知网络下，重新加载
    private RelativeLayout rLytUnKnown;//网络未知

    private WebView noteEditWebView = null;
    private String noteDetailUrl = null;

    private ImageView imgBackBtn;
    private ImageView imgReloadNoteBtn;
    private ImageView imgSubmitBtn;

    private TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_takes_new);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));

        courseNoteId = getIntent().getIntExtra("courseNoteId",0);
        initView();

        initWebView();

        initData();
    }

    private void initView(){
        // loading is not declared in this class; here it is set to the layout's loading view.
        loading = (RelativeLayout) findViewById(R.id.loading);

        rLytUnKnown = (RelativeLayout)findViewById(R.id.rLyt_unknown);
        btnUnknowReload = (Button)findViewById(R.id.btn_unknow_reload);
        if(btnUnknowReload != null){
            btnUnknowReload.setOnClickListener(new View.OnClickListener() {//重新加载
                @Override
                public void onClick(View v) {
                    // Reloads the URL as the last initData call built it, so the token inside is
                    // not refreshed, unlike the toolbar reload button.
                    if(noteEditWebView != null){
                        noteEditWebView.loadUrl(noteDetailUrl);
                    }
                }
            });
        }

        noteEditWebView = (WebView)findViewById(R.id.noteWebView);
        imgBackBtn = (ImageView)findViewById(R.id.img_left);
        imgBackBtn.setOnClickListener(this);

        imgReloadNoteBtn = (ImageView)findViewById(R.id.img_reloadNote);
        imgReloadNoteBtn.setOnClickListener(this);

        imgSubmitBtn = (ImageView)findViewById(R.id.img_submitNote);
        imgSubmitBtn.setOnClickListener(this);

        txtTitle = (TextView)findViewById(com.xx.base.R.id.tv_title);
        txtTitle.setText(getResources().getString(R.string.txt_take_note_online));
    }

    private void initWebView(){

        WebSettings webSettings = noteEditWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//设置是否显示缩放按钮
        webSettings.setSupportZoom(true);//设置可以支持缩放
        webSettings.setJavaScriptEnabled(true);//支持js
        // The page's updateCourseNote() reports its save to JsResultAndroidCallback.
        noteEditWebView.addJavascriptInterface(new JsResultToJava(), "JsResultAndroidCallback");

        // At this point in onCreate initData has not run yet, so noteDetailUrl still holds its
        // initial null; the page itself is loaded by initData.
        noteEditWebView.loadUrl(noteDetailUrl);

        // Each page load is bracketed by showDialogView when it starts and hideDialogView when it
        // finishes.
        noteEditWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showDialogView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideDialogView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Builds the edit page URL as server base + edit path + "?data=" + the request model as JSON,
     * passed through StringUtil.getPostUrl, then loads it. The current token is read again on
     * every call, so every load made from here sends fresh credentials.
     */
    private void initData(){
        NoteDetailReqModel model = new NoteDetailReqModel();
        model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        model.setCourseNoteId(courseNoteId);
        noteDetailUrl = getString(R.string.Url_Server)+getString(R.string.EditNoteWebView)+"?data="+ StringUtil.getPostUrl(ModelParser.toJson(model));
        // Logs only the server base and edit path, so the data part carrying the token is left out
        // of the log.
        LogUtil.e("TakesNoteActivityWV", getString(R.string.Url_Server)+getString(R.string.EditNoteWebView));
        noteEditWebView.loadUrl(noteDetailUrl);
    }

    /**
     * 未知网络时隐藏网页并显示提示界面，否则显示网页
     */
    protected void isShowNetWorkUnKnownNoCache() {
        // Leaves visibility untouched until both the web view and the placeholder layout have been
        // found.
        if(noteEditWebView != null && rLytUnKnown != null){
            // Only the exact type string "unknown" swaps in the placeholder; every other value
            // shows the page.
            if(NetworkUtil.getNetWorkType(TakesNoteActivityWV.this).equals("unknown")){//未知网络
                noteEditWebView.setVisibility(View.GONE);
                rLytUnKnown.setVisibility(View.VISIBLE);
            }else{
                noteEditWebView.setVisibility(View.VISIBLE);
                rLytUnKnown.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.e("TakesNoteActivityWV", "---onResume");
        // Loads the page only if it has not been built yet, so unsaved edits survive a resume.
        if (noteDetailUrl == null) {
            initData();
        }
    }

    class JsResultToJava{

        // Called by the page on a background thread: "1" when the note was saved.
        @JavascriptInterface
        public void jsMethodResultCallback(String resultCallBack){
            runOnUiThread(() -> {
                // Null or any value other than "1" falls through to the failure toast and keeps
                // the screen open. The check cannot throw on null because the literal is the
                // receiver.
                if ("1".equals(resultCallBack)) {
                    ToastManager.show(TakesNoteActivityWV.this,"保存成功");
                    finish();
                } else {
                    ToastManager.show(TakesNoteActivityWV.this,"保存失败");
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        if(v == null)return;
        switch (v.getId()){
            // Closes the screen without calling the page's updateCourseNote().
            case R.id.img_left:
                LogUtil.e("TakesNoteActivityWV", "---onClick---R.id.img_left");
                finish();
                break;
            case R.id.img_reloadNote:
                LogUtil.e("TakesNoteActivityWV", "---onClick---R.id.img_reloadNote");
                // Rebuilds the URL with the current token and reloads the page from the server.
                initData();
                break;
            case R.id.img_submitNote:
                LogUtil.e("TakesNoteActivityWV", "---onClick---R.id.img_submitNote");
                // Calls the page's own updateCourseNote() script; its result comes back through
                // JsResultToJava.
                noteEditWebView.loadUrl("javascript:updateCourseNote()");
                break;
        }
    }
}
