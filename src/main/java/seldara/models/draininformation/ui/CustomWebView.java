/*
 * Passes every scroll change of a WebView on to listeners registered on it. The base class handles
 * the change first, then each listener gets the same four offsets, in the order the listeners were
 * added.
 */
package seldara.models.draininformation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView that tells its listeners when its content scrolls.
 */
public class CustomWebView extends WebView {
    private final List<ScrollChangeListener> scrollChangeListeners = new ArrayList<>();

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice for each scroll.
     */
    public void addScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (ScrollChangeListener listener : scrollChangeListeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
