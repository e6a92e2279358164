/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase: a frame around a refreshable view. A pull
 * down at the top of the content calls onPullDownToRefresh, a pull up at its end calls
 * onPullUpToRefresh; an indicator shows the pull, release and refreshing labels until
 * onRefreshComplete.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Both pull directions always work here, while the library's view pulls only from the start unless
 * its mode is changed. The library also moves the content along with the finger; this stub only
 * shows a text label.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    /** Shows the label of the current pull; gone while nothing is pulled or refreshing. */
    final TextView indicator;
    private final CharSequence[] startLabels = {"Pull to refresh", "Release to refresh", "Refreshing"};
    private final CharSequence[] endLabels = {"Pull to load more", "Release to load more", "Loading"};
    private final int touchSlop;
    private final int threshold;
    private OnRefreshListener2<T> listener;
    private float downY;
    private boolean refreshing;

    protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        this.refreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setVisibility(View.GONE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release point is a fixed 60dp here. The library instead compares the pull distance
        // with the size of its loading layout.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        indicator.setVisibility(View.GONE);
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                setLabel(0, label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                setLabel(1, label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                setLabel(2, label);
            }

            private void setLabel(int which, CharSequence label) {
                if (includeStart) {
                    startLabels[which] = label;
                }
                if (includeEnd) {
                    endLabels[which] = label;
                }
            }
        };
    }

    /** True when the content is scrolled to its start, so a pull down refreshes. */
    protected abstract boolean isReadyForPullStart();

    /** True when the content is scrolled to its end, so a pull up loads more. */
    protected abstract boolean isReadyForPullEnd();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && isReadyForPullStart() || dy < -touchSlop && isReadyForPullEnd();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                CharSequence[] labels = dy >= 0 ? startLabels : endLabels;
                indicator.setText(labels[Math.abs(dy) >= threshold ? 1 : 0]);
                indicator.setVisibility(Math.abs(dy) > touchSlop ? View.VISIBLE : View.GONE);
                return true;
            case MotionEvent.ACTION_UP:
                if (dy >= threshold && isReadyForPullStart()) {
                    startRefresh(true);
                } else if (dy <= -threshold && isReadyForPullEnd()) {
                    startRefresh(false);
                } else {
                    indicator.setVisibility(View.GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                indicator.setVisibility(View.GONE);
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        indicator.setText((fromStart ? startLabels : endLabels)[2]);
        indicator.setVisibility(View.VISIBLE);
        if (listener != null) {
            if (fromStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }
}
