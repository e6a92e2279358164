/*
 * Shows a message's detail page in a WebView and offers removing it from the user's collection.
 * initView, initData and initWebView must run in that order: initView finds the WebView, initData
 * builds noteDetailUrl from intent extras and the stored token and loads it, and initWebView
 * configures the view and attaches a client. The client sends one live-room link to toRoom, which
 * fetches a live code over Retrofit-style Rx and enters the room through the live SDK. The title
 * bar's right menu appears only for collected items; it sends a delete request through the base
 * class's sendRequest, and the outcome returns through onResponseSucceed or onResponseFailed,
 * filtered by request model type.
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
import android.widget.Toast;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.taltaren.R;
import com.taltaren.ac.livedetail.bean.LiveCodeContent;
import com.taltaren.http.Api;
import com.taltaren.http.DObserver;
import com.taltaren.http.EncryptInterceptor;
import com.taltaren.http.GsonUtil;
import com.taltaren.http.Resp;
import com.taltaren.view.LollipopFixedWebView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.bases.utils.ToastUtil;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.mypersonalcenter.network.reqmodels.DelCollectReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.InforMationDetailReqModel;
import seldara.models.mypersonalcenter.network.respmodels.AddCollectRespModel;

import okhttp3.OkHttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息详情
 */
public class InforMationDetailActivity extends BaseAnimActivity implements Titlebar.TitleBarListener,View.OnClickListener{
	private Titlebar titlebar;
	private LollipopFixedWebView inforMationWebView;
	/**
	 * Built once in initData and reused by the reload button, so a reload requests the same page
	 * and query again.
	 */
	String  noteDetailUrl = null;

	private Bundle bundle;
	/**
	 * Set only when the screen opens with isCollect_True; otherwise it stays 0, and the right menu
	 * that would send it is hidden.
	 */
	private long cid;
	private Button btnUnknowReload;// “无网络时所看见提示丢失网络的图片下面的按钮”
	private RelativeLayout rLytUnKnown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTransparentStyle();// 处理状态栏的样式
		setContentView(R.layout.activity_infomation);
		onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
		loading = (RelativeLayout) findViewById(R.id.loading);
		// Order matters: initView finds the WebView that initData loads into, and initData must
		// set noteDetailUrl before initWebView loads it again.
		initView();
		initData();
		initWebView();

