/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what a refresh or load-more listener may
 * ask of the layout.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the load and allows no further load-more until setNoMoreData(false). */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
