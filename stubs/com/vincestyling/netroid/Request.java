/*
 * Stand-in for Netroid's Request: a URL with headers, a listener, and the two steps a request
 * type defines: handleResponse (read the HTTP answer) and parseNetworkResponse (make the result).
 */
package com.vincestyling.netroid;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {
    private final String mUrl;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private Listener<T> mListener;
    private volatile boolean mCanceled;

    public Request(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setListener(Listener<T> listener) {
        mListener = listener;
    }

    Listener<T> getListener() {
        return mListener;
    }

    /** Stops the request at its next check; the listener gets onCancel or an error. */
    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /** Runs on the worker thread just before the request is sent. */
    public void prepare() {
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Reads the answer's body; the bytes become NetworkResponse.data. */
    public byte[] handleResponse(HttpResponse response, Delivery delivery) throws IOException, ServerError {
        return response.getEntity() == null ? null : EntityUtils.toByteArray(response.getEntity());
    }
}
