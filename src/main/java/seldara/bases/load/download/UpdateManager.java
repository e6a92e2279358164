/*
 * Checks a server for a newer app version and downloads the update file. checkUpdate reads a
 * channel from manifest metadata, and requestUpdateData fetches UpdateInfo on an IO thread and
 * handles it on the main thread. A status of 1 stores the result in mUpdate, and showUpdateInfo
 * offers an update dialog whose button hands off to the callback's startDown. download writes the
 * response into the external cache download folder through the callback's saveFile and reports
 * success or failure on the main thread. The context must be a CachedSlidingFragmentAty, since
 * every dialog call casts it.
 */
package seldara.bases.load.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import seldara.bases.MainApplication;
import seldara.bases.activities.CachedSlidingFragmentAty;
import seldara.bases.network.api.NetWorkManager;
import seldara.bases.network.api.UserService;
import seldara.bases.update.UpdateInfo;
import seldara.bases.utils.DevicesUtil;
import seldara.bases.utils.DialogUtils;
import seldara.bases.utils.ToastUtil;

import okhttp3.ResponseBody;

/**
 * <p>描述：APP线上更新管理器</p>
 */
public class UpdateManager {

    /**
     * Cast to CachedSlidingFragmentAty for every progress dialog, so any other Context type fails
     * with ClassCastException.
     */
    private Context mContext;
    /**
     * Stays null until a response with status 1 arrives; other responses leave it unchanged.
     */
    private UpdateInfo mUpdate;
    private String updataUrl;
    private boolean isShow = true;
    private String path;
    /**
     * Shared between checkUpdate and download; release unregisters its progress event bus and
     * clears it.
     */
    private FileDownloadCallback<File> fileDownloadCallback;
    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;
    /**
     * Folder under the app's external cache directory where download places its file, for example
     * .../download/wdk.apk.
     */
    public final String PATH_DOWNLOAD = MainApplication.getAppContext().getExternalCacheDir().getAbsolutePath() + DM_TARGET_FOLDER;

    public UpdateManager(Context context, boolean isShow) {
        mContext = context;
        this.isShow = isShow;
    }

    /**
     * True only once a status-1 response has been stored.
     */
    public boolean haveNew() {
        if (mUpdate == null) {
            return false;
        } else if (mUpdate.status == 1) {
            return true;
        }
        return false;
    }

    public void checkUpdate(final FileDownloadCallback<File> fileDownloadCallback) {
        if (isShow) {
            showCheckDialog();
        }
        this.fileDownloadCallback = fileDownloadCallback;
        String channelName = "";
        try {
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // A missing metaData bundle throws here; the catch below swallows it and the empty
            // channel is sent.
            channelName = info.metaData.getString("CHANNEL_ID");
            //渠道号格式为 前缀_渠道，只要后面
            if (!TextUtils.isEmpty(channelName)) {
                String[] channelParts = channelName.split("_");
                // Keeps the part after the first underscore, e.g. "abc_xyz" becomes "xyz". With no
                // underscore, index 1 throws, and channelName keeps the whole value it was given
                // above.
                channelName = channelParts[1];
            }
        } catch (Exception e) {
        }
        // Runs even when the metadata lookup failed, so a check always goes out.
        requestUpdateData(fileDownloadCallback, channelName);
    }

    private void showCheckDialog() {
        CachedSlidingFragmentAty eduGCacheSliFagAty = (CachedSlidingFragmentAty) mContext;
        eduGCacheSliFagAty.showProgressDialogNoCancelable("正在获取新版本信息...");
    }

    private void hideCheckDialog() {
        CachedSlidingFragmentAty eduGCacheSliFagAty = (CachedSlidingFragmentAty) mContext;
        eduGCacheSliFagAty.closeProgressDialog();
    }

