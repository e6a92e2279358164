/*
 * Background service that turns start intents into download commands for the shared
 * DownloadManagerV6 instance. onCreate fetches that instance, and each onStartCommand then reads
 * an integer action code and an entry from the intent. doAction switches on the code and forwards
 * to the matching manager method. Single-item actions pass the entry string on, and all-item
 * actions ignore it. The service cannot be bound, only started.
 */
package seldara.models.gotostudyv6.downloadv6.servicev6;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;

import seldara.models.gotostudyv6.downloadv6.datav6.M3u8TaskV6;
import seldara.models.gotostudyv6.downloadv6.managerv6.DownloadManagerV6;

/**
 * 下载服务
 */
public class DownloadServiceV6 extends Service {


    private boolean DEBUG = true;
    private static String TAG = "DownloadServiceV6";

    /**
     * Action codes carried under KEY_DOWNLOAD_ACTION. doAction maps each one to a manager call,
     * and an intent without the extra reads as CODE_ACTION_UNKNOW.
     */
    public static final int CODE_ACTION_START_SINGLE_M3U8 = 1;
    public static final int CODE_ACTION_START_ALL_M3U8 = 2;
    public static final int CODE_ACTION_PAUSE_SINGLE_M3U8 = 3;
    public static final int CODE_ACTION_PAUSE_ALL_M3U8 = 4;
    public static final int CODE_ACTION_CONTINUE_SINGLE_M3U8 = 5;
    public static final int CODE_ACTION_CONTINUE_ALL_M3U8 = 6;
    public static final int CODE_ACTION_DELETE_SINGLE_M3U8 = 7;
    public static final int CODE_ACTION_DELETE_ALL_M3U8 = 8;
    public static final int CODE_ACTION_UNKNOW = 9;
    public static final int CODE_ACTION_START_SINGLE_TS = 10;

    public static final int TYPE_DOWNLOAD_FILE = 0;
    public static final int TYPE_DOWNLOAD_TS = 0;

    public static final String KEY_ENTRY_UNKNOW = "";

    /**
     * Intent extra keys. The action is an int. The entry is a String for every action except
     * CODE_ACTION_START_SINGLE_TS, where onStartCommand reads it as a serialized M3u8TaskV6.
     */
    public static final String KEY_DOWNLOAD_ACTION = "download_action";
    public static final String KEY_DOWNLOAD_TYPE = "download_type";
    public static final String KEY_DOWNLOAD_ENTRY = "download_entry";

    private ConnectionBroadcast networkBroadcast;

    /**
     * Set in onCreate, which the platform always calls before onStartCommand. The forwarding
     * methods below dereference it without a null check, so they rely on that order.
     */
    private DownloadManagerV6 mDownloadManagerV6 = null;

    /**
     * Returning null means clients can start this service but cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.e(TAG, "DownloadServiceV6.onCreate()");

        initDownloadManager();

    }

    /**
     * 初始化下载管理器
     */
    private void initDownloadManager() {
        mDownloadManagerV6 = DownloadManagerV6.getInstance(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The platform can restart a sticky service with a null intent; in that case no action
        // runs and only the superclass result is returned.
        if (intent != null) {
            int operation = intent.getIntExtra(KEY_DOWNLOAD_ACTION, CODE_ACTION_UNKNOW);
            if(operation == CODE_ACTION_START_SINGLE_TS) {
                // The entry arrives here as a serialized task object; if the extra is missing,
                // this yields null and the cast still succeeds.
                M3u8TaskV6 m3u8TaskV6 = (M3u8TaskV6) intent.getSerializableExtra(KEY_DOWNLOAD_ENTRY);
                doAction(operation,m3u8TaskV6);
            }
            else {
                // Every other code reads the entry as a String; a missing extra gives null, which
                // is passed on to the manager unchanged.
                String m3u8Entry = intent.getStringExtra(KEY_DOWNLOAD_ENTRY);
                doAction(operation,m3u8Entry);
            }

        }


        // Returns Service's default start mode, so restart behaviour after the process is killed
        // is the platform default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Single-item branches cast entry to String, which holds because onStartCommand passes a
     * non-String object only for the TS code. Codes with no case reach default and are ignored
     * without logging, unlike CODE_ACTION_UNKNOW, which logs.
     */
    private void doAction(int operation, Object entry) {
        switch (operation) {
            case CODE_ACTION_START_SINGLE_M3U8:
                onStartSingleM3U8((String) entry);
                break;
            case CODE_ACTION_START_ALL_M3U8:
                onStartAllM3U8();
                break;
            case CODE_ACTION_PAUSE_SINGLE_M3U8:
                onPauseSingleM3U8((String) entry);
                break;
            case CODE_ACTION_PAUSE_ALL_M3U8:
                onPauseAllM3U8();
                break;
            case CODE_ACTION_CONTINUE_SINGLE_M3U8:
                onContinueSingleM3U8((String) entry);
                break;
            case CODE_ACTION_CONTINUE_ALL_M3U8:
                onContinueAllM3U8();
                break;
            case CODE_ACTION_DELETE_ALL_M3U8:
                onDeleteAllM3U8();
                break;
            case CODE_ACTION_DELETE_SINGLE_M3U8:
                onDeleteSingleM3U8((String) entry);
                break;
            case CODE_ACTION_UNKNOW:
                onUnknownOperation();
                break;
            default:
                break;
        }
    }

    private void onStartAllM3U8() {
        mDownloadManagerV6.onStartAllM3U8();
    }

    private void onStartSingleM3U8(String entry) {
        mDownloadManagerV6.onStartSingleM3U8(entry);
    }

    private void onContinueAllM3U8() {
        mDownloadManagerV6.onContinueAllM3U8();
    }

    private void onContinueSingleM3U8(String entry) {
        mDownloadManagerV6.onContinueSingleM3U8(entry);
    }

    private void onPauseSingleM3U8(String entry) {
        mDownloadManagerV6.onPauseSingleM3U8(entry);
    }

    private void onPauseAllM3U8() {
        mDownloadManagerV6.onPauseAllM3U8();
    }

    private void onDeleteAllM3U8() {
        mDownloadManagerV6.onDeleteAllM3U8();
    }

    private void onDeleteSingleM3U8(String entry) {
        mDownloadManagerV6.onDeleteSingleM3U8(entry);
    }


    /**
     * Reached when the intent had no action extra, because that is the default read in
     * onStartCommand; it only logs.
     */
    private void onUnknownOperation() {
        Log.e(getClass().getName(), "未知的操作");
    }


    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkBroadcast, filter);
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, so this
     * must follow a matching registerNetworkReceiver call.
     */
    private void unRegisterNetworkReceiver() {
        unregisterReceiver(networkBroadcast);
    }


    private class ConnectionBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }


}
