/*
 * Singleton that tracks m3u8 download tasks keyed by knowledge id, drives them through Netroid
 * download controllers and publishes each task change to java.util.Observable observers. Two
 * static parallel lists hold the ids and the tasks, and every add and removal touches both at the
 * same index. Starting a task creates a controller with a listener; the listener updates the task,
 * saves it on one background thread on success and notifies observers. Pause, continue and delete
 * all go through onControllerOperation on that controller. Tasks must be added before they can be
 * started by id, and finished ones are removed by index.
 */
package seldara.models.gotostudyv6.downloadv6.changerv6;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.vincestyling.netroid.Listener;
import com.vincestyling.netroid.NetroidError;
import com.vincestyling.netroid.toolbox.FileDownloader;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import seldara.models.gotostudyv6.downloadv6.datav6.M3u8TaskV6;
import seldara.models.gotostudyv6.downloadv6.netroidv6.NetroidV6;

public class DownloadDataChangerV6 extends Observable {
    /**
     * Created once by getInstance, which also means the Context from the first call is the one
     * kept.
     */
    private static DownloadDataChangerV6 mInstance;
    private Context mContext;

    /**
     * Single-thread executor, so task saves run one at a time, in submission order, off the
     * listener's thread.
     */
    private Executor mNewSingleThreadExecutor;

    /**
     * Static so getTaskByM3U8KnowledgeId can read it without an instance; null until the first
     * instance is built.
     */
    private static List<M3u8TaskV6> m3u8TaskList;
    /**
     * Knowledge ids in the same order as m3u8TaskList; an id's index here is the index of its task
     * there.
     */
    private static List<String> m3u8KnowledgeIdKeyList;
    private final String TAG = "DownloadDataChangerV6";

