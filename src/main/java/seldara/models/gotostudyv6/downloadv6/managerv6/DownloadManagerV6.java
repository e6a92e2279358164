/*
 * Gives the app one entry point to the M3U8 download queue. The first getInstance call starts
 * DownloadServiceV6 and obtains the DownloadDataChangerV6 singleton. The adding, starting,
 * pausing, continuing, deleting, lookup and observer methods then pass their arguments straight to
 * that changer and return its results. Single-task start, pause, continue and delete each come in
 * two overloads, one taking a knowledge id string and one taking the task object.
 */
package seldara.models.gotostudyv6.downloadv6.managerv6;

import android.content.Context;
import android.content.Intent;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;

import java.util.LinkedList;
import java.util.List;

import seldara.models.gotostudyv6.downloadv6.changerv6.DownloadDataChangerV6;
import seldara.models.gotostudyv6.downloadv6.datav6.M3u8TaskV6;
import seldara.models.gotostudyv6.downloadv6.servicev6.DownloadServiceV6;
import seldara.models.gotostudyv6.downloadv6.watcherv6.DownloadDataWatcherV6;

public class DownloadManagerV6 {

    /**
     * Static and set in the constructor, so every instance method depends on getInstance having
     * run at least once.
     */
    private static DownloadDataChangerV6 mDataChanger;
    private static DownloadManagerV6 mInstance;
    private final String TAG;
    /**
     * Holds the context from the first getInstance call; contexts passed later are ignored because
     * the instance already exists.
     */
    private Context mContext;

