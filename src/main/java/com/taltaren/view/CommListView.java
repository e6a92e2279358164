/*
 * A ListView that measures itself at the full height of its content rather than at a bounded
 * height. It does this by replacing the height spec before measuring.
 */
package com.taltaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CommListView extends ListView{
    public CommListView(Context context) {
        super(context);
    }

    public CommListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer.MAX_VALUE >> 2 (536,870,911) fits in the 30-bit size field of a MeasureSpec. With
     * AT_MOST, the list can grow to the height of all its rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按内容完全展开
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
