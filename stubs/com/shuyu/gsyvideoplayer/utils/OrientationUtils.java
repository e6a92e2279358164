/*
 * Stand-in for GSYVideoPlayer's OrientationUtils; the app only declares a field of this type.
 */
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
