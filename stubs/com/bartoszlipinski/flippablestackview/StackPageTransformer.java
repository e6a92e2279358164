/*
 * Stand-in for FlippableStackView's StackPageTransformer (com.bartoszlipinski.flippablestackview,
 * not served here): the current page at its scale, the next pages held in place behind it,
 * smaller step by step and peeking out along the orientation; a page leaving slides away.
 */
package com.bartoszlipinski.flippablestackview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StackPageTransformer implements ViewPager.PageTransformer {

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public enum Gravity {
        CENTER
    }

    private final int numberOfStacked;
    private final Orientation orientation;
    private final float currentPageScale;
    private final float topStackedScale;
    private final float overlapFactor;

    StackPageTransformer(int numberOfStacked, Orientation orientation, float currentPageScale,
                         float topStackedScale, float overlapFactor) {
        this.numberOfStacked = numberOfStacked;
        this.orientation = orientation;
        this.currentPageScale = currentPageScale;
        this.topStackedScale = topStackedScale;
        this.overlapFactor = overlapFactor;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > numberOfStacked) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        if (position <= 0) {
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setScaleX(currentPageScale);
            page.setScaleY(currentPageScale);
            return;
        }
        float scale = currentPageScale - (currentPageScale - topStackedScale) * position / numberOfStacked;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Held in place against the pager's scroll, then moved out by part of the room the
        // smaller scale leaves.
        boolean vertical = orientation == Orientation.VERTICAL;
        float size = vertical ? page.getHeight() : page.getWidth();
        float peek = size * (currentPageScale - scale) / 2f + size * (1f - overlapFactor) * 0.05f * position;
        page.setTranslationX(-position * page.getWidth() + (vertical ? 0f : peek));
        page.setTranslationY(vertical ? -peek : 0f);
    }
}
