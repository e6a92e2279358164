/*
 * Stand-in for Android-PullToRefresh's PullToRefreshListView. Its ListView carries the pull
 * indicator as header row 0, so item positions run one ahead of the adapter's indexes.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context));
        FrameLayout header = new FrameLayout(context);
        header.addView(indicator);
        getRefreshableView().addHeaderView(header, null, false);
    }
}
