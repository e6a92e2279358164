/*
 * Shared constants for the app: SharedPreferences file names and keys, network timeouts in
 * milliseconds with a buffer size, download action codes, and download storage names.
 * MainApplication reads several of them at startup, including SP_NAME_USERINFO, SP_NAME_SETTINGS,
 * SP_KEY_ONLY_WIFI and DOWNLOADPATH.
 */
package seldara.bases;

import android.os.Environment;

import java.io.File;

/**
 * 常量类
 */
public class Constants {

	// 用来保存和读取用户信息的sp文件名
	public static final String SP_NAME_USERINFO = "UserInfo";
	// 用来保存和读取配置信息的sp文件名
	public static final String SP_NAME_CONFIG = "Config";

	/**
	 * This key and the preference file name on the next line form a pair for APK update data.
	 */
	public static final String SP_KEY_APKUPDATE_SERVERVERSION = "ApkUpdate_ServerVersion";
	public static final String SP_NAME_APKUPDATE_EDUCATION = "ApkUpdate_SeldaRaAndroid";
	

	// 网络连接超时时间
	public static final int CONNECT_TIME = 10000;
	// 网络数据读取超时时间
	public static final int READ_TIME = 20000;
	// 缓冲区大小
	public static final int READ_SIZE = 1024;

	public static final String SP_NAME_SETTINGS = "sp_settings";

	/**
	 * 任务实体与处理方式（Action）的key
	 */
	public static final String KEY_DOWNLOAD_ENTRY = "key_download_entry";

	/**
	 * This key carries an int action code. The codes are ADD 1, PAUSE 2, RESUME 3, CANCEL 4,
	 * PAUSE_ALL 5 and RECOVER_ALL 6, each used once, so a new code needs an unused number.
	 */
	public static final String KEY_DOWNLOAD_ACTION = "key_download_action";

	public static final String KEY_APP_ENTRY = "key_app_entry";

	public static final int KEY_DOWNLOAD_ACTION_ADD = 1;

	public static final int KEY_DOWNLOAD_ACTION_PAUSE = 2;

	public static final int KEY_DOWNLOAD_ACTION_RESUME = 3;

	/** 下载下来的视频存放路径 */
	public static final String DOWNLOADVIDEOPATH = "NewPlatform_DownlodVideo";

	/** 下载的视频后缀 */
	public static final String DOWNLOADVIDEOPOSTFIX = ".mp4";

	/** 下载的课程相关资源信息文本后缀 */
	public static final String DOWNLOADDETAILEDPOSTFIX = ".txt";

	/**
	 * Computed once when the class loads, by joining the external storage root and
	 * DOWNLOADVIDEOPATH, giving <root>/NewPlatform_DownlodVideo.
	 */
	public static final String DOWNLOADPATH = Environment.getExternalStorageDirectory() + File.separator + DOWNLOADVIDEOPATH;

	public static final int KEY_DOWNLOAD_ACTION_PAUSE_ALL = 5;
	public static final int KEY_DOWNLOAD_ACTION_CANCEL = 4;
	public static final int KEY_DOWNLOAD_ACTION_RECOVER_ALL = 6;

	// 搜索历史文件名和key
	public static final String SP_NAME_SEARCHHISTORY = "SearchHistory_Name";
	public static final String SP_KEY_SEARCHHISTORY_KEY = "SearchHistory_Key"; 
	
	/**
	 * Boolean key in the SP_NAME_SETTINGS file. MainApplication writes true to it on every start.
	 */
	public static final String SP_KEY_ONLY_WIFI = "sp_key_only_wifi";
	public static final String QUES_ANSWER_DATA = "Q&A";
	public static final String SP_KEY_EDITING_CONTENT = "EditingAskContent";
 
}
