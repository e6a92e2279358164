package seldara.models.gotostudyv6.downloadv6.watcherv6;

import java.util.Observable;
import java.util.Observer;

import seldara.models.gotostudyv6.downloadv6.datav6.M3u8TaskV6;

/**
 * Adapts java.util.Observer. Only M3u8TaskV6 payloads reach notifyUpdate; notifications with null
 * or other data are dropped.
 */
public abstract class DownloadDataWatcherV6 implements Observer {
    /**
     * This method is called whenever the observed object is changed. An
     * application calls an Observable object's {@code notifyObservers} method to
     * have all the object's observers notified of the change.
     *
     * @param observable the observable object.
     * @param data       the argument passed to {@code notifyObservers}.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof M3u8TaskV6) {
            notifyUpdate((M3u8TaskV6) data);
        }
    }


    public abstract void notifyUpdate(M3u8TaskV6 task);
}
