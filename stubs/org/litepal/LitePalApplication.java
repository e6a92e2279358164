/*
 * Stand-in for LitePal's LitePalApplication (org.litepal:core, not served here): the Application
 * that gives DataSupport its Context.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
