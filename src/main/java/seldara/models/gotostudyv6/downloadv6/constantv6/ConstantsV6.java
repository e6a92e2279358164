/*
 * Gathers the fixed values the download module shares: the video folder on external storage,
 * SharedPreferences file names and keys, connect and read timeouts, a read buffer size, file
 * suffixes, Intent extra keys and the integer codes for queue actions.
 */
package seldara.models.gotostudyv6.downloadv6.constantv6;

import android.os.Environment;

import java.io.File;

/**
 * 常量类
 *
 */
public class ConstantsV6 {
    // download video cache path
    public static final String DOWNLOADVIDEOPATH = "NewPlatform_DownlodVideo";
    /**
     * Computed once, when the class is first loaded, so it keeps the external storage root of that
     * moment followed by the separator and DOWNLOADVIDEOPATH.
     */
    public static final String DOWNLOADPATH = Environment.getExternalStorageDirectory() + File.separator + DOWNLOADVIDEOPATH;

    // sharedPreferences key
    public static final String SP_NAME_CONFIG = "Config";
    public static final String SP_NAME_USERINFO = "UserInfo";
    public static final String SP_NAME_SEARCHHISTORY = "SearchHistory_Name";
    public static final String SP_KEY_SEARCHHISTORY_KEY = "SearchHistory_Key";
    public static final String SP_NAME_APKUPDATE_EDUCATION = "ApkUpdate_SeldaRaAndroid";
    public static final String SP_KEY_APKUPDATE_SERVERVERSION = "ApkUpdate_ServerVersion";

    /**
     * 网络连接时间为 10秒
     */
    public final static int CONNECT_TIME = 10000;

    /**
     * 数据读取时间为 20秒
     */
    public final static int READ_TIME = 20000;
    /**
     * 10 × 1024 = 10240 bytes per read.
     */
    public final static int READ_SIZE = 1024 * 10;

    // 下载文件后缀
    public final static String DOWNLOADDETAILEDPOSTFIX = ".txt";
    public final static String DOWNLOADVIDEOPOSTFIX = ".mp4";


    // 开启服务接收广播，用
    // Intent.putexterna();传值
    // Key and Vlue
    public static final String KEY_DOWNLOAD_ENTRY = "key_download_entry";
    public static final String KEY_DOWNLOAD_ACTION = "key_download_action";

    // 下载队列执行动作
    public static final int KEY_DOWNLOAD_ACTION_ADD = 1;
    public static final int KEY_DOWNLOAD_ACTION_PAUSE = 2;
    public static final int KEY_DOWNLOAD_ACTION_RESUME = 3;
    public static final int KEY_DOWNLOAD_ACTION_CANCEL = 4;
    public static final int KEY_DOWNLOAD_ACTION_PAUSE_ALL = 5;
    public static final int KEY_DOWNLOAD_ACTION_RECOVER_ALL = 6;

    public static final String KEY_APP_ENTRY = "key_app_entry";

    // 设置项
    public static final String SP_NAME_SETTINGS = "sp_settings";
    public static final String SP_KEY_ONLY_WIFI = "sp_key_only_wifi";

}
