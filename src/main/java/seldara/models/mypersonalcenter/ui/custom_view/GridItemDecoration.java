/*
 * Spaces the cells of a RecyclerView laid out by a GridLayoutManager: every cell gets a left and
 * top gap, and only the cells on the far edges also get a right or bottom gap, which gives the
 * grid an outer border as well as inner gaps. In horizontal orientation the same position
 * arithmetic applies, with the roles of rows and columns swapped.
 */
package seldara.models.mypersonalcenter.ui.custom_view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public GridItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast requires a GridLayoutManager; any other layout manager throws
        // ClassCastException here.
        GridLayoutManager mLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int totalCount = mLayoutManager.getItemCount();
        // Number of items in a partly filled last row; e.g. 10 items in 3 spans gives 1, while 9
        // items gives 0, meaning the last row is full.
        int mLastRowSize = totalCount % mLayoutManager.getSpanCount();
        int pos = parent.getChildAdapterPosition(view);
        if (mLayoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            // With 9 items and 3 spans, positions above 5 (6, 7, 8) form the last row; with 10
            // items the second branch takes positions above 8, which is just 9.
            if (mLastRowSize == 0 && pos > totalCount - mLayoutManager.getSpanCount() - 1) {//最后一行，添加底部间距
                outRect.bottom = topBottom;
            } else if (mLastRowSize != 0 && pos > totalCount - mLastRowSize - 1) {//最后一行，添加底部间距
                outRect.bottom = topBottom;
            }
            // Columns come from the index alone: with 3 spans, positions 2, 5 and 8 end their
            // rows.
            if ((pos + 1) % mLayoutManager.getSpanCount() == 0) {//最后一列，添加右边间距
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        } else {
            // In horizontal orientation the same last-group positions form the last column, so
            // they take the right gap.
            if (mLastRowSize == 0 && pos > totalCount - mLayoutManager.getSpanCount() - 1) {//最后一列，添加右边间距
                outRect.right = leftRight;
            } else if (mLastRowSize != 0 && pos > totalCount - mLastRowSize - 1) {//最后一列，添加右边间距
                outRect.right = leftRight;
            }
            if ((pos + 1) % mLayoutManager.getSpanCount() == 0) {//最后一行，添加底部间距
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        }
    }
}