		// These views are looked up only after the page has started loading, which is why
		// isShowNetWorkUnKnownNoCache checks both for null.
		rLytUnKnown = (RelativeLayout) findViewById(R.id.rLyt_unknown);
		btnUnknowReload = (Button) findViewById(R.id.btn_unknow_reload);
		if (btnUnknowReload != null) {
			btnUnknowReload.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (inforMationWebView != null) {
						// Reloads the URL from initData rather than the last visited page, so
						// links followed inside the view are not restored.
						inforMationWebView.loadUrl(noteDetailUrl);
					}
				}
			});
		}

	}
	
	private void initView(){
		// 标题栏初始化
		Titlebar.setTitleBarListener(this);
		titlebar = (Titlebar)findViewById(R.id.titleBar);
		Titlebar.updateMiddleContent("消息详情");
		// The caller must supply the isCollect extra, or equals is called on null and throws; when
		// it is isCollect_True, NoticeId must be a decimal long string or parseLong throws.
		String isCollect = getIntent().getStringExtra("isCollect");
		if (isCollect.equals("isCollect_True")) {
			titlebar.rightMenu.setVisibility(View.VISIBLE);
			cid = Long.parseLong(getIntent().getStringExtra("NoticeId"));
		} else {
			titlebar.rightMenu.setVisibility(View.GONE);
		}
		
		inforMationWebView = (LollipopFixedWebView)findViewById(R.id.inforMationWebView);
	}
	
	private void initData(){
		InforMationDetailReqModel reqModel = new InforMationDetailReqModel();
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		// ExchangeId arrives as a string and must parse as an int; IsSend is read with getInt,
		// which gives 0 when the extra is absent.
		reqModel.setGroupId(Integer.parseInt(getIntent().getExtras().getString("ExchangeId")));
		reqModel.setIsSend(getIntent().getExtras().getInt("IsSend"));
		// The request model is turned into JSON, passed through StringUtil.getPostUrl and appended
		// as the data query parameter, so the page is fetched by a plain WebView GET instead of
		// through sendRequest.
		noteDetailUrl = getString(R.string.Url_Server) +  getString(R.string.MyPersonCenter_infomation_WebView)+"?data="+ StringUtil.getPostUrl(ModelParser.toJson(reqModel));
		inforMationWebView.loadUrl(noteDetailUrl);

	}
	
	private void initWebView(){
		WebSettings webSettings = inforMationWebView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);//设置缩放按钮
		webSettings.setSupportZoom(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		inforMationWebView.loadUrl(noteDetailUrl);
		inforMationWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Each page load, including links followed inside the view, shows the loading
				// dialog until onPageFinished hides it.
				showDialogView();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				hideDialogView();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only this live-room path is intercepted; its roomId query value is read and the
				// page itself is never loaded.
				if (url.startsWith("http://main.example/myLive/toOnliveRoom.do")) {
					String s = StringUtil.getValueByName(url, "roomId");
					// A value such as "123" gives 123, and "12.7" is truncated to 12 by intValue;
					// a non-numeric value throws NumberFormatException.
					BigDecimal roomId = new BigDecimal(s);
					toRoom(roomId.intValue());
					return true;
				} else {
					// All other links load in this same WebView; returning true keeps the system
					// from also opening them.
					view.loadUrl(url);
					return true;
				}

			}
		});
	}



	private void toRoom(int roomId) {
		// The second connectTimeout call replaces the first, so the connect timeout ends up 20 s,
		// like the read timeout; a new client with EncryptInterceptor is built on every call.
		OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS).connectTimeout(1000 * 20, TimeUnit.MILLISECONDS)//设置超时时间
				.readTimeout(1000 * 20, TimeUnit.MILLISECONDS)
				.retryOnConnectionFailure(true)
				.addInterceptor(new EncryptInterceptor());
		Map<String, Object> map = new HashMap<>();
		map.put("roomId", roomId);
		// The request runs on the IO scheduler, and the callbacks below run on the main thread, so
		// they may show toasts and start activities directly.
		Api.getInstance(mBuilder.build()).getcode(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DObserver<Resp>() {
					@Override
					public void onFailure(int code, String message) {
						ToastUtil.showShort(InforMationDetailActivity.this, message);
					}

					@Override
					public void onSuccess(Resp response) {
						// Content is serialized back to JSON and parsed again into
						// LiveCodeContent, because getContent returns a generic object.
						String json = GsonUtil.gsonString(response.getContent());
						LiveCodeContent liveCodeContent = GsonUtil.gsonToBean(json, LiveCodeContent.class);
						String liveCode = liveCodeContent.getLiveCode();
						// This static SDK field is set before entering, so it also applies to any
						// later room entry in the process.
						LiveSDK.deployType = LPConstants.LPDeployType.Product;
						// The room id goes back to the SDK as a string, and any message the SDK
						// reports is shown as a short toast.
						LiveSDKWithUI.enterRoomWithVerticalTemplate(InforMationDetailActivity.this, liveCode, roomId + "", s -> Toast.makeText(InforMationDetailActivity.this, s, Toast.LENGTH_SHORT).show());
					}

					@Override
					public void onToLogin() {
						// A response that requires login logs the user out instead of showing an
						// error.
						LogOutUtil.logOut(InforMationDetailActivity.this);
					}
				});
	}
	
	// 事件监听
	private void initListener() {
		inforMationWebView.setOnClickListener(this);
	}

	@Override
	protected void finishNow() {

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
		// Passes false before sending so the base class's request dialog handling is not
		// suppressed for this delete.
		setHideRequestDialog(false);
		String url = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_DelCollect);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setKeyOfJsonData("data");
		params.setTimeoutValues(new int[] { -1, 8000 });
		DelCollectReqModel reqModel = new DelCollectReqModel();
		reqModel.setCid(cid);
		// The delete request carries cid from the NoticeId extra, type 3 and the current token,
		// sent as form data under the key data.
		reqModel.setType(3);
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		// The response is parsed as AddCollectRespModel, and its result arrives in
		// onResponseSucceed or onResponseFailed below.
		sendRequest(RequestWrapper.newInstance(url, reqModel, params),
				ResponseWrapper.newInstance(AddCollectRespModel.class, null, null));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 由于Java的多态性，子类重写父类的方法后，在运行时，运行的是子类重写后的方法
	 */
	@Override
	public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isLocalData) {
		super.onResponseSucceed(requestModel, responseModel, isLocalData);
		// The base class handles every response first; only the collection delete shows a success
		// toast here.
		if (requestModel instanceof DelCollectReqModel) {
			ToastManager.show(getApplicationContext(), "取消收藏成功");
		}
	}

	/**
	 * 由于Java的多态性，子类重写父类的方法后，在运行时，运行的是子类重写后的方法
	 */
	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
		super.onResponseFailed(requestModel, accessResult);
		if (requestModel instanceof DelCollectReqModel) {
			// Failure content is shown only when it is a String; other content types produce no
			// message from this screen.
			Object obj = accessResult.getContent();
			if (obj instanceof String) {
				String errorContent = (String) obj;
				ToastManager.show(getApplicationContext(), errorContent);
			}
		}
	}

	protected void isShowNetWorkUnKnownNoCache() {
		if (inforMationWebView != null && rLytUnKnown != null) {
			String netWorkType = NetworkUtil.getNetWorkType(this);
			// Only the exact type "unknown" swaps the WebView for the offline layout; any other
			// type shows the page again.
			if (netWorkType.equals("unknown")) {
				inforMationWebView.setVisibility(View.GONE);
				rLytUnKnown.setVisibility(View.VISIBLE);
			} else {
				inforMationWebView.setVisibility(View.VISIBLE);
				rLytUnKnown.setVisibility(View.GONE);
			}
		}
	}
}
