/*
 * Downloads each entry's video over HTTP on two worker threads, resuming from the size of the file
 * already on disk. Every status change goes through change, which moves an entry only out of the
 * listed states, stores it through DBController, and is then posted to observers on the main
 * thread. A download thread keeps working only while the entry is downloading and runs maps its
 * url to that thread, so pause, cancel or a newer thread end its loop. Entries left waiting or
 * downloading by the previous process are loaded as paused.
 */
package seldara.models.downloadmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import seldara.bases.Constants;
import seldara.models.downloadmanager.db.DBController;
import seldara.models.downloadmanager.entities.DownloadEntry;
import seldara.models.downloadmanager.entities.DownloadEntry.DownloadStatus;

/**
 * 下载管理器：视频下载到 downloadDetailPath + ".mp4"，暂停后从已下载的字节处续传。
 * 条目的每次变化存入数据库（及介绍文件），并在主线程通知观察者。
 */
public class DownloadManager {
    /** 同时下载的条目数 */
    private static final int MAX_DOWNLOADING = 2;
    /** 进度通知的间隔（毫秒） */
    private static final long NOTIFY_INTERVAL = 500;

    /**
     * Created lazily in getInstance under the class lock.
     */
    private static DownloadManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(MAX_DOWNLOADING);
    /** 所有已知条目，以 url 为键 */
    private final Map<String, DownloadEntry> entries = new HashMap<>();
    /** 各条目当前的下载线程：暂停后很快继续时，旧线程见到新线程就停下 */
    private final Map<String, Thread> runs = new HashMap<>();
    /**
     * java.util.Observable notifies nothing unless setChanged was called first, so the override
     * sets it on every call.
     */
    private final Observable changer = new Observable() {
        @Override
        public void notifyObservers(Object data) {
            setChanged();
            super.notifyObservers(data);
        }
    };

    /**
     * Keeps the application context so the long-lived singleton does not hold on to an activity.
     */
    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        for (DownloadEntry entry : DBController.getInstance(this.context).queryAll()) {
            // 上次退出时未完成的下载停在暂停
            if (entry.getStatus() == DownloadStatus.waiting.ordinal() || entry.getStatus() == DownloadStatus.downloading.ordinal()) {
                entry.setStatus(DownloadStatus.paused.ordinal());
            }
            // Keyed by url; if several rows share a url, the last one loaded wins.
            entries.put(entry.getUrl(), entry);
        }
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public void addObserver(Observer watcher) {
        changer.addObserver(watcher);
    }

    public void removeObserver(Observer watcher) {
        changer.deleteObserver(watcher);
    }

    /** 开始下载；同一地址已有条目时沿用它 */
    public void add(DownloadEntry entry) {
        DownloadEntry known;
        // The lookup and the insert happen under one lock so two adds of the same url share one
        // entry. When the url is already known, the fields of the passed entry are not used.
        synchronized (entries) {
            known = entries.get(entry.getUrl());
            if (known == null) {
                known = entry;
                entries.put(entry.getUrl(), entry);
            }
        }
        // start only acts on idle, paused or error entries. Adding the url of a completed or
        // running entry therefore changes nothing.
        start(known);
    }

    public void pause(DownloadEntry entry) {
        DownloadEntry known = entries.get(entry.getUrl());
        // Only waiting or downloading entries are paused. The worker notices through running
        // before its next read and exits without changing the status again.
        if (known != null && change(known, DownloadStatus.paused, DownloadStatus.waiting, DownloadStatus.downloading)) {
            post(known);
        }
    }

    public void resume(DownloadEntry entry) {
        DownloadEntry known = entries.get(entry.getUrl());
        if (known != null) {
            // A paused or failed entry goes back to waiting and is queued again; the new download
            // continues from the file's size.
            start(known);
        }
    }

    /** 取消下载：观察者收到取消状态后删除条目 */
    public void cancel(DownloadEntry entry) {
        DownloadEntry known = entries.get(entry.getUrl());
        // Any state except completed or cancelled can be cancelled. change does not store
        // cancelled, so the database row keeps its previous status until the row is deleted.
        if (known != null && change(known, DownloadStatus.cancelled, DownloadStatus.idle, DownloadStatus.waiting,
                DownloadStatus.downloading, DownloadStatus.paused, DownloadStatus.error)) {
            post(known);
        }
    }

    /** 删除条目的记录；deleteFile 时连同视频和介绍文件 */
    public void deleteDownloadEntry(boolean deleteFile, String url) {
        DownloadEntry known;
        synchronized (entries) {
            // The database row is deleted by url even when the manager has no entry for it.
            known = entries.remove(url);
        }
        DBController.getInstance(context).deleteById(url);
        if (deleteFile && known != null) {
            deleteFiles(known);
        }
    }

    /** 删除一个已下载完成的条目（由介绍文件读出）及其文件 */
    public void deleteDownloadOverEntry(DownloadEntry entry) {
        // Removes the record without going through the manager's entry, then deletes files using
        // the paths of the given entry. This works even when the url is unknown here.
        deleteDownloadEntry(false, entry.getUrl());
        deleteFiles(entry);
    }

