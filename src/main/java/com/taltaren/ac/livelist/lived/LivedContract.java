/*
 * Pairs the view and presenter interfaces of the lived list screen: the presenter switches the
 * screen among loading, list and no-data states through the view's three display calls.
 */
package com.taltaren.ac.livelist.lived;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltaren.mvc.BasePresenter;
import com.taltaren.mvc.BaseView;

public class LivedContract {
    interface View extends BaseView {
        void showLoading(boolean show);

        void showNoData();

        void show();
    }

    interface Presenter extends BasePresenter<View> {
        void update();

        void initInfo();

        /**
         * Receives the fragment's bound widgets, so it can only be called after the views are
         * bound; the presenter keeps these references and starts loading from here.
         */
        void init(RecyclerView recyclerView, GifView gvCenterLoading, ImageView ivNoData, SmartRefreshLayout swipeLayout);
    }
}
