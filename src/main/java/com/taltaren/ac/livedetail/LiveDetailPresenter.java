/*
 * Drives a live-course detail screen: it requests the detail for a product and live type, turns
 * the reply into up to three list sections (introduction text, a teacher list, a list of rooms)
 * and adds one tab per section, then keeps the tab strip and the ListView scroll position in step.
 * init must run first, because it stores the views and ids that http, onRefresh and both listeners
 * read, and it starts the first request. Sections and tabs are appended in the same order, so list
 * position i and tab position i name the same section. Tapping a room row calls toRoom, which
 * fetches a room code from the server and hands it to the live SDK to open the room.
 */
package com.taltaren.ac.livedetail;

import adapter.smart.com.smartadapter.SmartAdapter;
import adapter.smart.com.smartadapter.SmartViewHolder;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taltaren.R;
import com.taltaren.ac.livedetail.bean.LiveCodeContent;
import com.taltaren.ac.livedetail.bean.LiveDetailBean;
import com.taltaren.ac.livedetail.bean.LiveDetailContent;
import com.taltaren.ac.livedetail.bean.LiveInfoBean;
import com.taltaren.adpter.MultiCommonAdapter;
import com.taltaren.adpter.holder.CommonViewHolder;
import com.taltaren.http.Api;
import com.taltaren.http.DObserver;
import com.taltaren.http.GsonUtil;
import com.taltaren.http.Resp;
import com.taltaren.mvc.BasePresenterImpl;
import com.taltaren.view.CommListView;
import com.taltaren.view.ImageViewCriCle;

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

public class LiveDetailPresenter extends BasePresenterImpl<LiveDetailContract.View> implements LiveDetailContract.Presenter, OnRefreshListener, TabLayout.OnTabSelectedListener {
    private SmartRefreshLayout swipeLayout;
    /**
     * Section rows shown by the ListView, one per tab; filled by the request callbacks and read by
     * the adapter.
     */
    private List<LiveInfoBean> datas = new ArrayList<>();
    private MultiCommonAdapter<LiveInfoBean> adapter;
    private ListView detailLv;
    private TabLayout tab;
    private ImageView detailIm;
    private int productId;
    private int liveType;
    /**
     * True while the user scrolls the list by hand, so onScroll may move the tab; set false when a
     * tab tap starts a programmatic scroll, and true again once scrolling goes idle.
     */
    boolean isSelect = true;

    private Api api;

