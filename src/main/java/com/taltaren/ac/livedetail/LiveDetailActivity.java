/*
 * Shows detail for one product's live session. It is opened through startActivity with a product
 * id and a live type stored as intent extras. It binds its views with ButterKnife and gets its
 * presenter by Dagger injection. In initData it hands the list, refresh layout, tabs and header
 * image, plus both ids, to the presenter. The View callbacks showLoading, showNoData and show
 * switch what is visible between the loading GIF, the empty placeholder and the info area.
 */
package com.taltaren.ac.livedetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltaren.R;
import com.taltaren.mul.AppComponent;
import com.taltaren.mul.DaggerActivityComponent;
import com.taltaren.mvc.MVPBaseActivity;

public class LiveDetailActivity extends MVPBaseActivity<LiveDetailContract.View, LiveDetailPresenter> implements LiveDetailContract.View {

    @BindView(R.id.detail_im)
    ImageView detailIm;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.detail_lv)
    ListView detailLv;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.titlebar)
    ConstraintLayout titlebar;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;
    @BindView(R.id.noinfo_Rl)
    RelativeLayout noinfoRl;

    /**
     * These extra keys are shared by startActivity and initData; if the two sides use different
     * keys, the read falls back to 0.
     */
    private static final String PRODUCT_ID = "productId";
    private static final String LIVE_TYPE = "liveType";

    /**
     * Packs both ids as int extras so that initData can read them back with getIntExtra.
     */
    public static void startActivity(Context context, int productId, int liveType) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra(LIVE_TYPE, liveType);
        context.startActivity(intent);
    }

    /**
     * The title bar's back button closes the screen; the binding class wires it through a
     * debouncing listener.
     */
    @OnClick(R.id.ibtnLeft)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_live_detail);
        // Binding has to follow setContentView, because the views are looked up in the window
        // content that setContentView installs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        ibtnRight.setVisibility(View.GONE);
        tvTitle.setText("直播详情");

        // A missing extra yields 0 for either id, for example when the screen is started by an
        // intent not built through startActivity, and the presenter receives that 0 unchanged.
        int productId = getIntent().getIntExtra(PRODUCT_ID, 0);
        int liveType = getIntent().getIntExtra(LIVE_TYPE, 0);

        // Relies on mPresenter having been injected and the views bound before this runs; the
        // presenter is given the widgets themselves rather than the activity.
        mPresenter.init(detailLv, swipeLayout, tab, detailIm, productId, liveType);
    }

    @Override
    protected void onMDestroy() {

    }

    /**
     * true makes the centre GIF visible and starts it; false only hides it.
     */
    @Override
    public void showLoading(boolean b) {
        if (b) {
            gvCenterLoading.setVisibility(View.VISIBLE);
            gvCenterLoading.startGif();
        } else {
            gvCenterLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        noinfoRl.setVisibility(View.VISIBLE);
    }

    /**
     * Content state: hides the empty placeholder and the loading GIF and reveals the info area, so
     * it also undoes an earlier showNoData.
     */
    @Override
    public void show() {
        noinfoRl.setVisibility(View.GONE);
        gvCenterLoading.setVisibility(View.GONE);
        infoLl.setVisibility(View.VISIBLE);
    }
}
