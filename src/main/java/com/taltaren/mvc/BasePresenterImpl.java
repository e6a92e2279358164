/*
 * Base presenter that holds the attached view, collects Rx subscriptions, and runs jobs on
 * background HandlerThreads keyed by each Runnable's toString value. attachView stores the view,
 * and addSubscrebe and addJobThread accumulate work. detachView drops the view, unsubscribes every
 * collected subscription and quits each thread it created.
 */
package com.taltaren.mvc;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    protected WeakHashMap<String, HandlerThread> threadWeakHashMap = new WeakHashMap<>();
    protected WeakHashMap<String, Handler> handlerWeakHashMap = new WeakHashMap<>();
    /**
     * Holds strong references to the same String objects used as weak-map keys, which keeps both
     * map entries alive until detachView clears this list.
     */
    private final List<String> jobKeys = new ArrayList<>();
    protected CompositeSubscription mCompositeSubscription;

    protected void unSubscribe() {
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }

    protected void addJobThread(Runnable runnable) {
        // Runnables with equal toString values share one thread and one handler; a later call
        // reuses them and only posts again.
        HandlerThread handlerThread = threadWeakHashMap.get(runnable.toString());
        Handler handler = handlerWeakHashMap.get(runnable.toString());
        if (null == handlerThread) {
            String name = "polylinkHandlerThread" + runnable.toString();
            handlerThread = new HandlerThread(name);
            handlerThread.start();
            String threadKey = runnable.toString();
            jobKeys.add(threadKey);
            threadWeakHashMap.put(threadKey, handlerThread);
        }
        if (null == handler) {
            handler = new Handler(handlerThread.getLooper());
            String handlerKey = runnable.toString();
            jobKeys.add(handlerKey);
            handlerWeakHashMap.put(handlerKey, handler);
        }
        handler.post(runnable);
    }

    /**
     * Drops only this runnable's pending posts; its thread keeps running until detachView.
     */
    protected void removeJobThread(Runnable runnable) {
        Handler handler = handlerWeakHashMap.get(runnable.toString());
        if (null != handler) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Creates the composite lazily on first use, so unSubscribe does nothing before any
     * subscription has been added.
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(V view) {
        this.mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
        unSubscribe();
        for (HandlerThread thread : threadWeakHashMap.values()) {
            thread.quit();
        }
        threadWeakHashMap.clear();
        handlerWeakHashMap.clear();
        jobKeys.clear();
    }
}