    private DownloadManagerV6(Context context) {
        TAG = "DownloadManagerV6";
        this.mContext = context;
        // The service is started once, when the singleton is built, before the changer is
        // obtained.
        mContext.startService(new Intent(mContext, DownloadServiceV6.class));
        mDataChanger = DownloadDataChangerV6.getInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls build one instance and start the service once.
     */
    public static synchronized DownloadManagerV6 getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownloadManagerV6(context);
        }
        return mInstance;
    }

    /**
     * 添加指定下载任务
     *
     * @param tasks 下载任务须包括M3U8Task和TSTask相关信息。
     */
    public void addDownloadM3U8Tasks(LinkedList<M3u8TaskV6> tasks) {
        // Batch variant: the whole list is handed to the changer in a single call.
        LogUtil.e(TAG, "------DownloadManagerV6.addDownloadM3U8Tasks()------");
        // 添加指定下载任务
        mDataChanger.addDownloadM3U8Tasks(tasks);
    }

    public void addDownloadM3U8Task(M3u8TaskV6 task) {
        LogUtil.e(TAG, "------DownloadManagerV6.addDownloadM3U8Task()------");
        // 添加指定下载任务
        mDataChanger.addDownloadM3U8Task(task);
    }

    /**
     * Keys and values are whatever lists the changer returns; no copy is made here.
     */
    public List<String> getDownloadKeys() {
        return mDataChanger.getDownloadKeys();
    }

    public List<M3u8TaskV6> getDownloadValues() {
        return mDataChanger.getDownloadValues();
    }

    /**
     * Static and forwards to a static changer method, so it does not touch mInstance or
     * mDataChanger.
     */
    public static M3u8TaskV6 getTaskByM3U8KnowledgeId(String M3U8KnoledgeId) {
        return DownloadDataChangerV6.getTaskByM3U8KnowledgeId(M3U8KnoledgeId);
    }


    /**
     * 添加观察者
     *
     * @param watcher
     */
    public void addObserver(DownloadDataWatcherV6 watcher) {
        // Watchers are held by the changer, not here; removeObserver forwards to the changer's
        // deleteObserver.
        mDataChanger.addObserver(watcher);
    }

    /**
     * 删除观察者
     *
     * @param watcher
     */
    public void removeObserver(DownloadDataWatcherV6 watcher) {
        mDataChanger.deleteObserver(watcher);
    }

    /**
     * 全部开始
     * 队列的全部开始：开始队列中的所有m3u8对象的下载任务
     */
    public void onStartAllM3U8() {
        // The start-all, pause-all, continue-all and delete-all calls each act on the whole queue
        // through one changer call.
        LogUtil.e(TAG, "------DownloadManagerV6.onStartAllM3U8()------");
        mDataChanger.onStartAllM3U8();
    }

    /**
     * 单个开始
     * 队列的单个开始：开始队列中单个m3u8对象的下载任务
     */
    public void onStartSingleM3U8(M3u8TaskV6 task) {
        mDataChanger.onStartSingleM3U8(task);
    }

    /**
     * 单个开始
     * UI的单个开始：开始队列中指定m3u8对象的下载任务
     */
    public void onUIStartSingle(M3u8TaskV6 task) {

    }

    /**
     * 单个开始
     * 队列的单个开始：开始队列中单个m3u8对象的下载任务
     */
    public void onStartSingleM3U8(String M3U8KnowledgeId) {
        mDataChanger.onStartSingleM3U8(M3U8KnowledgeId);
    }

    /**
     * 单个开始
     * UI的单个开始：开始队列中指定m3u8对象的下载任务
     */
    public void onUIStartSingle(String M3U8KnowledgeId) {

    }

    /**
     * 单个暂停
     * 队列的单个暂停：暂停队列中单个m3u8对象的下载任务
     */
    public void onPauseSingleM3U8(String M3U8KnowledgeId) {
        mDataChanger.onPauseSingleM3U8(M3U8KnowledgeId);
    }

    /**
     * 单个暂停
     * 队列的单个暂停：暂停队列中单个m3u8对象的下载任务
     */
    public void onPauseSingleM3U8(M3u8TaskV6 task) {
        mDataChanger.onPauseSingleM3U8(task);
    }

    /**
     * 单个暂停
     * UI的单个暂停：暂停队列中指定m3u8对象的下载任务
     */
    public void onUIPauseSingle(String M3U8KnowledgeId) {

    }

    /**
     * 单个暂停
     * UI的单个暂停：暂停队列中指定m3u8对象的下载任务
     */
    public void onUIPauseSingle(M3u8TaskV6 task) {

    }

    /**
     * 全部暂停
     * 队列的全部暂停：暂停队列中所有m3u8对象的下载任务
     */
    public void onPauseAllM3U8() {
        mDataChanger.onPauseAllM3U8();
    }

    /**
     * 全部暂停
     * UI的全部暂停：暂停队列中所有m3u8对象的下载任务
     */
    public void onUIPauseAll() {

    }

    /**
     * 单个继续
     * 队列的单个继续：继续队列中单个m3u8对象的下载任务
     */
    public void onContinueSingleM3U8(String M3U8KnowledgeId) {
        mDataChanger.onContinueSingleM3U8(M3U8KnowledgeId);
    }

    /**
     * 单个继续
     * 队列的单个继续：继续队列中单个m3u8对象的下载任务
     */
    public void onContinueSingleM3U8(M3u8TaskV6 task) {
        mDataChanger.onContinueSingleM3U8(task);
    }

    /**
     * 单个继续
     * UI的单个继续：继续队列中指定m3u8对象的下载任务
     */
    public void onUIContinueSingle(String M3U8KnowledgeId) {

    }

    /**
     * 单个继续
     * UI的单个继续：继续队列中指定m3u8对象的下载任务
     */
    public void onUIContinueSingle(M3u8TaskV6 task) {

    }

    /**
     * 全部继续
     * 队列的全部继续：继续队列中所有m3u8对象的下载任务
     */
    public void onContinueAllM3U8() {
        mDataChanger.onContinueAllM3U8();
    }

    /**
     * 全部继续
     * UI的全部继续：继续队列中所有m3u8对象的下载任务
     */
    public void onUIContinueAll() {

    }


    /**
     * 删除单个
     * 队列的单个删除：删除队列中单个m3u8对象的下载任务和记录
     */
    public void onDeleteSingleM3U8(String M3U8KnoledgeId) {
        mDataChanger.onDeleteSingleM3U8(M3U8KnoledgeId);
    }

    /**
     * 删除单个
     * 队列的单个删除：删除队列中单个m3u8对象的下载任务和记录
     */
    public void onDeleteSingleM3U8(M3u8TaskV6 task) {
        mDataChanger.onDeleteSingleM3U8(task);
    }

    /**
     * 删除单个
     * UI的单个删除：删除队列中指定m3u8对象的下载任务和记录
     */
    public void onUIDeleteSingle(String M3U8KnoledgeId) {

    }

    /**
     * 删除单个
     * UI的单个删除：删除队列中指定m3u8对象的下载任务和记录
     */
    public void onUIDeleteSingle(M3u8TaskV6 task) {

    }

    /**
     * 全部删除
     * 队列的全部删除：删除队列中所有m3u8对象的下载任务和记录
     */
    public void onDeleteAllM3U8() {
        mDataChanger.onDeleteAllM3U8();
    }

    /**
     * 全部删除
     * UI的全部删除：删除队列中所有m3u8对象的下载任务和记录
     */
    public void onUIDeleteAll() {

    }


    /**
     * Returns the changer's index unchanged; whatever value it uses for a missing id passes
     * through.
     */
    public int findDownloadDataIndexByKnowledgeId(String m3U8KnowledgeId) {
        int index = mDataChanger.findDownloadDataIndexByKnowledgeId(m3U8KnowledgeId);
        return index;
    }

    /**
     * Takes a position in the changer's list, such as one from findDownloadDataIndexByKnowledgeId;
     * the lookup and the removal are separate calls, so the list must not change between them.
     */
    public void removeSuccessDataFromDownloadList(int index) {
        mDataChanger.removeSuccessDataFromDownloadList(index);
    }

}
