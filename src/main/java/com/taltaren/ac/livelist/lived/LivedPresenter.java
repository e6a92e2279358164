/*
 * Loads the live list for the screen and shows it in the RecyclerView. init stores the fragment's
 * widgets, registers the presenter as the refresh listener and calls initInfo, which sends the
 * request and attaches an adapter over datas. The first load and pull-to-refresh both call
 * LiveList with liveType 1. Each parses the content into a LiveBean and switches the view to the
 * list or to the no-data state. The first load appends to datas, while a refresh replaces its
 * contents.
 */
package com.taltaren.ac.livelist.lived;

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

public class LivedPresenter extends BasePresenterImpl<LivedContract.View> implements LivedContract.Presenter, OnRefreshListener {

    private Api api;

    @Inject
    public LivedPresenter(Api api) {
        this.api = api;
    }
    /**
     * This is the list handed to the adapter; the response callbacks change it and then notify the
     * adapter.
     */
    private List<LiveBean.ListBean> datas=new ArrayList<>();
    private CommonRecycleAdapter<LiveBean.ListBean> adapter;
    private SmartRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private GifView gvCenterLoading;
    private ImageView ivNoData;
    @Override
    public void init(RecyclerView recyclerView, GifView gvCenterLoading, ImageView ivNoData, SmartRefreshLayout swipeLayout) {
        this.recyclerView=recyclerView;
        this.gvCenterLoading=gvCenterLoading;
        this.ivNoData=ivNoData;
        this.swipeLayout=swipeLayout;
        swipeLayout.setEnableLoadMore(false);
        // Pulling down now calls onRefresh below.
        swipeLayout.setOnRefreshListener(this);
        // The spinner is shown before the request starts; every response path later hides it
        // through show or showNoData.
        mView.showLoading(true);
        initInfo();
    }

    @Override
    public void update() {

    }

    @Override
    public void initInfo() {
        Map<String,Object> map=new HashMap<>();
        map.put("liveType",1);
        // subscribeOn runs the network call on an IO thread and observeOn delivers the callbacks
        // on the Android main thread, where views may be touched; the subscription is handed to
        // the base presenter's addSubscrebe.
        addSubscrebe(api.LiveList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Any failure ends in the no-data state and shows the message as a toast.
                        mView.showLoading(false);
                        mView.showNoData();
                        ToastUtil.showShort(mView.getContext(),message);
                    }

                    @Override
                    public void onSuccess(Resp t) {
                        mView.showLoading(false);
                        gvCenterLoading.setVisibility(View.GONE);
                        // The content is serialised back to JSON and parsed again as a LiveBean to
                        // get typed list entries.
                        LiveBean liveBean = GsonUtil.gsonToBean(GsonUtil.gsonString(t.getContent()), LiveBean.class);
                        List<LiveBean.ListBean> list = liveBean.getList();
                        // A null list and an empty list both count as no data; results are
                        // appended without clearing datas.
                        if(list!=null&&list.size()>0){
                            datas.addAll(list);
                            mView.show();
                        }else {
                            mView.showNoData();
                        }
                        // The request is subscribed before the adapter is assigned below, so this
                        // check covers a response that comes while the adapter is still null.
                        if(adapter!=null)
                            adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onToLogin() {
                        LogOutUtil.logOut(mView.getContext());
                    }
                })
        );

        // Built around datas on each initInfo call; each row binds the start time, class hour and
        // product name and loads the cover image.
        adapter = new CommonRecycleAdapter<LiveBean.ListBean>(mView.getContext(), datas, R.layout.item_live) {
            @Override
            public void convert(CommonViewHolder holder, final LiveBean.ListBean listBean, int position) {
                ImageView picim = (ImageView) holder.getView(R.id.live_im);//直播图片
                holder.setText(R.id.live_date,listBean.getStartTime());
                holder.setText(R.id.live_time,listBean.getClassHour());
                holder.setText(R.id.live_title, listBean.getProductName());
                // The same placeholder drawable is shown while loading and when loading fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder_bg2)
                        .error(R.drawable.placeholder_bg2);
                // Glide gets the application context rather than an activity, and the cover path
                // is appended to a fixed base address.
                Glide
                        .with(MainApplication.getAppContext())
                        .load("http://image.example/" + listBean.getCoverPath())
                        .apply(options)
                        .into(picim);
                holder.getView(R.id.item_rl).setOnClickListener(new View.OnClickListener() {
                    //跳转到直播详情页面
                    @Override
                    public void onClick(View view) {
                        LiveDetailActivity.startActivity(mView.getContext(),listBean.getProductId(),1);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mView.showLoading(true);
        Map<String,Object> map=new HashMap<>();
        map.put("liveType",1);
        addSubscrebe(api.LiveList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // finishRefresh comes first in both callbacks, so the pull indicator stops
                        // whatever the outcome.
                        refreshLayout.finishRefresh();
                        mView.showLoading(false);
                        mView.showNoData();
                        ToastUtil.showShort(mView.getContext(),message);
                    }

                    @Override
                    public void onSuccess(Resp t) {
                        refreshLayout.finishRefresh();
                        mView.showLoading(false);
                        LiveBean liveBean = GsonUtil.gsonToBean(GsonUtil.gsonString(t.getContent()),LiveBean .class);
                        List<LiveBean.ListBean> list = liveBean.getList();
                        // Clearing before adding makes a refresh replace the list: with 5 items
                        // loaded and 3 returned, datas holds 3; a null or empty list leaves datas
                        // empty and shows the no-data state.
                        datas.clear();
                        if(list!=null&&list.size()>0){
                            datas.addAll(list);
                            mView.show();
                        }else {
                            mView.showNoData();
                        }
                        if(adapter!=null)
                            adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onToLogin() {
                        LogOutUtil.logOut(mView.getContext());
                    }
                })
        );
    }
}
