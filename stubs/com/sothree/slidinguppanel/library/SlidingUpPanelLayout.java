/*
 * Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (com.sothree.slidinguppanel.library;
 * the served build has another package and targets the old support library). It holds two
 * children: the main content and, second, the panel at the bottom. Collapsed, the panel takes its
 * own wrapped height below the content; expanded, it covers the whole layout. A tap on the
 * panel's first child (its header) toggles the two states. Each change passes through DRAGGING,
 * and listeners hear every step.
 */
package com.sothree.slidinguppanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * The library's PanelState also has ANCHORED and HIDDEN.
     */
    public enum PanelState {
        EXPANDED, COLLAPSED, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PanelState state = PanelState.COLLAPSED;
    private int collapsedHeight;
    private float downX;
    private float downY;
    private boolean headerTouched;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setPanelState(PanelState newState) {
        // DRAGGING is ignored here without complaint, whereas the library throws
        // IllegalArgumentException for DRAGGING or null.
        if (newState == state || newState == PanelState.DRAGGING) {
            return;
        }
        View panel = getChildAt(1);
        changeState(panel, PanelState.DRAGGING);
        changeState(panel, newState);
        // The offset jumps straight to 1 or 0 after the state change, while the library animates
        // the panel and reports each offset as it slides.
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel, newState == PanelState.EXPANDED ? 1f : 0f);
        }
        requestLayout();
    }

    private void changeState(View panel, PanelState newState) {
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        View main = getChildAt(0);
        View panel = getChildAt(1);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (panel != null) {
            if (state == PanelState.EXPANDED) {
                panel.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                panel.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
                // The collapsed height is the panel's own wrapped height here, while the library
                // uses its fixed panel-height setting.
                collapsedHeight = panel.getMeasuredHeight();
            }
        }
        if (main != null) {
            int mainHeight = Math.max(0, height - collapsedHeight);
            main.measure(exactWidth, MeasureSpec.makeMeasureSpec(mainHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View main = getChildAt(0);
        View panel = getChildAt(1);
        if (main != null) {
            main.layout(0, 0, width, main.getMeasuredHeight());
        }
        if (panel != null) {
            panel.layout(0, height - panel.getMeasuredHeight(), width, height);
        }
    }

    /**
     * Only a tap on the header changes the state here, whereas in the library the panel follows a
     * drag of the finger.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                headerTouched = isOnHeader(downX, downY);
                return handled || headerTouched;
            case MotionEvent.ACTION_UP:
                boolean onHeader = headerTouched;
                headerTouched = false;
                if (onHeader && Math.abs(ev.getX() - downX) < touchSlop
                        && Math.abs(ev.getY() - downY) < touchSlop) {
                    setPanelState(state == PanelState.EXPANDED ? PanelState.COLLAPSED : PanelState.EXPANDED);
                }
                return handled || onHeader;
            default:
                return handled || headerTouched;
        }
    }

    private boolean isOnHeader(float x, float y) {
        View panel = getChildAt(1);
        if (panel == null) {
            return false;
        }
        View header = panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0
                ? ((ViewGroup) panel).getChildAt(0) : panel;
        float top = panel.getTop() + header.getTop();
        return x >= panel.getLeft() + header.getLeft() && x < panel.getLeft() + header.getRight()
                && y >= top && y < top + header.getHeight();
    }
}
