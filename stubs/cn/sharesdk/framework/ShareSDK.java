/*
 * Stand-in for ShareSDK's entry point: it keeps the app context and hands out platforms by name.
 * No share service is contacted.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return new Platform(name, context);
    }
}
