/*
 * Draws a divider from the theme's list-divider drawable after each visible item of a RecyclerView
 * and reserves matching space for it. The constructor reads the drawable once and checks the
 * orientation. On every draw pass onDraw picks one of two drawing routines by that orientation.
 * getItemOffsets adds the drawable's intrinsic height below each item, or its intrinsic width to
 * its right, so the bar lands in that gap instead of over the next item.
 */
package seldara.models.gotostudyv6.uiv6.viewv6.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLinearDecoration extends RecyclerView.ItemDecoration {
    private final String TAG = "RecyclerLinearDecoration";
    /**
     * Holds a single attribute, so the drawable is read at index 0 of the styled attributes.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public static final int HORIZONTAL_LIST = RecyclerView.HORIZONTAL;//水平
    public static final int VERTICAL_LIST = RecyclerView.VERTICAL;//竖直

    private Drawable mDivider;//分割线
    /**
     * The constructor always replaces this default through setOrientation.
     */
    private int mOrientation = HORIZONTAL_LIST;//分割线模式

    /**
     * 自定义分割线构造
     *
     * @param orientation 分割线模式
     */
    public RecyclerLinearDecoration(Context context, int orientation) {
        //获取默认主题的属性
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray is recycled only after the drawable has been read from it; reading from
        // it after recycling is not allowed.
        a.recycle();

        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two RecyclerView constants pass this check; anything else throws, so
        // mOrientation always holds one of them.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Vertical mode draws horizontal bars under each child; horizontal mode draws vertical
        // bars to the right of each child.
        if (mOrientation == VERTICAL_LIST) {
            drawVerticalDecoration(c, parent);
        } else if (mOrientation == HORIZONTAL_LIST) {
            drawHorizontalDecoration(c, parent);
        }
    }

    /**
     * 绘制竖直方向分割线
     */
    private void drawVerticalDecoration(Canvas canvas, RecyclerView parent) {
        try {
            // The bar spans the list's inner width, between its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // getChildCount counts only attached child views, so only items currently laid out get
            // a divider.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                final RecyclerView recyclerView = new RecyclerView(parent.getContext());
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                // The bar starts just past the child's bottom margin: a bottom of 200, a margin of
                // 8 and an intrinsic height of 2 give a bar from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        } catch (Exception exception) {
            // Any exception while drawing, such as a null drawable, is printed and ends the rest
            // of this pass instead of propagating.
            exception.printStackTrace();
        }
    }

    /**
     * 绘制水平方向分割线
     */
    private void drawHorizontalDecoration(Canvas canvas, RecyclerView parent) {
        try {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The bar starts past the child's right margin and spans the list's inner height
                // between its top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The space reserved must match the size drawn: the intrinsic height below the item in
        // vertical mode, and the intrinsic width to its right otherwise.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
