/*
 * Base for download callbacks. Subclasses start the download and receive success, failure and
 * progress. This class writes a response body to a file and relays DownloadProgressEvent from the
 * EventBus to onProgress on the main thread. Progress arrives only between
 * registerProgressEventBus and unRegisterProgressEventBus.
 */
package seldara.bases.load.download;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * <p>描述：文件下载回调：开始下载、保存文件、进度、成功与失败</p>
 */
public abstract class FileDownloadCallback<T> {

    /**
     * 用户确认后开始下载，如 UpdateManager.download(url, fileName, callback)
     */
    public abstract void startDown(String url, String fileName, FileDownloadCallback<T> callback);

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable e);

    /**
     * 下载进度（主线程），progress 为 0-100
     */
    public abstract void onProgress(int progress, int total);

    /**
     * 把应答内容写入文件（工作线程）
     */
    public File saveFile(ResponseBody responseBody, File file) throws IOException {
        // Copies in 2048-byte chunks until read returns -1. Both streams are closed in finally
        // even when a write fails, and the exception still reaches the caller.
        InputStream is = responseBody.byteStream();
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            return file;
        } finally {
            if (os != null) {
                os.close();
            }
            is.close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadProgress(DownloadProgressEvent event) {
        // Relays the event's percentage and its total size in bytes.
        onProgress(event.progress, event.totalSize);
    }

    public void registerProgressEventBus() {
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterProgressEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
