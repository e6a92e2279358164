/*
 * The app's Application class: it sets up app-wide services at startup and keeps process-wide user
 * state. onCreate runs a fixed sequence: video and crash SDKs, player options, the static context
 * and instance, the dependency component, logging, the download folder, network settings, the
 * UserInfo preference file, the Wi-Fi setting and the image loader. Static helpers save and load
 * the logged-in user and a few string flags through that preference file and a cached UserInfo, so
 * they need onCreate to have run first. The instance also keeps a temporary photo list and a
 * knowledge-permission int, both in memory only.
 */
package seldara.bases;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.common.util.storage.FileUtil;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.tencent.bugly.Bugly;
import com.taltaren.R;
import com.taltaren.mul.ApiModule;
import com.taltaren.mul.AppComponent;
import com.taltaren.mul.AppModule;
import com.taltaren.mul.DaggerAppComponent;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.uiv6.ccvideo.CVideoApplication;
import seldara.models.mypersonalcenter.network.imgmodels.ImageModel;

public class MainApplication extends BaseApplication {

	/**
	 * These are keys in the UserInfo preference file. saveUserInfo writes each one and
	 * loadUserInfo reads it back, so renaming a key makes previously saved values load as
	 * defaults.
	 */
	private static final String KEY_TOKEN = "token";
	private static final String KEY_DEPTNAME = "deptName";
	private static final String KEY_USERNAMECHANGED = "USERNAMECHANGED";
	private static final String KEY_PHONENUM = "phoneNum";
	private static final String KEY_CREDITS = "credits";
	private static final String KEY_FIRSTLOGIN = "firstlogin";
	private static final String KEY_INTEGRAL = "integral";
	private static final String KEY_ORGNAME = "orgName";

	private static final String KEY_USERNAME = "username";

	private static final String KEY_PARAMETERURL_S = "parameterUrl_s";
	private static final String KEY_PARAMETERURL_B = "parameterUrl_b";

	private static final String KEY_POSITIONNAME = "positionName";

	private static final String KEY_CUSTOMLOGINNAME = "customLoginName";

	private static final String KEY_LONGINUSERNAMETYPE = "longinusernametype";

	private static final String KEY_VCODE = "vCode";

	private static final String KEY_LOGIN_NAME = "loginName";

	private static final String KEY_USERINFOID = "userInfoId";

	private static final String KEY_MOBILEIMEI = "mobileImei";
	private static final String KEY_MOBILEMAC = "mobileMac";
	/**
	 * Holds the string "false" after saveGuide runs; before that, getGuide returns "".
	 */
	private static final String KEY_ISGUIDESHOW = "guideShow";
	private static final String KEY_ISREQUEST = "isRequest";

	private static final String KEY_MESSAGE = "isMessage";
	
	private static final String KEY_KNOWLEDGE_PERMISSION = "knowledge_permission";

	/**
	 * Assigned in onCreate. getInstance and getsInstance both return it, and both give null before
	 * that point.
	 */
	private static MainApplication mApp;

	private static Context appContext;

	/**
	 * Null until onCreate opens the UserInfo file. Every static save and get method dereferences
	 * it, so none can run before Application.onCreate.
	 */
	private static SharedPreferences sp;

	/* 已登录的用户信息的对象实例 */
	private static UserInfo userInfo;

	/**
	 * Built by initCompoent during onCreate. getAppComponent returns null before then.
	 */
	private AppComponent appComponent; 
	
	/**
	 * Kept in memory only and starts at 0. It is separate from the knowledge permission persisted
	 * with the user info.
	 */
	private int haveKnowledgePer = 0;

	/**
	 * The builder is given a fresh ApiModule and an AppModule holding this application.
	 */
	private void initCompoent() {
		appComponent = DaggerAppComponent.builder()
				.apiModule(new ApiModule())
				.appModule(new AppModule(this))
				.build();
	}

	public static MainApplication getsInstance(){
		return mApp;
	}

	public AppComponent getAppComponent(){
		return appComponent;
	}

	protected void init() {
		appContext = getApplicationContext();
	}

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// attachBaseContext runs before onCreate, so MultiDex is installed before any SDK setup
		// below.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// CVideo SDK
        CVideoApplication.onCreate(this);
		// bugly 错误上报
		Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

		// 开启精确seek
		VideoOptionModel videoOptionModel =
				new VideoOptionModel(4, "enable-accurate-seek", 1);

		// GSYVideoManager receives a one-element option list containing only the accurate-seek
		// option.
		List<VideoOptionModel> list = new ArrayList<>();
		list.add(videoOptionModel);
		GSYVideoManager.instance().setOptionModelList(list);

		// Application.onCreate runs once per process, so this logs each process's id at error
		// level.
		Log.e("Application-Process:", android.os.Process.myPid()+"=========");
		init();

		// getInstance and getsInstance return null until this line, so nothing earlier in onCreate
		// can use them.
		mApp = this;

