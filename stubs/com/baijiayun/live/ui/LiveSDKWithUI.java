/*
 * Stand-in for the live-class SDK's LiveSDKWithUI (com.baijiayun.live.ui, vendor SDK, not served
 * here): entering a room opens nothing here; the last request is recorded for tests.
 */
package com.baijiayun.live.ui;

import android.content.Context;

public class LiveSDKWithUI {

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    public static String lastRoomCode;
    public static String lastUserName;

    public static void enterRoomWithVerticalTemplate(Context context, String code, String name,
                                                     LiveSDKEnterRoomListener listener) {
        lastRoomCode = code;
        lastUserName = name;
    }
}
