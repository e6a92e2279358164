/*
 * Stand-in for Netroid's NetroidLog: verbose log lines under the tag "Netroid".
 */
package com.vincestyling.netroid;

import android.util.Log;

public class NetroidLog {

    public static void v(String format, Object... args) {
        Log.v("Netroid", args.length == 0 ? format : String.format(format, args));
    }
}
