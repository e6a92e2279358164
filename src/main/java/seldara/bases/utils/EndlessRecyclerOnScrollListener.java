/*
 * Drives paged loading for a RecyclerView with a LinearLayoutManager. Each scroll compares the
 * adapter's item count with the position of the first visible row. When the end is in view and no
 * load is pending, it increments the page and calls onLoadMore.
 */
package seldara.bases.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    //上一次加载完成时的item总数
    private int previousTotal = 0;
    //当向上滑动到底时或者向左滑动到底时，数据是否正在加载
    private boolean loading = true;
    private int visibleItemCount, totalItemCount, firstVisibleItem;

    private int currentPage = 1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView,dx,dy);
        visibleItemCount = recyclerView.getChildCount();
        //item总数
        totalItemCount = mLinearLayoutManager.getItemCount();
        //找到第一个可见项的位置。
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // The pending flag clears only once the item count grows past the count stored at the last
        // load, so the next page waits for appended items.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        //未加载数据，并且已经到底，则执行加载更多数据
        if ((!loading ) && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public void resetData() {
        previousTotal = 0;
        currentPage = 1;
    }

    //加载更多数据方法
    public abstract void onLoadMore(int currentPage);
}
