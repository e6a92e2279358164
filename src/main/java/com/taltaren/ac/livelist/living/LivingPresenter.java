/*
 * Loads the list of live sessions and fills the fragment's list with it, both on the first load
 * and on each pull-to-refresh. init stores the widgets, registers itself as the refresh listener,
 * shows loading and calls initInfo. initInfo starts the request and attaches the adapter, and
 * onRefresh repeats the request. Both requests share the datas list that backs the adapter, and
 * their callbacks run on the main thread. An empty or missing list in the response switches the
 * view to its no-data state.
 */
package com.taltaren.ac.livelist.living;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taltaren.R;
import com.taltaren.ac.livedetail.LiveDetailActivity;
import com.taltaren.ac.livelist.bean.LiveBean;
import com.taltaren.ac.livelist.bean.LiveBean.ListBean;
import com.taltaren.adpter.CommonRecycleAdapter;
import com.taltaren.adpter.CommonViewHolder;
import com.taltaren.http.Api;
import com.taltaren.http.DObserver;
import com.taltaren.http.GsonUtil;
import com.taltaren.http.Resp;
import com.taltaren.mvc.BasePresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import seldara.bases.MainApplication;
import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class  LivingPresenter extends BasePresenterImpl<LivingContract.View> implements LivingContract.Presenter, OnRefreshListener {

    /**
     * Backing list for the adapter; it is changed only in the main-thread callbacks and followed
     * by notifyDataSetChanged.
     */
    private List<ListBean> datas = new ArrayList<>();
    private CommonRecycleAdapter<ListBean> adapter;
    private RecyclerView recyclerView;
    private GifView gvCenterLoading;
    private ImageView ivNoData;
    private SmartRefreshLayout swipeLayout;

    private Api api;

    @Inject
    public LivingPresenter(Api api) {
        this.api = api;
    }

    /*
     * 初始化控件
     * */
    @Override
    public void init(RecyclerView recyclerView, GifView gvCenterLoading, ImageView ivNoData, SmartRefreshLayout swipeLayout) {
        // Widgets are kept as fields because the callbacks and adapter use them after init
        // returns.
        this.recyclerView = recyclerView;
        this.gvCenterLoading = gvCenterLoading;
        this.ivNoData = ivNoData;
        this.swipeLayout = swipeLayout;
        //下拉刷新，关闭上拉加载
        swipeLayout.setEnableLoadMore(false);
        // Registering the presenter here routes each pull gesture to onRefresh.
        swipeLayout.setOnRefreshListener(this);
        mView.showLoading(true);
        initInfo();
    }

    @Override
    public void initInfo() {
        Map<String,Object> params = new HashMap<>();
        // Both requests send the same parameters; the initial load and a refresh ask for the same
        // list.
        params.put("liveType",0);

        // The call runs on the io scheduler and its callbacks are delivered on the main thread,
        // where views may be touched.
        addSubscrebe(api.LiveList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DObserver<Resp>() {
                    @Override
                    public void onFailure(int code,String msg) {
                        mView.showLoading(false);
                        // On failure the first load shows the empty state with no message; a
                        // failed refresh also shows a toast.
                        mView.showNoData();
                    }

                    @Override
                    public void onSuccess(Resp respResponse) {
                        mView.showLoading(false);
                        // LivingFragment's showLoading makes the gif visible for any argument, so
                        // it is hidden directly here.
                        gvCenterLoading.setVisibility(View.GONE);
                        // The content object is serialised back to JSON and parsed as LiveBean,
                        // turning the loosely typed payload into typed beans.
                        String content = GsonUtil.gsonString(respResponse.getContent());
                        LiveBean liveBean = GsonUtil.gsonToBean(content, LiveBean.class);
                        List<ListBean> list = liveBean.getList();

                        // Null and zero-length lists are treated alike: e.g. a list of 3 items
                        // adds 3 rows and shows the list, while 0 items shows the empty state.
                        if (list != null && list.size() > 0) {
                            // This path only appends, so it relies on datas being empty; onRefresh
                            // clears the list first so a refresh replaces entries rather than
                            // duplicating them.
                            datas.addAll(list);
                            mView.show();
                        } else {
                            mView.showNoData();
                        }

                        // The null check covers a callback arriving while no adapter is set yet.
                        if (adapter!=null) {
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onToLogin() {
                        // A response that needs login signs the user out through LogOutUtil, in
                        // both requests.
                        LogOutUtil.logOut(mView.getContext());
                    }
                }));

        // The adapter wraps the datas list itself, so adding to or clearing datas changes what it
        // shows after a notify.
        adapter = new CommonRecycleAdapter<ListBean>(mView.getContext(), datas, R.layout.item_live) {
            @Override
            public void convert(CommonViewHolder holder, final ListBean listBean, int position) {

                ImageView live_im = (ImageView) holder.getView(R.id.live_im);
                holder.setText(R.id.live_date, listBean.getStartTime());
                holder.setText(R.id.live_time, listBean.getClassHour());
                holder.setText(R.id.live_title, listBean.getProductName());

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder_bg2)
                        .error(R.drawable.placeholder_bg2);
                // Loading through the application context ties the image request to the app rather
                // than to the fragment; the same placeholder drawable is shown while loading and
                // on error.
                Glide.with(MainApplication.getAppContext())
                        .load("http://img.example/" + listBean.getCoverPath())
                        .apply(options)
                        .into(live_im);

                holder.getView(R.id.item_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listBean is final so the click handler opens the detail screen for the
                        // row it was bound with, passing its product id.
                        LiveDetailActivity.startActivity(mView.getContext(), listBean.getProductId(), 0);
                    }
                });
            }

        };
        // A vertical linear layout is set before the adapter, so rows appear as soon as data is
        // notified.
        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void update() {

    }

    /**
     * 刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mView.showLoading(true);
        Map<String,Object> params = new HashMap<>();
        params.put("liveType",0);

        addSubscrebe(api.LiveList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DObserver<Resp>() {
                    @Override
                    public void onSuccess(Resp respRet) {
                        // The refresh spinner is stopped first on both success and failure, so the
                        // layout can accept the next pull.
                        refreshLayout.finishRefresh();
                        mView.showLoading(false);
                        String content = GsonUtil.gsonString(respRet.getContent());
                        LiveBean liveBean = GsonUtil.gsonToBean(content, LiveBean.class);
                        List<ListBean> list = liveBean.getList();

                        // Clearing before adding makes each refresh replace the list; if the new
                        // list is empty, the cleared adapter shows no rows alongside the empty
                        // state.
                        datas.clear();
                        if (list != null && list.size() > 0) {
                            datas.addAll(list);
                            mView.show();
                        } else {
                            mView.showNoData();
                        }

                        if (adapter!=null) {
                            adapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        refreshLayout.finishRefresh();
                        mView.showLoading(false);
                        mView.showNoData();
                        ToastUtil.showShort(mView.getContext(),msg);
                    }

                    @Override
                    public void onToLogin() {
                        LogOutUtil.logOut(mView.getContext());
                    }
                }));

    }
}
