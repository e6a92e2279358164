/*
 * Declares the two interfaces the live list screen is split across: the presenter receives the
 * screen's widgets and loads the list, and the view switches between loading, empty and filled
 * states.
 */
package com.taltaren.ac.livelist.living;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltaren.mvc.BasePresenter;
import com.taltaren.mvc.BaseView;

public class LivingContract {

    interface Presenter extends BasePresenter<View> {
        void initInfo();
        void init(RecyclerView recyclerView, GifView gvCenterLoading, ImageView ivNoData, SmartRefreshLayout swipeLayout);
        void update();
    }

    interface View extends BaseView {
        void showLoading(boolean show);

        void showNoData();

        void show();
    }

}
