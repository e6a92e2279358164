/*
 * Stand-in for Netroid's RequestQueue: worker threads that take added requests in turn and
 * perform them, delivering the listener calls on the main thread.
 */
package com.vincestyling.netroid;

import android.os.Handler;
import android.os.Looper;

import com.vincestyling.netroid.cache.DiskCache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueue {
    private final BlockingQueue<Request<?>> mQueue = new LinkedBlockingQueue<>();
    private final Network mNetwork;
    private final Thread[] mWorkers;
    private final Delivery mDelivery;

    /** The stand-in keeps no cache; the cache argument is not used. */
    public RequestQueue(Network network, int threadPoolSize, DiskCache cache) {
        mNetwork = network;
        mWorkers = new Thread[threadPoolSize];
        mDelivery = new ExecutorDelivery(new Handler(Looper.getMainLooper())::post);
    }

    public void start() {
        stop();
        for (int i = 0; i < mWorkers.length; i++) {
            mWorkers[i] = new Thread(this::work, "Netroid-" + i);
            mWorkers[i].setDaemon(true);
            mWorkers[i].start();
        }
    }

    public void stop() {
        for (int i = 0; i < mWorkers.length; i++) {
            if (mWorkers[i] != null) {
                mWorkers[i].interrupt();
                mWorkers[i] = null;
            }
        }
    }

    public void add(Request<?> request) {
        mQueue.add(request);
    }

    private void work() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                RequestPerformer.perform(mQueue.take(), mNetwork, mDelivery);
            }
        } catch (InterruptedException e) {
            // stop() ends the worker
        }
    }
}
