/*
 * Stand-in for the Glide 4 copy shaded into the live-class SDK (com.baijiayun.glide, vendor SDK,
 * not served here): starts a request for one image URL.
 */
package com.baijiayun.glide;

public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
