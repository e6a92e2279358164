package seldara.models.gotostudyv6.uiv6.ccvideo;

import android.content.Context;

/**
 * Start and end of the CC video cloud for the process. The cloud SDK is a hosted service that is
 * not part of this build, so there is nothing to start or stop here.
 */
public class CVideoApplication {

    public static void onCreate(Context appContext) {
    }

    public static void onTerminate() {
    }
}
