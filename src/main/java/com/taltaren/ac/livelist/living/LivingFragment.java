/*
 * Hosts the live list screen and serves as its view. Once the layout is inflated and its widgets
 * are bound, the injected presenter receives the list, loading gif, empty image and refresh layout
 * in initData and drives the screen from there. It calls back into showLoading, showNoData and
 * show to change which widgets are visible. The widget fields hold views only between binding in
 * onCreate and unbinding in onDestroyView.
 */
package com.taltaren.ac.livelist.living;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltaren.R;
import com.taltaren.mul.AppComponent;
import com.taltaren.mul.DaggerFragmentComponent;
import com.taltaren.mvc.MVPBaseFragment;

public class LivingFragment extends MVPBaseFragment<LivingContract.View, LivingPresenter> implements LivingContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingBg)
    View loadingBg;
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.container)
    ConstraintLayout container;
    Unbinder unbinder;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the layout root unattached; that root is also the view the widget
        // lookups search.
        View v=inflater.inflate(R.layout.frag_live, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the reference after unbinding stops a second call from reaching unbind, which
        // throws once bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void initInject(AppComponent appComponent){
         // mPresenter is assigned by this injection, so initData can only work after it has run.
         DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // Pull-to-load-more is turned off, so a pull down to refresh is the only gesture the
        // layout reacts to.
        swipeLayout.setEnableLoadMore(false);
        mPresenter.init(recyclerView, gvCenterLoading, ivNoData, swipeLayout);
    }

    @Override
    public void showLoading(boolean show){
        // Hides the empty-state image and text and starts the gif; the list's own visibility is
        // left unchanged.
        ivNoData.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        gvCenterLoading.setVisibility(View.VISIBLE);
        gvCenterLoading.startGif();
    }

    @Override
    public void showNoData() {
        // The gif is hidden here and in show, so ending either request leaves only one state on
        // screen.
        gvCenterLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ivNoData.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        gvCenterLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ivNoData.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
    }
}
