/*
 * Builds one equal-width TextView per title in a horizontal row and binds to a ViewPager. A tapped
 * title moves the pager to the page with the same index. Each page selection recolours the titles
 * and is then passed on to the optional PageChangeListener. setTabItemTitles has to run before
 * setViewPager, because the first highlight only colours the titles that already exist.
 */
package seldara.models.searchknowledge.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taltaren.R;

import java.util.List;

/**
 * 分页指示器: one title per page in a row; the current page's title is highlighted, and tapping a
 * title turns to its page. Page changes are handed on to the PageChangeListener.
 */
public class ViewPagerIndicator extends LinearLayout implements View.OnClickListener {

    private ViewPager mViewPager;
    private PageChangeListener mListener;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tv = new TextView(getContext());
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(this);
            // A width of 0 with weight 1 gives every title an equal share of the row.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** a tapped title turns to its page */
    @Override
    public void onClick(View v) {
        if (mViewPager != null) {
            // A title's child index is used as the page index, so the titles must be in page
            // order.
            mViewPager.setCurrentItem(indexOfChild(v));
        }
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        mListener = listener;
    }

    /** 绑定ViewPager并切到第pos页 */
    public void setViewPager(ViewPager viewPager, int pos) {
        // The pager is stored for onClick, which does nothing until this method has run.
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The highlight is applied before the listener is called, so the listener already
                // sees the new colours.
                highLight(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        // When pos is already the current page, the pager sends no selection callback. The
        // highlight is therefore set here directly.
        viewPager.setCurrentItem(pos);
        highLight(pos);
    }

    private void highLight(int pos) {
        // Every child is cast to TextView, which holds because setTabItemTitles adds only
        // TextViews. With no titles yet, nothing is coloured.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == pos ? R.color.sk_indicator_hl : R.color.sk_indicator));
        }
    }

    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
