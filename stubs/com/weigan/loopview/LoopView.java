/*
 * Stand-in for LoopView (com.weigan.loopview, not served here): a wheel of text items with one
 * selected. It draws the selected item between its neighbours; a tap above the middle selects
 * the previous item, below it the next. The wheel wraps around unless setNotLoop was called.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int selected;
    private boolean loop = true;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public void setItems(List<String> items) {
        this.items = items;
        selected = Math.min(selected, Math.max(0, items.size() - 1));
        invalidate();
    }

    public void setInitPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            invalidate();
        }
    }

    public void setNotLoop() {
        loop = false;
    }

    public int getSelectedItem() {
        return selected;
    }

    private int rowHeight() {
        return (int) (paint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(rowHeight() * VISIBLE_ROWS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        if (count == 0) {
            return;
        }
        int row = rowHeight();
        float middle = getHeight() / 2f;
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = selected + offset;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(index), getWidth() / 2f,
                    middle + offset * row - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /**
     * Only a finger lifted above or below the middle row moves the selection, one item at a time
     * and with no animation. Dragging and flinging do nothing here, whereas the library's LoopView
     * scrolls the wheel with drag and fling gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !items.isEmpty()) {
            float middle = getHeight() / 2f;
            int half = rowHeight() / 2;
            if (event.getY() < middle - half) {
                move(-1);
            } else if (event.getY() > middle + half) {
                move(1);
            }
        }
        return true;
    }

    private void move(int step) {
        int count = items.size();
        int next = selected + step;
        if (loop) {
            next = ((next % count) + count) % count;
        } else if (next < 0 || next >= count) {
            return;
        }
        selected = next;
        invalidate();
    }
}