    /**
     * The null checks keep any lists that already exist, so creating an instance never drops tasks
     * that are already listed.
     */
    private DownloadDataChangerV6(Context context) {
        mContext = context;
        if (mNewSingleThreadExecutor == null) {
            mNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        if (m3u8KnowledgeIdKeyList == null) {
            m3u8KnowledgeIdKeyList = Collections.synchronizedList(new LinkedList<>());
        }
        if (m3u8TaskList == null) {
            m3u8TaskList = Collections.synchronizedList(new LinkedList<>());
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances.
     */
    public static synchronized DownloadDataChangerV6 getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownloadDataChangerV6(context);
        }
        return mInstance;
    }


    /**
     * Returns -1 when the id is not listed; the index it returns is the one
     * removeSuccessDataFromDownloadList expects.
     */
    public int findDownloadDataIndexByKnowledgeId(String mediaKnowledgeId) {
        int indexOf = m3u8KnowledgeIdKeyList.indexOf(mediaKnowledgeId);
        return indexOf;
    }

    //down success remove
    public void removeSuccessDataFromDownloadList(int indexOf) {
        // Removes from both lists at the same index to keep them aligned; -1, the not-found
        // result, is ignored.
        if (indexOf != -1) {
            m3u8KnowledgeIdKeyList.remove(indexOf);
            m3u8TaskList.remove(indexOf);
        }
    }

    /**
     * These getters return the live lists, not copies, so changes made through them change what
     * this tracker holds.
     */
    public List<String> getDownloadKeys() {
        return m3u8KnowledgeIdKeyList;
    }

    public List<M3u8TaskV6> getDownloadValues() {
        return m3u8TaskList;
    }

    public void addDownloadM3U8Tasks(LinkedList<M3u8TaskV6> datumDownload) {
        LogUtil.e(TAG, "------addDownloadM3U8Tasks()------");
        for (int i = 0; i < datumDownload.size(); i++) {
            addDownloadM3U8Task(datumDownload.get(i));
        }
    }

    /**
     * A new id is appended to both lists.
     */
    public void addDownloadM3U8Task(M3u8TaskV6 datumDownload) {
        LogUtil.e(TAG, "------DownloadManagerV6.addDownloadM3U8Task()------");
        if (m3u8KnowledgeIdKeyList.contains(datumDownload.getKnowledgeId())) {
            // For an id already listed, the incoming object copies the file size, downloaded size,
            // completion flag and controller from the stored task, but the stored task stays in
            // the list. If the stored task is null, a second entry for the same id is appended
            // instead.
            M3u8TaskV6 value = m3u8TaskList.get(m3u8KnowledgeIdKeyList.indexOf(datumDownload.getKnowledgeId()));
            if (value == null) {
                m3u8KnowledgeIdKeyList.add(datumDownload.getKnowledgeId());
                m3u8TaskList.add(datumDownload);
            } else {
                datumDownload.setFileSize(value.getFileSize());
                datumDownload.setDownloadedSize(value.getDownloadedSize());
                datumDownload.setDownloadComplete(value.isDownloadComplete());
                datumDownload.controller = value.controller;
            }
        } else {
            m3u8KnowledgeIdKeyList.add(datumDownload.getKnowledgeId());
            m3u8TaskList.add(datumDownload);
        }
    }

    /**
     * Starts or resumes every listed task through the task overload.
     */
    public void onStartAllM3U8() {
        LogUtil.e(TAG, "------onStartAllM3U8()------");
        for (int q = 0; q < m3u8TaskList.size(); q++) {
            M3u8TaskV6 m3u8TaskV6 = m3u8TaskList.get(q);
            onStartSingleM3U8(m3u8TaskV6);
        }
    }

    /**
     * Empty ids are ignored, and an id that is not listed is only logged.
     */
    public void onStartSingleM3U8(String m3u8KnowledgeId) {
        LogUtil.e(TAG, "------onStartSingleM3U8(String m3u8Url)------");
        if (!TextUtils.isEmpty(m3u8KnowledgeId)) {
            int indexOf = m3u8KnowledgeIdKeyList.indexOf(m3u8KnowledgeId);
            if (indexOf != -1) {
                M3u8TaskV6 taskV6 = m3u8TaskList.get(indexOf);
                Log.e("DownloadDataChangerV2", "onStartSingleM3U8(String m3u8KnowledgeId)-->taskV6.toString()=" +

                        taskV6.toString());
                onStartSingleM3U8(taskV6);
            } else {
                LogUtil.e(TAG, "------onStartSingleM3U8(String m3u8Url)------" +

                        "任务下载列表中没有【url=" + m3u8KnowledgeId + "】所对应的m3u8任务实体------");
            }
        }
    }

    public void onStartSingleM3U8(final M3u8TaskV6 taskV6) {
        // A task that already has a controller never gets a second download; its controller is
        // only resumed in the case below, and otherwise the call does nothing.
        if (taskV6.controller != null) {
            //已暂停的任务继续下载
            if (taskV6.controller.getStatus() == 2) {
                taskV6.controller.resume();
            }
            return;
        }
        String knowledgeId = taskV6.getKnowledgeId();
        String srcUrl = taskV6.getSrcUrl();
        // The second argument packs the knowledge id and the source URL between two marker tags.
        // The returned controller is stored on the task so that later pause, continue and delete
        // calls can reach it.
        taskV6.controller = NetroidV6.addFileDownload(taskV6.getSdUrl(), "<mediaKnowledgeId>" + knowledgeId + "<mediaKnowledgeUrl>" + srcUrl, new Listener<Void>() {

            //Listener
            @Override
            public void onPreExecute() {
                Log.e(TAG, "------[m3u8]---onStartSingleM3U8().onPreExecute------");
                taskV6.invalidate();
                // Observers receive the task itself as the notify argument, here and in the other
                // callbacks that change it.
                onNotifyObservers(taskV6);
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "------[m3u8]---onStartSingleM3U8().onFinish------");
                taskV6.invalidate();
                onNotifyObservers(taskV6);
            }

            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "------[m3u8]---onStartSingleM3U8().onSuccess------taskV6.toString()=" + taskV6.toString());
                // Completion is set before the save, so the saved state records it; the task stays
                // in both lists until removeSuccessDataFromDownloadList is called.
                taskV6.setDownloadComplete(true);
                onSaveTaskStatus(taskV6);
                onNotifyObservers(taskV6);

            }

            @Override
            public void onError(NetroidError error) {
                // A pause or discard also ends here, with the controller no longer running; it is
                // kept. On a download error the controller is dropped so a later start begins a new
                // download; the task keeps its list entries.
                Log.e(TAG, "------[m3u8]---onStartSingleM3U8().onError------");
                error.printStackTrace();
                if (taskV6.controller != null && taskV6.controller.getStatus() == 1) {
                    taskV6.controller = null;
                    taskV6.invalidate();
                    onNotifyObservers(taskV6);
                }

            }

            // The cancel, networking, cache and retry callbacks only log and leave the task
            // unchanged.
            @Override
            public void onCancel() {
                Log.e(TAG, "------[m3u8]---onStartSingleM3U8().onCancel------");

            }

            @Override
            public void onNetworking() {
                Log.e(TAG, "------[m3u8]---onStartSingleM3U8().onNetworking------");

            }

            @Override
            public void onUsedCache() {
                Log.e(TAG, "------[m3u8]---onStartSingleM3U8().onUsedCache------");

            }

            @Override
            public void onRetry() {
                Log.e(TAG, "------[m3u8]---onStartSingleM3U8().onRetry------");

            }

            @Override
            public void onProgressChange(long fileSize, long downloadedSize) {
                // Each progress report updates the task's sizes and notifies observers, so
                // observers are called once per report.
                taskV6.onProgressChange(fileSize, downloadedSize);
                onNotifyObservers(taskV6);
            }

        });
    }

    /**
     * The save runs on the single-thread executor; the thread checks only log whether it ended up
     * on the main thread.
     */
    private void onSaveTaskStatus(final M3u8TaskV6 taskV6) {
        mNewSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("%%%%%%%%%%%%%%%%%%%%%", "保存下载状态了呦-Thread.currentThread().toString=" + Thread.currentThread().toString());
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    LogUtil.e("%%%%%%%%%%%%%%%%%%%%%", "保存下载状态运行在ui线程了呦");
                } else {
                    LogUtil.e("%%%%%%%%%%%%%%%%%%%%%", "保存下载状态运行在非ui线程了呦");
                }
                taskV6.saveThrows();
            }
        });
    }

    private void onNotifyObservers(final M3u8TaskV6 taskV6) {
        // Required, because java.util.Observable skips notifyObservers unless the changed flag is
        // set, and it clears the flag after notifying.
        setChanged();
        notifyObservers(taskV6);
    }

    /**
     * Applies pause, resume or discard to a controller; a null controller or an empty operation,
     * as for a task never started, is only logged. Pause is called when the controller's status is
     * 0 or 1, or when the caller's status is 0; resume only when the status is 2; discard is
     * always called.
     */
    private void onControllerOperation(int status, FileDownloader.DownloadController downloadController, String operation) {
        if (downloadController != null && !TextUtils.isEmpty(operation)) {
            if (operation.equals("pause")) {
                if (downloadController.getStatus() == 0) {
                    downloadController.pause();
                } else if (downloadController.getStatus() == 1) {
                    downloadController.pause();
                } else if (status == 0) {
                    downloadController.pause();
                }
            } else if (operation.equals("resume")) {
                if (downloadController.getStatus() == 2) {
                    downloadController.resume();
                }
            } else if (operation.equals("discard")) {
                downloadController.discard();
            } else {
                Log.e("DataChangerV2", "onControllerOperation-->你发起了一个针对FileDownloader.DownloadController实体对象的未知操作");
            }
        } else if (downloadController == null && !TextUtils.isEmpty(operation)) {
            Log.e("DataChangerV2", "onControllerOperation-->你发起了一个针对FileDownloader.DownloadController类型【null】实体对象的未知操作");
        } else if (downloadController != null && TextUtils.isEmpty(operation)) {
            Log.e("DataChangerV2", "onControllerOperation-->你发起了一个针对FileDownloader.DownloadController实体对象的未知类型【operation】操作");
        } else {
            Log.e("DataChangerV2", "onControllerOperation-->你发起了一个神马操作!!!");
        }
    }

    public void onPauseAllM3U8() {
        for (int i = 0; i < m3u8TaskList.size(); i++) {
            M3u8TaskV6 m3u8TaskV6 = m3u8TaskList.get(i);
            // A task without a controller passes -1 and null, so it is only logged.
            onControllerOperation(m3u8TaskV6.controller != null ? m3u8TaskV6.controller.getStatus() : -1, m3u8TaskV6.controller, "pause");
        }
    }

    public void onPauseSingleM3U8(String m3u8KnowledgeId) {
        if (!TextUtils.isEmpty(m3u8KnowledgeId)) {
            int indexOf = m3u8KnowledgeIdKeyList.indexOf(m3u8KnowledgeId);
            if (indexOf == -1 || indexOf == -1) {
                return;
            }
            M3u8TaskV6 m3u8TaskV6 = m3u8TaskList.get(indexOf);
            if (m3u8TaskV6 != null) {
                onPauseSingleM3U8(m3u8TaskV6);
            }
        }
    }


    public void onPauseSingleM3U8(M3u8TaskV6 m3u8TaskV6) {
        onControllerOperation(m3u8TaskV6.controller != null ? m3u8TaskV6.controller.getStatus() : -1, m3u8TaskV6.controller, "pause");
    }

    public void onContinueAllM3U8() {
        for (int i = 0; i < m3u8TaskList.size(); i++) {
            M3u8TaskV6 m3u8TaskV6 = m3u8TaskList.get(i);
            // This only resumes; tasks with no controller yet are not started here, and starting
            // them needs onStartAllM3U8.
            onContinueSingleM3U8(m3u8TaskV6);
        }
    }

    public void onContinueSingleM3U8(String m3u8KnowledgeId) {
        if (!TextUtils.isEmpty(m3u8KnowledgeId)) {
            int indexOf = m3u8KnowledgeIdKeyList.indexOf(m3u8KnowledgeId);
            if (indexOf != -1) {
                M3u8TaskV6 taskV6 = m3u8TaskList.get(indexOf);

                Log.e("DownloadDataChangerV6", "onStartSingleM3U8(String m3u8Url)-->taskV6.sdUrl=" +

                        taskV6.getSdUrl() + ",taskV6.srcUrl=" + taskV6.getSrcUrl());
                onContinueSingleM3U8(taskV6);
            }
        }
    }

    public void onContinueSingleM3U8(M3u8TaskV6 m3u8TaskV6) {
        onControllerOperation(m3u8TaskV6.controller != null ? m3u8TaskV6.controller.getStatus() : -1, m3u8TaskV6.controller, "resume");
    }

    public void onDeleteAllM3U8() {
        for (int i = 0; i < m3u8TaskList.size(); i++) {
            M3u8TaskV6 m3u8TaskV6 = m3u8TaskList.get(i);
            // Discards every controller but leaves the entries in both lists, and leaves each
            // task's controller field as it is.
            onControllerOperation(-1, m3u8TaskV6.controller, "discard");
        }
    }

    public void onDeleteSingleM3U8(String m3u8KnowledgeId) {
        if (!TextUtils.isEmpty(m3u8KnowledgeId)) {
            int indexOf = m3u8KnowledgeIdKeyList.indexOf(m3u8KnowledgeId);
            if (indexOf != -1) {
                M3u8TaskV6 m3u8TaskV6 = m3u8TaskList.get(indexOf);
                if (m3u8TaskV6 != null) {
                    onDeleteSingleM3U8(m3u8TaskV6);
                }
            }
        }
    }

    public void onDeleteSingleM3U8(M3u8TaskV6 m3u8TaskV6) {
        if (m3u8TaskV6 != null) {
            onControllerOperation(-1, m3u8TaskV6.controller, "discard");
        }
    }

    /**
     * Static lookup that works before any instance exists; it returns null for an empty id, before
     * the lists are created, or for an id that is not listed.
     */
    public static M3u8TaskV6 getTaskByM3U8KnowledgeId(String m3u8KnowledgeId) {
        if (TextUtils.isEmpty(m3u8KnowledgeId)) {
            return null;
        }
        if (m3u8KnowledgeIdKeyList != null) {
            int indexOf = m3u8KnowledgeIdKeyList.indexOf(m3u8KnowledgeId);
            if (indexOf != -1) {
                return m3u8TaskList.get(indexOf);
            }
        }
        return null;
    }


}