    @Inject
    public LiveDetailPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(final ListView listView, SmartRefreshLayout swipeRefreshLayout, TabLayout tabLayout, ImageView detailIm, int productId, int liveType) {
        // Pull-to-refresh reloads everything through onRefresh; load-more is switched off because
        // the screen holds a single fixed set of sections.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnableLoadMore(false);
        detailLv = listView;
        swipeLayout = swipeRefreshLayout;
        tab = tabLayout;
        this.detailIm = detailIm;
        this.productId = productId;
        this.liveType = liveType;
        // The request starts before the adapter exists; its callback checks adapter for null
        // before notifying, and the adapter already wraps the same datas list, so rows added early
        // still show once it is set.
        http();
        // The layout array order matters: getLayoutIndex returns the section's item layout value
        // (0, 1 or 2), which picks the intro, teacher or catalog row layout from this array.
        adapter = new MultiCommonAdapter<LiveInfoBean>(mView.getContext(), datas, new int[]{R.layout.item_live_d_jj, R.layout.item_live_d_tc, R.layout.item_live_d_ml}) {
            @Override
            public void convert(CommonViewHolder holder, LiveInfoBean bean, int position, int layoutIndex) {
                ((TextView) holder.getView(R.id.title)).setText(bean.getTitle());
                LiveDetailBean detailBean = bean.getDetailBean();
                switch (layoutIndex) {
                    case 0:
                        // getContent is turned into LiveDetailContent by writing it to JSON with
                        // Gson and reading it back as that class.
                        String s = GsonUtil.gsonString(detailBean.getContent());
                        LiveDetailContent liveDetailContent = GsonUtil.gsonToBean(s, LiveDetailContent.class);
                        holder.setText(R.id.jj_tv, liveDetailContent.getIntroduction());
                        break;
                    case 1:
                        List<LiveDetailBean.TeacherAllIdListBean> teacherAllIdList = detailBean.getTeacherAllIdList();
                        ((CommListView) holder.getView(R.id.tc_lv)).setAdapter(new SmartAdapter<LiveDetailBean.TeacherAllIdListBean>(mView.getContext(), teacherAllIdList, R.layout.item_tc) {
                            @Override
                            public void convert(SmartViewHolder holder, LiveDetailBean.TeacherAllIdListBean bean, int position) {
                                ImageViewCriCle tc_im = (ImageViewCriCle) holder.getView(R.id.tc_im);
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.drawable.placeholder_bg2)
                                        .error(R.drawable.placeholder_bg2)
                                        .centerCrop();
                                // Head images are loaded from the fixed image host plus the
                                // relative path; the placeholder shows both while loading and on
                                // error, and centerCrop fills the view.
                                Glide.with(MainApplication.getAppContext()).load("http://image.example/" + bean.getHeadImg()).apply(options).into(tc_im);
                                holder.setText(R.id.tc_name, bean.getName());
                                holder.setText(R.id.tc_info, bean.getIntroduce());
                            }
                        });
                        break;
                    case 2:
                        List<LiveDetailBean.LiveRoomDetailInfoListBean> detailInfoListBeans = detailBean.getLiveRoomDetailInfoList();
                        ((CommListView) holder.getView(R.id.class_lv)).setAdapter(new SmartAdapter<LiveDetailBean.LiveRoomDetailInfoListBean>(mView.getContext(), detailInfoListBeans, R.layout.item_mu) {
                            @Override
                            public void convert(SmartViewHolder holder, final LiveDetailBean.LiveRoomDetailInfoListBean paramT, int position) {
                                holder.setText(R.id.name, paramT.getTitle());
                                holder.setText(R.id.tate_tv, paramT.getBeginTime());
                                holder.getView(R.id.item_room).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The room's id and title go to toRoom, which fetches the
                                        // entry code and opens the room with this title.
                                        toRoom(paramT.getId(), paramT.getTitle());
                                    }
                                });
                            }
                        });
                        break;
                }
            }

            @Override
            public int getLayoutIndex(LiveInfoBean liveInfoBean) {
                // With no teachers, datas holds intro (0) and catalog (2): list position 1 then
                // uses layout index 2, while tab position 1 is the catalog tab.
                return liveInfoBean.getItemLayout();
            }
        };
        detailLv.setAdapter(adapter);
        detailLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A state of 0 is SCROLL_STATE_IDLE, so tab syncing resumes only after any scroll,
                // including a smooth scroll started by a tab tap, has stopped.
                if (scrollState == 0) {
                    isSelect = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem is a section index and tabs share that order, so the top
                // visible section picks its tab; past the last tab getTabAt returns null and
                // nothing changes.
                TabLayout.Tab tabAt = tab.getTabAt(firstVisibleItem);
                if (tabAt != null && isSelect) {
                    // Listeners are removed around select so onTabSelected does not fire and start
                    // a scroll back to the same position while the user is scrolling.
                    tab.clearOnTabSelectedListeners();
                    tabAt.select();
                    tab.addOnTabSelectedListener(LiveDetailPresenter.this);
                }

            }
        });
        // Added last, after the scroll listener is in place, because a tab tap drives the list
        // position.
        tab.addOnTabSelectedListener(this);
    }

    /**
     * TabLayout 选择监听实现
     *
     * @param tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Blocks onScroll from re-selecting tabs as the smooth scroll passes intermediate rows;
        // the idle state clears it.
        isSelect = false;
        setListViewPos(detailLv, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 用于控制ListView滑动到指定条目
     *
     * @param listView 控件对象
     * @param pos      条目位置
     */
    private void setListViewPos(ListView listView, int pos) {
        // FROYO is API level 8, the level where smoothScrollToPosition is available; older
        // versions jump straight to the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            listView.smoothScrollToPosition(pos);
        } else {
            listView.setSelection(pos);
        }
    }

    @Override
    public void http() {
        // The loading indicator is turned off in both onFailure and onSuccess, so each outcome
        // clears it.
        mView.showLoading(true);
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("liveType", liveType);
        // The request runs on the io scheduler and the callbacks run on the main thread, where
        // touching the list, tabs and image view is allowed.
        api.LiveDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<LiveDetailBean>() {
            @Override
            public void onFailure(int statusCode, String msg) {
                mView.showLoading(false);
                mView.showNoData();
                ToastUtil.showShort(mView.getContext(), msg);
            }

            @Override
            public void onSuccess(LiveDetailBean liveDetailBean) {
                mView.showLoading(false);
                String s = GsonUtil.gsonString(liveDetailBean.getContent());
                LiveDetailContent content = GsonUtil.gsonToBean(s, LiveDetailContent.class);
                // The intro section and cover image appear only if content parses to a non-null
                // LiveDetailContent; the teacher and catalog sections are decided separately.
                if (content != null) {
                    LiveInfoBean liveInfoBean = new LiveInfoBean(liveDetailBean, "简介", 0);
                    // Each section is added to datas together with its tab, keeping list and tab
                    // positions matched.
                    datas.add(liveInfoBean);
                    TabLayout.Tab tab1 = tab.newTab();
                    tab1.setText("简介");
                    tab.addTab(tab1);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_bg2)
                            .error(R.drawable.placeholder_bg2);
                    // The cover path is relative and gets the same image host prefix as the
                    // teacher avatars.
                    Glide.with(MainApplication.getAppContext()).load("http://image.example/" + content.getCoverPath()).apply(options).into(detailIm);
                }
                List<LiveDetailBean.TeacherAllIdListBean> teacherAllIdList = liveDetailBean.getTeacherAllIdList();
                // Null and empty lists both skip the section, so no empty teacher tab or row is
                // shown.
                if (teacherAllIdList != null && teacherAllIdList.size() > 0) {
                    LiveInfoBean liveInfoBean = new LiveInfoBean(liveDetailBean, "老师", 1);
                    datas.add(liveInfoBean);
                    TabLayout.Tab tab1 = tab.newTab();
                    tab1.setText("老师");
                    tab.addTab(tab1);
                }
                List<LiveDetailBean.LiveRoomDetailInfoListBean> liveRoomDetailInfoList = liveDetailBean.getLiveRoomDetailInfoList();
                if (liveRoomDetailInfoList != null && liveRoomDetailInfoList.size() > 0) {
                    LiveInfoBean liveInfoBean = new LiveInfoBean(liveDetailBean, "目录", 2);
                    datas.add(liveInfoBean);
                    TabLayout.Tab tab1 = tab.newTab();
                    tab1.setText("目录");
                    tab.addTab(tab1);
                }
                // The view is told to show its content even when no section was added, for example
                // when content is null and both lists are empty.
                mView.show();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onToLogin() {
                // The observer sends this case to onToLogin, and the user is logged out from the
                // current context.
                LogOutUtil.logOut(mView.getContext());
            }
        });
    }

    @Override
    public void toRoom(int roomId, final String title) {
        // Loading stays on until the code request finishes; both callbacks clear it.
        mView.showLoading(true);
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        api.getcode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp>() {
            @Override
            public void onFailure(int statusCode, String msg) {
                mView.showLoading(false);
                ToastUtil.showShort(mView.getContext(), msg);
            }

            @Override
            public void onSuccess(Resp resp) {
                mView.showLoading(false);
                // The reply content is re-read through JSON as LiveCodeContent to get the live
                // code used to join the room.
                String s = GsonUtil.gsonString(resp.getContent());
                LiveCodeContent content = GsonUtil.gsonToBean(s, LiveCodeContent.class);
                String liveCode = content.getLiveCode();
                // The SDK deploy type is a static setting, so it is set each time just before
                // entering a room.
                LiveSDK.deployType = LPConstants.LPDeployType.Product;
                // Enters the room with the vertical template and the row title; SDK messages
                // passed to the callback are shown as short toasts.
                LiveSDKWithUI.enterRoomWithVerticalTemplate(mView.getContext(), liveCode, title,
                        text -> Toast.makeText(mView.getContext(), text, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onToLogin() {
                LogOutUtil.logOut(mView.getContext());
            }
        });
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Runs the same request as http, but rebuilds the sections from scratch and ends the
        // refresh animation on both success and failure.
        mView.showLoading(true);
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("liveType", liveType);
        api.LiveDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<LiveDetailBean>() {
            @Override
            public void onFailure(int statusCode, String msg) {
                mView.showLoading(false);
                mView.showNoData();
                ToastUtil.showShort(mView.getContext(), msg);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(LiveDetailBean liveDetailBean) {
                mView.showLoading(false);
                // Rows and tabs are cleared together before rebuilding so a refreshed list cannot
                // drift out of step with its tabs.
                datas.clear();
                tab.removeAllTabs();
                String s = GsonUtil.gsonString(liveDetailBean.getContent());
                LiveDetailContent content = GsonUtil.gsonToBean(s, LiveDetailContent.class);
                if (content != null) {
                    LiveInfoBean liveInfoBean = new LiveInfoBean(liveDetailBean, "简介", 0);
                    datas.add(liveInfoBean);
                    TabLayout.Tab tab1 = tab.newTab();
                    tab1.setText("简介");
                    tab.addTab(tab1);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_bg2)
                            .error(R.drawable.placeholder_bg2);
                    Glide.with(MainApplication.getAppContext()).load("http://image.example/" + content.getCoverPath()).apply(options).into(detailIm);
                }
                List<LiveDetailBean.TeacherAllIdListBean> teacherAllIdList = liveDetailBean.getTeacherAllIdList();
                if (teacherAllIdList != null && teacherAllIdList.size() > 0) {
                    LiveInfoBean liveInfoBean = new LiveInfoBean(liveDetailBean, "老师", 1);
                    datas.add(liveInfoBean);
                    TabLayout.Tab tab1 = tab.newTab();
                    tab1.setText("老师");
                    tab.addTab(tab1);
                }
                List<LiveDetailBean.LiveRoomDetailInfoListBean> liveRoomDetailInfoList = liveDetailBean.getLiveRoomDetailInfoList();
                if (liveRoomDetailInfoList != null && liveRoomDetailInfoList.size() > 0) {
                    LiveInfoBean liveInfoBean = new LiveInfoBean(liveDetailBean, "目录", 2);
                    datas.add(liveInfoBean);
                    TabLayout.Tab tab1 = tab.newTab();
                    tab1.setText("目录");
                    tab.addTab(tab1);
                }
                mView.show();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // finishRefresh runs after the adapter is notified, so the pull indicator closes
                // on the updated list.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onToLogin() {
                LogOutUtil.logOut(mView.getContext());
            }
        });
    }
}
