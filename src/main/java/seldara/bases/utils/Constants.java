package seldara.bases.utils;

/**
 * 播放器共用的运行时标志
 */
public class Constants {

    /**
     * 视频进度条是否显示（最后设置它的播放器为准）
     */
    public static boolean isSeekBar = true;
}
