/*
 * Stand-in for Tencent Bugly's crash-reporting entry point. Nothing is reported; init records the
 * app id it was given.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }

    /** The app id of the last init, or null before it. */
    public static String appId() {
        return appId;
    }
}
