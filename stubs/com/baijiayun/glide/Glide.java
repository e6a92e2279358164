/*
 * Stand-in for the Glide 4 copy shaded into the live-class SDK (com.baijiayun.glide, vendor SDK,
 * not served here): requests are handed on to Universal-Image-Loader.
 */
package com.baijiayun.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
