/*
 * Static front for ToastManager: show passes the given duration, while showShort and showLong fix
 * it to Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package seldara.bases.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts, handed on to ToastManager.
 */
public class ToastUtil {

    public static void show(Context context, String msg, int length) {
        ToastManager.show(context, msg, length);
    }

    public static void showShort(Context context, String msg) {
        ToastManager.show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        ToastManager.show(context, msg, Toast.LENGTH_LONG);
    }
}
