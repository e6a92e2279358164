/*
 * Holds the shared settings for the download layer: request identity and timeouts, integer task
 * states numbered 0 through 5, HTTP cache sizes, a save folder under external storage, and a
 * progress-callback interval. The m3u8 request class reads CONNECT_TIME and READ_TIME when it
 * opens each segment connection.
 */
package seldara.models.gotostudyv6.downloadv6.netroidv6;

import android.os.Environment;

import java.io.File;

/**
 * Only the fields marked final are fixed; USER_AGENT, the disk cache name and size, and the update
 * interval are plain static fields that any code can reassign at runtime.
 */
public class NetroidConstantV6 {
    /**
     * 设置请求的User-Agent，该字段表明支持http的内核的标识
     */
    public static String USER_AGENT = "netroid.cn";

    /**
     * 网络请求连接超时设置
     */
    public static final int CONNECT_TIME = 10 * 1000;

    /**
     * 网络获取数据超时设置
     */
    public static final int READ_TIME = 20 * 1000;

    /**
     * 任务解析状态
     */
    public final static int STATUS_ANALYSIS = 0;
    /**
     * 任务等待下载状态
     */
    public final static int STATUS_WAITING = 1;
    /**
     * 任务下载中状态
     */
    public final static int STATUS_DOWNLOADING = 2;
    /**
     * 任务暂停状态
     */
    public final static int STATUS_PAUSED = 3;
    /**
     * 任务下载成功状态
     */
    public final static int STATUS_SUCCESS = 4;
    /**
     * 任务下载失败状态
     */
    public final static int STATUS_DISCARD = 5;

    /**
     * Http层内存缓存的大小设置
     */
    public static final int HTTP_MEMORY_CACHE_SIZE = 2 * 1024 * 1024;

    /**
     * Http层文件缓存的文件夹名称设置
     */
    public static String HTTP_DISK_CACHE_DIR_NAME = "trunk-huike-download-diskcachedirname";

    /**
     * Http层文件缓存的大小设置
     */
    public static int HTTP_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * 作为{@link FileDownloader}下载文件时的存放文件夹
     */
    public static final File ROOT_SAVE_DIR = new File(Environment.getExternalStorageDirectory(), "trunk-huike-netroid-savedir");

    /**
     * (非阻塞型)任务进度回调接口的更新间隔时间（少于该间隔时间的回调会被丢弃）
     */
    public static long DEFAULT_UPDATE_INTERVAL_TIME_MILLIS = 1000;
}
