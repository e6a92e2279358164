/*
 * Reads this app's own versionCode from PackageManager through the application context.
 */
package seldara.bases.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import seldara.bases.MainApplication;

/**
 * 描述：设备与本应用的信息
 */
public class DevicesUtil {

    /**
     * 本地版本号（versionCode），取不到时为 0
     */
    public static int getLocalVersion() {
        Context context = MainApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure 0 is returned, which is lower than any real versionCode.
            return 0;
        }
    }
}
