/*
 * Stand-in for the Glide 4 copy shaded into the live-class SDK (com.baijiayun.glide.request,
 * vendor SDK, not served here): placeholder, error image and center-crop of a request.
 */
package com.baijiayun.glide.request;

public class RequestOptions {
    private int placeholderId;
    private int errorId;
    private boolean centerCrop;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }
}
