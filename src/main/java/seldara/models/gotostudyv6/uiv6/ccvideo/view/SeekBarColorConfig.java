package seldara.models.gotostudyv6.uiv6.ccvideo.view;

/**
 * Description 进度条颜色配置
 */
public class SeekBarColorConfig {
    /**
     * 播放进度颜色
     */
    public static final int PLAY_PROGRESS_COLOR = 0xFFFF920A;  //#FFFF920A
    /**
     * 知识点颜色
     */
    public static final int KNOWLEDGE_COLOR = 0xFFFF920A;  //#FFFF920A
    /**
     * 知识点范围颜色
     */
    public static final int KNOWLEDGE_RANGE_COLOR = 0xFFFFFFFF;
    /**
     * 拖动点颜色
     */
    public static final int THUMB_COLOR = 0xFFFFFFFF;
    /**
     * 二级进度颜色
     */
    public static final int SECOND_PROGRESS_COLOR = 0xCCFFFFFF;
    /**
     * 热点颜色
     */
    public static final int HOTSPOT_COLOR = 0xFFFF3030;
    /**
     * 背景颜色
     */
    public static final int BACKGROUND_COLOR = 0xFF999999;
}
