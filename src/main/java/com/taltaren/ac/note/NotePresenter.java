/*
 * Owns the web view behind the note page. init creates a LollipopFixedWebView, places it hidden in
 * the given container, configures JavaScript, DOM storage and caching, and loads the URL. The
 * chrome client feeds load progress into the progress bar and swaps the bar for the page once
 * progress reaches 99. onDestroy unloads, clears, detaches and destroys that same view. init must
 * run before onDestroy or back, because both dereference webView.
 */
package com.taltaren.ac.note;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.taltaren.http.Api;
import com.taltaren.mvc.BasePresenterImpl;
import com.taltaren.view.LollipopFixedWebView;

import javax.inject.Inject;

public class NotePresenter extends BasePresenterImpl<NoteContract.View> implements NoteContract.Presenter {
    private static final String TAG = NotePresenter.class.getSimpleName();
    private Api api;

    /**
     * This is null until init runs, and null again after onDestroy.
     */
    private LollipopFixedWebView webView;

    @Inject
    public NotePresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(RelativeLayout rlRoot, String url1, ProgressBar webPro) {
        // WebView reports progress on a 0 to 100 scale, so setting the bar's max to 100 lets the
        // reported values go straight into setProgress.
        webPro.setMax(100);
        webView = new LollipopFixedWebView(mView.getContext());
        // The view stays hidden until loading is nearly done, so the progress bar is shown instead
        // of a partly drawn page.
        webView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        rlRoot.addView(webView);
        // Remote debugging follows the app's debuggable flag: it is on for a build with
        // FLAG_DEBUGGABLE set and off otherwise.
        LollipopFixedWebView.setWebContentsDebuggingEnabled((mView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // 设置支持 JavaScript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, which gives an 8 MB application cache limit.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = mView.getContext().getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e(TAG, "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
                webPro.setProgress(newProgress);
                // The threshold is 99, so a report of either 99 or 100 hides the bar and reveals
                // the page. Any later reports just repeat the same visibility calls.
                if (newProgress >= 99) {
                    // 加载完成：隐藏进度条，显示网页
                    webPro.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> {
                    }, 500);
                }
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the web view load tapped links itself instead of handing
                // them to another app.
                return false;
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url1);
    }

    @Override
    public void onDestroy() {
        webView.loadUrl(null);
        webView.clearCache(true);
        // The view is detached from its parent before destroy, so the container no longer holds a
        // destroyed view.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
        // Later calls to back or onDestroy need a fresh init to recreate the view.
        webView = null;
    }

    @Override
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }
}
