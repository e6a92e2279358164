/*
 * Returns the default display's width or height in pixels through the application context's
 * WindowManager, so no Activity is needed; the private constructor throws to prevent instances.
 */
package seldara.bases.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.solsato.BaseFramework.controllers.BaseApplication;

/**
 * 描述：屏幕相关操作类
 */
public class ScreenUtils {

    private ScreenUtils(Context context) {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // DisplayMetrics follow the current orientation, so width and height swap when the screen
        // rotates.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