    private static void deleteFiles(DownloadEntry entry) {
        // Delete results are ignored, so missing files are not an error.
        new File(entry.getDownloadDetailPath() + Constants.DOWNLOADVIDEOPOSTFIX).delete();
        new File(entry.getDownloadDetailPath() + Constants.DOWNLOADDETAILEDPOSTFIX).delete();
    }

    private void start(DownloadEntry entry) {
        if (change(entry, DownloadStatus.waiting, DownloadStatus.idle, DownloadStatus.paused, DownloadStatus.error)) {
            post(entry);
            // The status is set to waiting before queueing, so a second start in the meantime
            // finds it waiting and does not queue the entry twice.
            executor.execute(() -> download(entry));
        }
    }

    /** 条目处于 from 之一时改为 to 并存储 */
    private boolean change(DownloadEntry entry, DownloadStatus to, DownloadStatus... from) {
        // Locking the entry makes the check and the set one step between the UI thread and the
        // download threads.
        synchronized (entry) {
            for (DownloadStatus status : from) {
                if (entry.getStatus() == status.ordinal()) {
                    entry.setStatus(to.ordinal());
                    if (to != DownloadStatus.cancelled) {
                        DBController.getInstance(context).newOrUpdate(entry);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    private void post(DownloadEntry entry) {
        // Observers get the same entry object that the download thread keeps updating.
        handler.post(() -> changer.notifyObservers(entry));
    }

    /** 条目仍在下载，且由本线程下载 */
    private boolean running(DownloadEntry entry) {
        synchronized (runs) {
            // Both tests are needed. If the user pauses and then resumes before the old thread's
            // next read, the status is downloading again, but runs now names the new thread, so
            // the old one stops.
            return entry.getStatus() == DownloadStatus.downloading.ordinal() && runs.get(entry.getUrl()) == Thread.currentThread();
        }
    }

    /** 在下载线程中：从视频文件已有的长度续传，直到完成或条目不再处于下载中 */
    private void download(DownloadEntry entry) {
        // An entry paused or cancelled while it was queued makes the task return without doing
        // anything.
        if (!change(entry, DownloadStatus.downloading, DownloadStatus.waiting)) {
            return;
        }
        post(entry);
        synchronized (runs) {
            runs.put(entry.getUrl(), Thread.currentThread());
        }
        File video = new File(entry.getDownloadDetailPath() + Constants.DOWNLOADVIDEOPOSTFIX);
        HttpURLConnection connection = null;
        try {
            // The resume offset is the size of the file on disk, not the stored currentLength.
            long done = video.length();
            connection = (HttpURLConnection) new URL(entry.getUrl()).openConnection();
            connection.setConnectTimeout(Constants.CONNECT_TIME);
            connection.setReadTimeout(Constants.READ_TIME);
            if (done > 0) {
                // For example, 1,000,000 bytes on disk sends "bytes=1000000-".
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            // A 200 means the server sent the whole file, so writing starts again from byte 0 over
            // the existing bytes.
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            }
            int length = connection.getContentLength();
            // The total is the offset plus the remaining length. For example, a 206 with 4,000,000
            // bytes after 1,000,000 gives 5,000,000. It is -1 when the length is unknown.
            entry.setTotalLength(length < 0 ? -1 : done + length);
            video.getParentFile().mkdirs();
            // Mode "rw" does not truncate, so earlier bytes stay and the seek continues writing at
            // done.
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(video, "rw")) {
                out.seek(done);
                byte[] buffer = new byte[Constants.READ_SIZE * 8];
                long lastNotify = System.currentTimeMillis();
                long lastDone = done;
                int n;
                // running is checked before every read, so a pause or cancel takes effect after at
                // most one more buffer.
                while (running(entry) && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    entry.setCurrentLength(done);
                    long now = System.currentTimeMillis();
                    if (now - lastNotify >= NOTIFY_INTERVAL) {
                        // Bytes per second over the last window. For example, 300,000 bytes in 600
                        // ms gives 500,000. Progress is posted at most every NOTIFY_INTERVAL and
                        // is not stored during the loop.
                        entry.downloadSpeed = (done - lastDone) * 1000 / (now - lastNotify);
                        lastNotify = now;
                        lastDone = done;
                        post(entry);
                    }
                }
            }
            // Only the owning thread settles the outcome; a paused or cancelled entry keeps the
            // status pause or cancel gave it.
            if (running(entry)) {
                if (entry.getTotalLength() < 0) {
                    // With no known length, whatever arrived counts as the full file.
                    entry.setTotalLength(done);
                }
                // A stream that ends short becomes an error, and a later resume continues from the
                // file's size.
                DownloadStatus end = done == entry.getTotalLength() ? DownloadStatus.completed : DownloadStatus.error;
                if (change(entry, end, DownloadStatus.downloading)) {
                    post(entry);
                }
            }
        } catch (IOException e) {
            // A failure is recorded only if this thread still owns the download.
            if (running(entry) && change(entry, DownloadStatus.error, DownloadStatus.downloading)) {
                post(entry);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