		initCompoent();

		// When the isPublish boolean resource is true, log printing is switched off.
		if (getResources().getBoolean(R.bool.isPublish)) {
			LogUtil.disablePrintLog();
		}

		FileUtil.makeDirs(Constants.DOWNLOADPATH);

		setCachedNetServiceDefaultSecurityConfig(SecurityConfig
				.newInstance(0));

		// 将200添加为网络请求成功的状态码
		ArrayList<Integer> statusCodeList = new ArrayList<Integer>();
		statusCodeList.add(200);
		NetAccessResult.addExtraSuccessStatusCodes(statusCodeList);

		// From this point on, the static user-info and flag helpers can read and write.
		sp = getSharedPreferences(Constants.SP_NAME_USERINFO,
				Context.MODE_PRIVATE);

		// Runs on every start, so the stored only-Wi-Fi setting becomes true each launch and any
		// earlier value is overwritten. It must stay after mApp is set, because setOnlyWifi calls
		// getInstance().
		this.setOnlyWifi(true);

		// Each diskCache call replaces the previous one, so the age-limited cache is the one used.
		// Its max age 30*24*60*60L is 2,592,000 seconds, or 30 days; the cache takes the age in
		// seconds.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(getApplicationContext(),
					"SeldaRaAndroid/Cache")))
				.diskCache(new LimitedAgeDiskCache(StorageUtils.getOwnCacheDirectory(getApplicationContext(),
					"SeldaRaAndroid/Cache"), 30*24*60*60L))
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000)) // connectTimeout(5s),
				// readTimeout(30s)超时时间
				.writeDebugLogs().build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);

	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Pairs with the CVideoApplication.onCreate call made at startup.
		CVideoApplication.onTerminate();
	}

	/**
	 * Writes to the sp_settings file, not to the UserInfo file held in sp.
	 */
	public void setOnlyWifi (boolean onlyWifi) {
		SharedPrefUtil.getInstance(getInstance(),Constants.SP_NAME_SETTINGS, Context.MODE_PRIVATE)
				.putBool(Constants.SP_KEY_ONLY_WIFI, onlyWifi).commit();
	}

	public static MainApplication getInstance() {
		return mApp;
	}

	/**
	 * 保存用户信息
	 * 
	 * @param userInfo
	 */
	public static void saveUserInfo(UserInfo userInfo) {

		// The caller's object becomes the cache, so a later loadUserInfo refills and returns this
		// same object.
		MainApplication.userInfo = userInfo;

		// userInfo must be non-null, since each getter is called on it.
		SharedPreferences.Editor edit = sp.edit();
		 
		edit.putString(KEY_TOKEN, userInfo.getTokenStr());
		edit.putString(KEY_DEPTNAME, userInfo.getDeptName());
		edit.putBoolean(KEY_USERNAMECHANGED, userInfo.isUserNameChanged());
		edit.putString(KEY_PHONENUM, userInfo.getPhoneNum());
		edit.putString(KEY_CREDITS, userInfo.getCredits());
		edit.putString(KEY_FIRSTLOGIN, userInfo.getFirstLogin());
		edit.putString(KEY_ORGNAME, userInfo.getOrgName());
		edit.putString(KEY_INTEGRAL, userInfo.getIntegral());
		edit.putString(KEY_PARAMETERURL_S, userInfo.getParameterUrl_s());
		edit.putString(KEY_PARAMETERURL_B, userInfo.getParameterUrl_b());

		edit.putString(KEY_USERNAME, userInfo.getUsername());

		edit.putString(KEY_POSITIONNAME, userInfo.getPositionName());
		edit.putString(KEY_CUSTOMLOGINNAME, userInfo.getCustomLoginName());
		edit.putString(KEY_LONGINUSERNAMETYPE, userInfo.getLonginUserNameType());
		edit.putString(KEY_VCODE, userInfo.getVcode());

		edit.putInt(KEY_USERINFOID, userInfo.getUserInfoId());

		edit.putString(KEY_MOBILEIMEI, userInfo.getMobileImei());
		edit.putString(KEY_MOBILEMAC, userInfo.getMobileMac());

		// loginName is read as a field directly, not through a getter.
		edit.putString(KEY_LOGIN_NAME, userInfo.loginName);

		edit.putInt(KEY_KNOWLEDGE_PERMISSION, userInfo.getKnowledgePermission());
		
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// an immediate loadUserInfo already sees these values.
		edit.apply();
	}

	/**
	 * 加载Sp中的用户信息
	 * 
	 * @return 用户信息
	 */
	public static UserInfo loadUserInfo() {

		// The cached object is reused and every field is overwritten from sp, so unsaved in-memory
		// changes are lost. Callers share the one returned instance.
		if (userInfo == null) {
			userInfo = new UserInfo();
		}

		// Defaults for a never-saved user are "" for strings, "0" for credits and integral, false
		// for the name-changed flag, -1 for the id and 0 for knowledge permission.
		userInfo.setTokenStr(sp.getString(KEY_TOKEN, ""));
		userInfo.setDeptName(sp.getString(KEY_DEPTNAME, ""));
		userInfo.setUserNameChanged(sp.getBoolean(KEY_USERNAMECHANGED, false));
		userInfo.setPhoneNum(sp.getString(KEY_PHONENUM, ""));
		userInfo.setCredits(sp.getString(KEY_CREDITS, "0"));
		userInfo.setFirstLogin(sp.getString(KEY_FIRSTLOGIN, ""));
		userInfo.setOrgName(sp.getString(KEY_ORGNAME, ""));
		userInfo.setIntegral(sp.getString(KEY_INTEGRAL, "0"));
		userInfo.setParameterUrl_s(sp.getString(KEY_PARAMETERURL_S, ""));
		userInfo.setParameterUrl_b(sp.getString(KEY_PARAMETERURL_B, ""));
		userInfo.setUsername(sp.getString(KEY_USERNAME, ""));
		userInfo.setPositionName(sp.getString(KEY_POSITIONNAME, ""));
		userInfo.setCustomLoginName(sp.getString(KEY_CUSTOMLOGINNAME, ""));
		userInfo.setLonginUserNameType(sp
				.getString(KEY_LONGINUSERNAMETYPE, ""));
		userInfo.setVcode(sp.getString(KEY_VCODE, ""));

		userInfo.setUserInfoId(sp.getInt(KEY_USERINFOID, -1));

		userInfo.setMobileImei(sp.getString(KEY_MOBILEIMEI, ""));
		userInfo.setMobileMac(sp.getString(KEY_MOBILEMAC, ""));

		userInfo.loginName = sp.getString(KEY_LOGIN_NAME, "");
 
		userInfo.setKnowledgePermission(sp.getInt(KEY_KNOWLEDGE_PERMISSION, 0));

		return userInfo;
	}

	/**
	 * 记住新手引导结束
	 */
	public static void saveGuide() {

		SharedPreferences.Editor edit = sp.edit();
		// Stored as the string "false", not a boolean; getGuide returns "" until then.
		edit.putString(KEY_ISGUIDESHOW, "false");
		edit.apply();
	}

	public static String getGuide() {

		return sp.getString(KEY_ISGUIDESHOW, "");
	}
	
	/**
	 * 保存是否已请求的标记
	 * 
	 * @param isRequest
	 */
	public static void saveRequest(String isRequest) {

		SharedPreferences.Editor edit = sp.edit();
		// Any string is accepted; getRequest returns "" if nothing was saved.
		edit.putString(KEY_ISREQUEST, isRequest);
		edit.apply();
	}

	public static String getRequest() {

		return sp.getString(KEY_ISREQUEST, "");
	}
	
	/**
	 * 保存未读消息数
	 * 
	 * @param isMessage
	 */
	public static void isMessage(String isMessage) {

		SharedPreferences.Editor edit = sp.edit();
		// The unread count is stored as a string. getIsMessage returns "0" if nothing was saved.
		edit.putString(KEY_MESSAGE, isMessage);
		edit.apply();
	}

	public static String getIsMessage() {

		return sp.getString(KEY_MESSAGE, "0");
	}
	
	/**
	 * 通过sp文件减少未读消息数
	 */
	public static void reduceUnReadMsgCount() {
		try {
			// A stored "3" becomes "2", and "0" is left unchanged. A non-numeric value such as ""
			// throws NumberFormatException, which is caught and printed, and nothing is written.
			int count = Integer.parseInt(getIsMessage());
			if (count > 0) {
				count--;
				isMessage(String.valueOf(count));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * Held in memory on the instance only. storeTempPhotos keeps the caller's list reference, and
	 * getTempPhotos returns null before any store and after cleanPhotos.
	 */
	private List<ImageModel> list;

	/**
	 * 存储临时选择的图片
	 * 
	 * @param list
	 */
	public void storeTempPhotos(List<ImageModel> list) {
		this.list = list;
	}

	/**
	 * 获取临时图片列表
	 * 
	 * @return
	 */
	public List<ImageModel> getTempPhotos() {
		return list;
	}

	/**
	 * 清除临时图片
	 */
	public void cleanPhotos() {
		list = null;
	}

	/**
	 * 获取用户知识权限
	 * @return
	 */
	public int getHaveKnowledgePer() {
		return haveKnowledgePer;
	}

	/**
	 * 设置用户知识权限
	 * @param haveKnowledgePer
	 */
	public void setHaveKnowledgePer(int haveKnowledgePer) {
		// This sets only the in-memory value. The persisted knowledge permission changes only
		// through saveUserInfo.
		this.haveKnowledgePer = haveKnowledgePer;
	}
}
