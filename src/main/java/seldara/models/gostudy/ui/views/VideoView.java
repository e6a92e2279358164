/*
 * Adds nothing to the platform VideoView; its three constructors pass straight through, for use
 * from code or from layout XML, with or without a default style attribute.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 播放器的视频控件：系统的 VideoView，MyVideoView 在它上面改测量。
 */
public class VideoView extends android.widget.VideoView {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
