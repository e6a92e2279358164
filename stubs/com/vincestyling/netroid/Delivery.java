/*
 * Stand-in for Netroid's Delivery: passes a request's events on to its listener.
 */
package com.vincestyling.netroid;

public interface Delivery {
    void postPreExecute(Request<?> request);

    void postNetworking(Request<?> request);

    void postDownloadProgress(Request<?> request, long fileSize, long downloadedSize);

    void postResponse(Request<?> request, Response<?> response);

    void postError(Request<?> request, NetroidError error);

    void postCancel(Request<?> request);

    void postFinish(Request<?> request);
}
