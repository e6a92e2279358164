/*
 * Shows one notice inside a WebView. The launching intent supplies the notice id and a collect
 * flag, and onCreate builds a server URL whose data query parameter carries the token and id as
 * JSON, which the WebView then loads. A WebViewClient shows the base loading view while each page
 * starts, hides it when the page finishes, and keeps followed links in the same view. A reload
 * button on the offline panel loads the same URL again, and a network check swaps that panel with
 * the WebView.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.mypersonalcenter.network.reqmodels.DelCollectReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.NoticeDetailReqModel;

public class NoticeDetailActivity extends BaseAnimActivity implements Titlebar.TitleBarListener{
	private Titlebar titlebar;
	private WebView noticeWebView;
	private long cid;
	//=============未知网络断线提示页面开始=============
    private RelativeLayout rLytUnKnown;
    private Button btnUnknowReload;
    //=============未知网络断线提示页面结束=============
	private Bundle bundle;
	/**
	 * 推送公告URL
	 */
	String noteDetailUrl = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTransparentStyle();
		setContentView(R.layout.activity_notice);
		onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
		loading = (RelativeLayout) findViewById(R.id.loading);

	
		// initView must run first so noticeWebView exists, and initData must run before
		// initWebView so noteDetailUrl is built when loadUrl is called.
		initView();
		
		initData();
		
		initWebView();
		
		//=============未知网络断线提示页面开始=============
		rLytUnKnown = (RelativeLayout) findViewById(R.id.rLyt_unknown);
        btnUnknowReload = (Button) findViewById(R.id.btn_unknow_reload);
        // The null check lets a layout without the reload button still open.
        if(btnUnknowReload != null)
        {
        	btnUnknowReload.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if(noticeWebView != null)
					{
						// Reloads the URL built once in initData; the token and notice id in it
						// are not rebuilt.
						noticeWebView.loadUrl(noteDetailUrl);
					}
					
				}
			});
        }
        //=============未知网络断线提示页面结束=============
	}
	
	
	private void initView() {
		Titlebar.setTitleBarListener(this);
		titlebar = (Titlebar) findViewById(R.id.titleBar);
		Titlebar.updateMiddleContent("公告详情");
		// The isCollect extra is read without a null check, so the launching intent must supply
		// it; only the exact value isCollect_True changes the title and shows the right menu.
		String isCollect =  getIntent().getStringExtra("isCollect");
		if(isCollect.equals("isCollect_True"))
		{
			Titlebar.updateMiddleContent("消息");
			titlebar.rightMenu.setVisibility(View.VISIBLE);
		}else 
		{
			titlebar.rightMenu.setVisibility(View.GONE);
		}
		// NoticeId arrives as a decimal string; a non-numeric value makes parseLong throw during
		// onCreate.
		cid = Long.parseLong(getIntent().getStringExtra("NoticeId"));
		noticeWebView = (WebView) findViewById(R.id.noticeWebView);
	}
	
	private void initData() {
		NoticeDetailReqModel reqModel = new NoticeDetailReqModel();
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		// The same NoticeId string is parsed again as an int, so ids must also fit in 32 bits.
		reqModel.setNoticeId(Integer.parseInt(getIntent().getExtras().getString("NoticeId")));
		
		// The request model is serialized to JSON, passed through StringUtil.getPostUrl, and
		// appended as the data query parameter to the server base plus the notice page path.
		noteDetailUrl = getString(R.string.Url_Server) +getString(R.string.MyPersonCenter_Affiche_WebView) + "?data="+StringUtil.getPostUrl(ModelParser.toJson(reqModel));
	}
	
	private void initWebView() {
		WebSettings webSettings = noticeWebView.getSettings();
		
		//设置webview推荐使用的窗口  
		webSettings.setUseWideViewPort(true);  
		//设置webview加载的页面的模式  
		webSettings.setLoadWithOverviewMode(true); 
		
        webSettings.setBuiltInZoomControls(true); // 使页面支持缩放  
        webSettings.setSupportZoom(true);
		
        webSettings.setDisplayZoomControls(false);  
        webSettings.setJavaScriptEnabled(true);  
		
		noticeWebView.loadUrl(noteDetailUrl);
		
		noticeWebView.setWebViewClient(new WebViewClient(){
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
				view.loadUrl(url);  	
				return true;  	
			} 
		});
	}
	@Override
	public void leftMenu() {
		finish();
	}
	@Override
	public void middle() {}
	@Override
	public void rightMenu() {}

	@Override
	public void onResponseSucceed(RequestModel requestModel,ResponseModel responseModel, boolean isDirectlyCache) {
		super.onResponseSucceed(requestModel, responseModel, isDirectlyCache);
		
		// Only a DelCollectReqModel success gets a toast; other responses are left to the base
		// class.
		if(requestModel instanceof DelCollectReqModel){
			ToastManager.show(getApplicationContext(), "取消收藏成功");
		}
	}

	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult result) {
		super.onResponseFailed(requestModel, result);
		if(requestModel instanceof DelCollectReqModel){
		}
	}

	@Override
	protected void finishNow() {}


	/**
     * 判断当前网络类型，当为无网络状态时，且无缓存时进行相关的提示
     */
    protected void isShowNetWorkUnKnownNoCache()
    {
        if(noticeWebView != null && rLytUnKnown != null)
        {
            // When NetworkUtil reports the type unknown, the WebView is hidden and the offline
            // panel with its reload button is shown; otherwise the WebView is shown and the panel
            // is hidden.
            if(NetworkUtil.getNetWorkType(this).equals("unknown"))
            {
            	noticeWebView.setVisibility(View.GONE);
            	rLytUnKnown.setVisibility(View.VISIBLE);
            }else
            {
            	noticeWebView.setVisibility(View.VISIBLE);
            	rLytUnKnown.setVisibility(View.GONE);
            }
        }
    }
}
