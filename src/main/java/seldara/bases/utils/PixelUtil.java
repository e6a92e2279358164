/*
 * Scales dp by display density and rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5
 * truncates to 28.
 */
package seldara.bases.utils;

import android.content.Context;

/**
 * dp与px转换
 */
public class PixelUtil {

    /** dp值换算成像素，四舍五入 */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
