/*
 * Reuses one static Toast, so each new message replaces the text of the current toast instead of
 * queueing another; the shorter overloads use a short duration.
 */
package seldara.bases.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述：统一管理已有Toast
 */
public class ToastManager {
    private static Toast mToast;

    public static void show(Context context, int msgRes) {
        String msg = context.getResources().getString(msgRes);
        show(context, msg, Toast.LENGTH_SHORT);
    }
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int length) {
        if (context == null || msg == null)
            return;
        if (mToast == null) {
            // Created with the first non-null context; later calls change only the text and
            // duration.
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.setDuration(length);
        mToast.show();
    }
}
