/*
 * Subclass of this package's VideoView whose measured size ignores the content and follows only
 * what the parent allows.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class MyVideoView extends VideoView {
    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //重写测量方法，设置视频控件的显示尺寸
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the given 0 for
        // UNSPECIFIED, so the view fills whatever space its parent offers.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
