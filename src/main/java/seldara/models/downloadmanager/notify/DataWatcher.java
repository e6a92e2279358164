/*
 * Narrows Observer.update to a DownloadEntry callback. Any other payload, null included, is
 * dropped, so subclasses only implement notifyUpdate.
 */
package seldara.models.downloadmanager.notify;

import java.util.Observable;
import java.util.Observer;

import seldara.models.downloadmanager.entities.DownloadEntry;

/**
 * 下载状态的观察者：DownloadManager 每次条目变化时在主线程通知。
 */
public abstract class DataWatcher implements Observer {

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof DownloadEntry) {
            notifyUpdate((DownloadEntry) data);
        }
    }

    public abstract void notifyUpdate(DownloadEntry entry);
}
