/*
 * Converts dp to pixels by delegating to PixelUtil.dip2px, so both round alike.
 */
package seldara.bases.utils;

import android.content.Context;

/**
 * dp与px转换，交给 PixelUtil
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        return PixelUtil.dip2px(context, dpVal);
    }
}
