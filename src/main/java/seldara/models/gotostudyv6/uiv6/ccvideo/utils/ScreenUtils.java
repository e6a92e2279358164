/*
 * Gives the video player the screen width in pixels by passing the call on to the shared base
 * screen helper.
 */
package seldara.models.gotostudyv6.uiv6.ccvideo.utils;

import android.content.Context;

/**
 * 播放器用的屏幕尺寸，交给 seldara.bases.utils.ScreenUtils
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidth(Context context) {
        return seldara.bases.utils.ScreenUtils.getScreenWidth();
    }
}
