/*
 * Stand-in for Netroid's ExecutorDelivery: runs each listener call on the given executor (the
 * request queue uses the main thread).
 */
package com.vincestyling.netroid;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements Delivery {
    private final Executor mExecutor;

    public ExecutorDelivery(Executor executor) {
        mExecutor = executor;
    }

    private interface Call {
        void on(Listener<Object> listener);
    }

    @SuppressWarnings("unchecked")
    private void post(Request<?> request, final Call call) {
        final Listener<Object> listener = (Listener<Object>) request.getListener();
        if (listener == null) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                call.on(listener);
            }
        });
    }

    @Override
    public void postPreExecute(Request<?> request) {
        post(request, Listener::onPreExecute);
    }

    @Override
    public void postNetworking(Request<?> request) {
        post(request, Listener::onNetworking);
    }

    @Override
    public void postDownloadProgress(Request<?> request, final long fileSize, final long downloadedSize) {
        post(request, listener -> listener.onProgressChange(fileSize, downloadedSize));
    }

    @Override
    public void postResponse(Request<?> request, final Response<?> response) {
        post(request, listener -> listener.onSuccess(response.result));
    }

    @Override
    public void postError(Request<?> request, final NetroidError error) {
        post(request, listener -> listener.onError(error));
    }

    @Override
    public void postCancel(Request<?> request) {
        post(request, Listener::onCancel);
    }

    @Override
    public void postFinish(Request<?> request) {
        post(request, Listener::onFinish);
    }
}
