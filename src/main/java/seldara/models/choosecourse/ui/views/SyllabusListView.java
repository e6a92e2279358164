/*
 * A ListView that stops intercepting a touch gesture once its total horizontal movement is larger
 * than its total vertical movement, so that a child view can take sideways swipes. In every other
 * case the usual ListView interception decides.
 */
package seldara.models.choosecourse.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;

public class SyllabusListView extends ListView {

    /**
     * Running totals of absolute movement on each axis since the last ACTION_DOWN, plus the
     * coordinates of the previous event used to compute each step.
     */
    private float xDistance, yDistance, xLast, yLast;

    public SyllabusListView(Context context) {
        super(context);
    }

    public SyllabusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyllabusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts from zero, so the totals never carry over from an
                // earlier touch.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                LogUtil.e("xDistance", "xDistance=="+xDistance+"  yDistance=="+yDistance);
                // Example: moves of (+5, +2) and then (+3, -4) give xDistance 8 and yDistance 6,
                // so 8 > 6 returns false. A tie, or ACTION_DOWN, falls through to super.
                if (xDistance > yDistance) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

}