    private void showUpdateInfo(final FileDownloadCallback fileDownloadCallback) {
        if (mUpdate == null) {
            return;
        }
        // No dialog appears when the local version code is equal to or newer than the server's.
        if (DevicesUtil.getLocalVersion() >= mUpdate.data.app_last_version_code) {
            return;
        }

        DialogUtils.showNormalDialog(mContext, "发现新版本", mUpdate.data.modify_content, "更新", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a fixed file name and passes the callback along so the download can report
                // back to it.
                fileDownloadCallback.startDown(mUpdate.data.download_url, "wdk.apk", fileDownloadCallback);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a forced update, declining ends the process instead of letting the user
                // continue.
                if (mUpdate.data.is_force_update) {
                    System.exit(0);
                }
            }
        }, mUpdate.data.is_force_update);
    }

    public void requestUpdateData(final FileDownloadCallback<File> fileDownloadCallback, String channelName) {
        // The request runs on an IO thread; both handlers run on the main thread so they can touch
        // dialogs and toasts.
        NetWorkManager.create("http://apponline.example/", UserService.class)
                .requestUpdateInfo(channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<UpdateInfo>() {
                    @Override
                    public void onNext(UpdateInfo t) {
                        hideCheckDialog();
                        if (t.status == 1) {
                            mUpdate = t;
                            showUpdateInfo(fileDownloadCallback);
                        } else {
                            // Any status other than 1 only shows the server's message.
                            ToastUtil.showShort(mContext, t.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the checking dialog silently, with no message to the user.
                        CachedSlidingFragmentAty eduGCacheSliFagAty = (CachedSlidingFragmentAty) mContext;
                        eduGCacheSliFagAty.closeProgressDialog();
                    }

                });
    }

    public void download(final String fileUrl, final String fileName, final FileDownloadCallback fileDownloadCallback) {
        CachedSlidingFragmentAty eduGCacheSliFagAty = (CachedSlidingFragmentAty) mContext;
        eduGCacheSliFagAty.showProgressDialog(100, 1, "正在下载...");
        String downloadFilePath = PATH_DOWNLOAD;
        final File downloadFolder = new File(downloadFilePath);
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs();
        }
        final File file = new File(downloadFolder, fileName);
        path = file.getPath();
        // Removing an existing file ensures saveFile writes a fresh copy.
        if (file.exists()) {
            file.delete();
        }
        // Unregisters the previous callback before the new one registers, so one progress bus
        // registration is active at a time.
        release();
        this.fileDownloadCallback = fileDownloadCallback;
        fileDownloadCallback.registerProgressEventBus();
        final UserService life = NetWorkManager.create("http://apponline.example/", UserService.class, new DownloadInterceptor(), 0L);
        life.download(fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        return fileDownloadCallback.saveFile(responseBody, file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<File>() {
                    @Override
                    public void onNext(File t) {
                        ToastUtil.showShort(mContext, "下载成功");
                        CachedSlidingFragmentAty eduGCacheSliFagAty = (CachedSlidingFragmentAty) mContext;
                        eduGCacheSliFagAty.closeProgressDialog();
                        fileDownloadCallback.onDownLoadSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CachedSlidingFragmentAty eduGCacheSliFagAty = (CachedSlidingFragmentAty) mContext;
                        eduGCacheSliFagAty.closeProgressDialog();
                        // The failure callback runs before the toast, after the progress dialog is
                        // closed.
                        fileDownloadCallback.onDownLoadFail(e);
                        ToastUtil.showShort(mContext, "下载失败");
                    }
                });
    }

    /**
     * Calling this again does nothing, because the field is cleared after the first unregister.
     */
    public void release() {
        if (fileDownloadCallback != null) {
            fileDownloadCallback.unRegisterProgressEventBus();
            fileDownloadCallback = null;
        }
    }

    /**
     * 获得软件当前版本名称
     */
    @SuppressWarnings("unused")
    public static String getAppVersionName(Context context) {
        String versionName = "";
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            // An empty or null name gives "" as well.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // On failure versionName is still "", so that is what gets returned.
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
