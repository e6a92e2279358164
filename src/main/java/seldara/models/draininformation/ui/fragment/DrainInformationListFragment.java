/*
 * Shows one of four kinds of list page in a WebView, chosen by the integer stored in the
 * fragment's arguments under DATA_TYPE, and lets the user search it, pull it to refresh and open
 * its entries. onCreateView reads that type before it builds the views, so the search hint, the
 * search type flag and the start URL all follow it. onStart builds the start URL from a string
 * resource plus a "?data=" query made from the user's token serialized to JSON. Links tapped in
 * the page open in DrainInformationActivity rather than in this WebView. After each page load the
 * cookies are checked, and a matching status cookie sends the user to LoginAty and finishes the
 * host activity.
 */
package seldara.models.draininformation.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.taltaren.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import seldara.bases.MainApplication;
import seldara.bases.activities.LoginAty;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.StringUtil;
import seldara.models.draininformation.network.reqmodels.LZXListWebReq;
import seldara.models.draininformation.ui.CustomWebView;
import seldara.models.draininformation.ui.activity.DrainInformationActivity;

public class DrainInformationListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	private CustomWebView webView_drainlist = null;
	private RelativeLayout rLytUnKnown = null;
	private Button btnUnknowReload = null;
	/**
	 * Public flag that is set to false whenever a link in the page is intercepted; nothing shown
	 * here sets it to true.
	 */
	public boolean isEnter = false;
	private EditText webview_editText = null;
	private SwipeRefreshLayout swipeRefreshLayout = null;
	/** 加载失败的页面地址，下拉刷新时重新加载 */
	private String failedUrl = null;
	/** 用来标识数据类型：财务资讯 */
	public static final int DATA_TYPE_FINANCIAL = 1;
	/** 用来标识数据类型：案例 */
	public static final int DATA_TYPE_CASE = 2;
	/** 用来标识数据类型：问题 */
	public static final int DATA_TYPE_QUESTION = 3;
	/** 用来标识数据类型：名词词条 */
	public static final int DATA_TYPE_ENTRY = 4;
	/**
	 * Arguments key read with getInt, which gives 0 when the key is absent; 0 matches no constant,
	 * so it takes every else branch: the entry hint, flag "F" and URL_ENTRY.
	 */
	public static final String DATA_TYPE = "data_type";
	/** 当前页面的数据类型，默认是财务资讯 */
	private int currentDataType = DATA_TYPE_FINANCIAL;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.knowledge_fragment, container, false);
		// getArguments() returns null when no Bundle was set, so the fragment must be created with
		// arguments. This must run before initViews, because the hint depends on it.
		currentDataType = getArguments().getInt(DATA_TYPE);
		// loading is inherited from BaseFragment and is assigned here.
		loading = (RelativeLayout) view.findViewById(R.id.loading);
		// initViews must come first, because the listeners set up in initWebView use the refresh
		// layout and the WebView that it looks up.
		initViews(view);
		initWebView();
		rLytUnKnown = (RelativeLayout) view.findViewById(R.id.rLyt_unknown);
		btnUnknowReload = (Button) view.findViewById(R.id.btn_unknow_reload);
		if (btnUnknowReload != null) {
			btnUnknowReload.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
		}
		return view;
	}

	/**
	 * Scrolls back by the current offset so that scrollY ends at 0, then hides the keyboard. Each
	 * step has its own try, so an exception in the first does not skip the second.
	 */
	public void scrollKnowledgeContainerToTop() {
		try {
			if (webView_drainlist.getScrollY() > 0) {
				webView_drainlist.scrollBy(0, -webView_drainlist.getScrollY());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			InputMethodManager imm = (InputMethodManager) webview_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			webview_editText.clearFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化控件
	 * 
	 * @param view
	 */
	private void initViews(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.str);
        swipeRefreshLayout.setOnRefreshListener(this);
		webView_drainlist = (CustomWebView) view.findViewById(R.id.webView_drainlist);
		webview_editText = (EditText) view.findViewById(R.id.webview_editText);
		// Types 1, 2 and 3 get their own hint; any other value gets the entry hint.
		if (currentDataType == DATA_TYPE_FINANCIAL) {// 财务资讯
			webview_editText.setHint("搜索您感兴趣的建工资讯");
		} else if (currentDataType == DATA_TYPE_CASE) {
			webview_editText.setHint("搜索您感兴趣的案例");
		} else if (currentDataType == DATA_TYPE_QUESTION) {
			webview_editText.setHint("搜索您感兴趣的问题");
		} else {
			webview_editText.setHint("搜索您感兴趣的词条");
		}
		webview_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is consumed. Returning false for other actions leaves
				// them to the default editor handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) webview_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					String theUrl = StringUtil.getUrlByRes(getActivity(), R.string.URL_SEARCH);
					LZXListWebReq reqModel = new LZXListWebReq();
					reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
					// Maps 2 to "A", 3 to "Q" and 4 to "C". Unlike the hint and the start URL, the
					// fallback here is "F", which covers type 1 and any unknown value.
					if (currentDataType == DATA_TYPE_CASE) {
						reqModel.setTypeflag("A");
					} else if (currentDataType == DATA_TYPE_QUESTION) {
						reqModel.setTypeflag("Q");
					} else if (currentDataType == DATA_TYPE_ENTRY) {
						reqModel.setTypeflag("C");
					} else {
						reqModel.setTypeflag("F");
					}
					String resourcetypename = webview_editText.getText().toString();
					String encodedName = null;
					try {
						// The query is percent-encoded as UTF-8 before it goes into the model, so
						// "a b" becomes "a+b".
						encodedName = URLEncoder.encode(resourcetypename, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					reqModel.setResourcetypenamemohu(encodedName);
					String data = "?data=" + StringUtil.getPostUrl(ModelParser.toJson(reqModel));
					String searchUrl = theUrl + data;
					// Results replace the list in the same WebView, so the back handling in
					// onKeyDown can return to the list.
					webView_drainlist.loadUrl(searchUrl);
					return true;
				}
				return false;
			}
		});
		webview_editText.clearFocus();
	}

	/**
	 * 初始化 WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		WebSettings webSettings = webView_drainlist.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 只有页面在顶部时才允许下拉刷新
		webView_drainlist.addScrollChangeListener((l, t, oldl, oldt) -> {
			// Pull-to-refresh is enabled only at vertical offset 0, so a downward drag in a
			// scrolled page scrolls the page instead.
			if (t != 0) {
				swipeRefreshLayout.setEnabled(false);

			} else {
				swipeRefreshLayout.setEnabled(true);
			}
		});
		webView_drainlist.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
                // Any finished load ends a refresh spinner started by onRefresh.
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
				CookieSyncManager.createInstance(MainApplication.getContext().getApplicationContext());
				CookieManager cookieManager = CookieManager.getInstance();
				String cookieStr = cookieManager.getCookie(url);
				// Only whether a cookie exists is logged, never its contents.
				LogUtil.i("Cookie", "onPageFinished cookie present :" + !TextUtils.isEmpty(cookieStr));
				CookieSyncManager.getInstance().sync();
				if (!TextUtils.isEmpty(cookieStr)) {
					String[] cookieArray = cookieStr.split(";");
					for (String cookie : cookieArray) {
						// Each "; "-split pair is tested by substring, so " theStatusCode=222"
						// still matches despite its leading space. The break makes sure the login
						// screen is started only once.
						if (cookie.contains("theStatusCode") && cookie.contains("222")) {
							webView_drainlist.setVisibility(View.INVISIBLE);
							Intent intent = new Intent(getActivity(), LoginAty.class);
							startActivity(intent);
							getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
							getActivity().finish();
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
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every navigation the page starts is handed to DrainInformationActivity with the
				// "url" and "DATA_TYPE" extras. Note that the extra key is the literal
				// "DATA_TYPE", not the constant's value. Returning true keeps this WebView on the
				// list page.
				isEnter = false;
				Intent intent = new Intent(getActivity(), DrainInformationActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("DATA_TYPE", currentDataType);// 将该数据传过去在子Activity中使用
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError errrorResponse) {
				super.onReceivedError(view, request, errrorResponse);
				// Failed subresources such as images are ignored. For a main-frame failure the URL
				// is kept and about:blank replaces the error page, and onRefresh recognizes that
				// state.
				if (request.isForMainFrame()) {
					failedUrl = request.getUrl().toString();
					view.loadUrl("about:blank");
					swipeRefreshLayout.setRefreshing(false);
				}
			}

		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs each time the fragment starts, so the list reloads from its start URL and replaces
		// any search results then shown.
		webLoadByPostUrl();
	}

	/**
	 * The four branches differ only in the URL resource and the log tag. Type 0, or any value
	 * above 4, loads URL_ENTRY. The log shows the base URL only, without the token query.
	 */
	private void webLoadByPostUrl() {
		if (currentDataType == DATA_TYPE_FINANCIAL) {// 财务资讯
			String theUrl = StringUtil.getUrlByRes(getActivity(), R.string.URL_FINANCIAL);
			LZXListWebReq reqModel = new LZXListWebReq();
			String tokenstr = MainApplication.loadUserInfo().getTokenStr();
			reqModel.setTokenStr(tokenstr);
			String data = "?data=" + StringUtil.getPostUrl(ModelParser.toJson(reqModel));
			String dataUrl = theUrl + data;
			LogUtil.e("1-DrainInformationListFragment", theUrl);
			webView_drainlist.loadUrl(dataUrl);
		} else if (currentDataType == DATA_TYPE_CASE) {

			String theUrl = StringUtil.getUrlByRes(getActivity(), R.string.URL_CASE);
			LZXListWebReq reqModel = new LZXListWebReq();
			String tokenstr = MainApplication.loadUserInfo().getTokenStr();
			reqModel.setTokenStr(tokenstr);
			String data = "?data=" + StringUtil.getPostUrl(ModelParser.toJson(reqModel));
			String dataUrl = theUrl + data;
			LogUtil.e("2-DrainInformationListFragment", theUrl);
			webView_drainlist.loadUrl(dataUrl);
		} else if (currentDataType == DATA_TYPE_QUESTION) {
			String theUrl = StringUtil.getUrlByRes(getActivity(), R.string.URL_QUESTION);
			LZXListWebReq reqModel = new LZXListWebReq();
			String tokenstr = MainApplication.loadUserInfo().getTokenStr();
			reqModel.setTokenStr(tokenstr);
			String data = "?data=" + StringUtil.getPostUrl(ModelParser.toJson(reqModel));
			String dataUrl = theUrl + data;

			LogUtil.e("3-DrainInformationListFragment", theUrl);

			webView_drainlist.loadUrl(dataUrl);
		} else {
			String theUrl = StringUtil.getUrlByRes(getActivity(), R.string.URL_ENTRY);
			LZXListWebReq reqModel = new LZXListWebReq();
			String tokenstr = MainApplication.loadUserInfo().getTokenStr();
			reqModel.setTokenStr(tokenstr);
			String data = "?data=" + StringUtil.getPostUrl(ModelParser.toJson(reqModel));
			String dataUrl = theUrl + data;

			LogUtil.e("4-DrainInformationListFragment", theUrl);

			webView_drainlist.loadUrl(dataUrl);
		}
	}

	// 拦截返回键，实现页面的回退
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The field is null before onCreateView has run.
		if (webView_drainlist == null) {
			return false;
		}

		// The back key is consumed only when the WebView has history; returning false leaves the
		// key to the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView_drainlist.canGoBack()) {
				webView_drainlist.goBack();// 返回上一页面
				return true;
			}
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears focus so the search box does not bring the keyboard back up when the fragment
		// resumes.
		webview_editText.clearFocus();
		MainApplication.getIsMessage().equals("0");
	}

	@Override
	public void onRefresh() {
        // Example: the list URL fails, so failedUrl is set and the view shows about:blank; a pull
        // reloads that URL and clears failedUrl. If it fails again, onReceivedError stores it
        // again. In every other case the current page is reloaded.
        if (failedUrl != null && "about:blank".equals(webView_drainlist.getUrl())) {
            String url = failedUrl;
            failedUrl = null;
            webView_drainlist.loadUrl(url);
        } else {
            webView_drainlist.reload();
        }
	}
}
