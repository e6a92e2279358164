/*
 * A ProgressBar subclass that adds only the constructor used when a layout inflates it, so all
 * drawing and progress handling come from ProgressBar itself.
 */
package seldara.models.gotostudyv6.uiv6.widgetv6;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 课程目录中音视频下载进度的圆形进度条
 */
public class CCCircularProgressBar extends ProgressBar {

    public CCCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
