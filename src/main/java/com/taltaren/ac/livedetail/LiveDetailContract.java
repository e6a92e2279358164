/*
 * Pairs the view and presenter interfaces of the live-detail screen. The View exposes three
 * display states: loading, no data and content. The Presenter takes the screen's widgets, product
 * id and live type in init, and also declares a request call and a room-navigation call.
 */
package com.taltaren.ac.livedetail;

import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltaren.mvc.BasePresenter;
import com.taltaren.mvc.BaseView;

public class LiveDetailContract {

    interface View extends BaseView {

        void showLoading(boolean bool);

        void showNoData();

        void show();
    }

    interface Presenter extends BasePresenter<View> {

        void init(ListView lv, SmartRefreshLayout swipeLayout, TabLayout tab, ImageView detailIM, int productId, int liveType);

        void http();

        void toRoom(int productId, String productInfoId);
    }

}
