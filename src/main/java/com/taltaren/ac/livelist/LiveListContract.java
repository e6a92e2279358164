/*
 * Declares the view and presenter roles for the list screen. The view adds nothing to BaseView,
 * and the presenter needs only init with a tab strip and a pager.
 */
package com.taltaren.ac.livelist;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltaren.mvc.BasePresenter;
import com.taltaren.mvc.BaseView;

public class LiveListContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<LiveListContract.View> {
        void init(TabLayout tab, ViewPager vp);
    }
}
