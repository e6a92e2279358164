/*
 * Stand-in for Netroid's Listener: the callbacks of one request, delivered on the main thread.
 * onUsedCache and onRetry never come (the stand-in has no cache and makes no retries).
 */
package com.vincestyling.netroid;

public abstract class Listener<T> {

    public void onPreExecute() {
    }

    public void onNetworking() {
    }

    public void onUsedCache() {
    }

    public void onRetry() {
    }

    public void onProgressChange(long fileSize, long downloadedSize) {
    }

    public abstract void onSuccess(T response);

    public void onError(NetroidError error) {
    }

    public void onCancel() {
    }

    /** Comes last, after whatever outcome. */
    public void onFinish() {
    }
}
