/*
 * Stand-in for FlippableStackView (com.bartoszlipinski.flippablestackview, not served here): a
 * ViewPager whose following pages lie stacked behind the current one.
 */
package com.bartoszlipinski.flippablestackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class FlippableStackView extends ViewPager {

    public FlippableStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initStack(int numberOfStacked, StackPageTransformer.Orientation orientation,
                          float currentPageScale, float topStackedScale, float overlapFactor,
                          StackPageTransformer.Gravity gravity) {
        setOffscreenPageLimit(numberOfStacked);
        // Drawn in reverse, so the current page lies on top of the pages stacked behind it.
        setPageTransformer(true, new StackPageTransformer(numberOfStacked, orientation,
                currentPageScale, topStackedScale, overlapFactor));
    }
}
