/*
 * A ViewPager that adds no behaviour of its own; both constructors pass straight through, for
 * creation in code and from layout inflation.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 学习详情页的ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
