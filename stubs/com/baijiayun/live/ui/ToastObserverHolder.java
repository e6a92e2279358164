/*
 * Stand-in for the live-class SDK's ToastObserverHolder (com.baijiayun.live.ui, vendor SDK, not
 * served here): gives ToastMessageObserver the screen that shows a message.
 */
package com.baijiayun.live.ui;

public class ToastObserverHolder {

    public interface Host {
        void showMessage(String message);
    }

    private final Host activity;

    public ToastObserverHolder(Host activity) {
        this.activity = activity;
    }

    public Host getActivity() {
        return activity;
    }
}
