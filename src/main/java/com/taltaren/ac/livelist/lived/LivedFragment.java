/*
 * Hosts the list screen. It inflates frag_live, has ButterKnife fill the widget fields and has
 * Dagger inject the presenter. initData hands the widgets to the presenter, which then toggles the
 * spinner, the list and the no-data image and text through the three display methods. The bindings
 * are released in onDestroyView.
 */
package com.taltaren.ac.livelist.lived;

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

public class LivedFragment extends MVPBaseFragment<LivedContract.View, LivedPresenter>
        implements LivedContract.View {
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
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    Unbinder unbinder;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_live, container, false);
        // The returned Unbinder is kept so that onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws once the bindings are cleared, so the field is nulled and a repeated
        // destroy skips it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        swipeLayout.setEnableLoadMore(false);
        // Needs both the bound views and the injected mPresenter; this call starts the first list
        // request.
        mPresenter.init(recyclerView,gvCenterLoading,ivNoData,swipeLayout);
    }

    @Override
    public void showLoading(boolean show) {
        // Hides the no-data views and starts the spinner; the list keeps its current visibility,
        // and the spinner stays up until show or showNoData hides it.
        ivNoData.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        gvCenterLoading.setVisibility(View.VISIBLE);
        gvCenterLoading.startGif();
    }

    @Override
    public void showNoData() {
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
