/*
 * Shows one paged list inside a pull-to-refresh layout: messages when the type argument is 0,
 * notices when it is 1. onCreateView binds the views and has initListener install the adapter and
 * the refresh and load-more listeners. It then sets a loading view as the list's empty view and
 * asks for the first page. requestData sends a page of ten through the base fragment's
 * sendRequest, and the replies are handled in the overridden onResponseSucceed and
 * onResponseFailed, which tell the two lists apart by the request class. currentPage and
 * mRefreshLayout are shared between the listeners and these callbacks.
 */
package seldara.models.mypersonalcenter.ui.fragment.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.base.R;

import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.ToastManager;
import seldara.models.mypersonalcenter.network.reqmodels.LoadMyNoticeReqBean;
import seldara.models.mypersonalcenter.network.reqmodels.MsgUserListReqBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeInfoRespBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListInfoRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListRespBean;
import seldara.models.mypersonalcenter.ui.activity.InforMationDetailActivity;
import seldara.models.mypersonalcenter.ui.activity.NoticeDetailActivity;
import seldara.models.mypersonalcenter.ui.adapter.MessageListAdapter;
import seldara.models.mypersonalcenter.ui.adapter.NoticeListAdapter;

/**
 * 消息/公告列表
 */
public class MessageNoticeListFragment extends BaseFragment {
    @BindView(com.taltaren.R.id.refreshview)
    SmartRefreshLayout refreshview;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MessageListAdapter messageListAdapter;
    private NoticeListAdapter noticeListAdapter;
    /**
     * Key under which newInstance stores the list type and onCreate reads it back.
     */
    private static final String ARG_TYPE = "param";
    private List<MsgUserListInfoRespBean> msg_list;
    private List<LoadMyNoticeInfoRespBean> notice_list;
    /**
     * 0 selects messages and 1 selects notices; it stays 0 when no arguments were set, so a
     * fragment built with the bare constructor shows messages.
     */
    private int mType;
    /**
     * The page number starts at 1. A refresh resets it to 1 and each load-more adds 1. Responses
     * are merged by the page the request carried.
     */
    private int currentPage = 1;

    public MessageNoticeListFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the type in the arguments Bundle rather than a field lets it survive the fragment
     * being re-created by Android, since onCreate reads it back from there.
     */
    public static MessageNoticeListFragment newInstance(int type) {
        MessageNoticeListFragment fragment = new MessageNoticeListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
        }
    }

    /**
     * Set only inside the refresh and load-more listeners, so it stays null until the user first
     * pulls the list.
     */
    private RefreshLayout mRefreshLayout;
    /**
     * Loading layout used as the adapter's empty view until the first successful reply hides it.
     */
    private View loadView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.taltaren.R.layout.fragment_message_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before the empty view is set below, because initListener is what gives the
        // RecyclerView the adapter that the next cast reads.
        initListener();
        loadView = inflater.inflate(com.taltaren.R.layout.loading, recyclerView, false);
        loadView.setVisibility(View.VISIBLE);
        ((BaseQuickAdapter) recyclerView.getAdapter()).setEmptyView(loadView);
        // On a fresh fragment currentPage is 1 here, so the first reply replaces the adapter's
        // data.
        requestData(currentPage);
        return view;
    }

    /**
     * Both branches build the same request options and differ only in endpoint, request bean and
     * response class; the page size is fixed at 10 and the token comes from the stored user info.
     * A type other than 0 or 1 sends nothing.
     */
    private void requestData(int page) {
        setHideRequestDialog(false);
        if (mType == 0) {
            // 消息
            String api = getString(com.taltaren.R.string.Url_Server) + getString(com.taltaren.R.string.MyPersonCenter_Infomation);
            OptionalRequestParams params = new OptionalRequestParams();
            params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            params.setSecurityConfig(SecurityConfig.newInstance(0));
            params.setKeyOfJsonData("data");
            // 设置超时时间
            params.setTimeoutValues(new int[]{-1, 8000});
            MsgUserListReqBean reqBean = new MsgUserListReqBean();
            reqBean.setPageNo(page);
            reqBean.setPageSize(10);
            reqBean.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            // The response class given here is what onResponseSucceed later casts responseModel
            // to, while the request bean's class picks the branch there.
            sendRequest(RequestWrapper.newInstance(api, reqBean, params), ResponseWrapper.newInstance(MsgUserListRespBean.class, null, null));
        } else if (mType == 1) {
            // 公告
            String api = getString(com.taltaren.R.string.Url_Server) + getString(com.taltaren.R.string.MyPersonCenter_Affiches);
            OptionalRequestParams params = new OptionalRequestParams();
            params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            params.setSecurityConfig(SecurityConfig.newInstance(0));
            params.setKeyOfJsonData("data");
            // 设置超时时间
            params.setTimeoutValues(new int[]{-1, 8000});
            LoadMyNoticeReqBean reqBean = new LoadMyNoticeReqBean();
            reqBean.setPageNo(page);
            reqBean.setPageSize(10);
            reqBean.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            sendRequest(RequestWrapper.newInstance(api, reqBean, params), ResponseWrapper.newInstance(LoadMyNoticeRespBean.class, null, null));
        }

    }

    private void initListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Kept so the success callback can close load-more later.
                mRefreshLayout = refreshLayout;
                currentPage = 1;
                requestData(1);
                // The refresh header is closed as soon as the request is sent, not when its reply
                // arrives.
                refreshLayout.finishRefresh();
                // Clearing the no-more-data state lets load-more fire again after an earlier empty
                // page had shut it off.
                refreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        });
        refreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshLayout = refreshLayout;
                // The page is advanced before sending, and onResponseFailed steps it back; for
                // example 2 becomes 3, and a failed request for 3 returns it to 2.
                currentPage = currentPage + 1;
                requestData(currentPage);
                refreshLayout.finishLoadMore();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), com.taltaren.R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(divider);
        if (mType == 0) {
            messageListAdapter = new MessageListAdapter(com.taltaren.R.layout.item_message, msg_list);
            recyclerView.setAdapter(messageListAdapter);
            messageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //进入消息列表的详情
                    MsgUserListInfoRespBean infoRespBean = messageListAdapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), InforMationDetailActivity.class);
                    intent.putExtra("isCollect", "isCollect_Flase");
                    // Ids are turned into strings with + "" so they travel as String extras.
                    intent.putExtra("ExchangeId", infoRespBean.getGroupId() + "");
                    intent.putExtra("IsSend", infoRespBean.getIsSend());
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(com.taltaren.R.anim.push_right_in, com.taltaren.R.anim.push_left_out);
                    // Each tap lowers the app-wide unread counter once.
                    MainApplication.reduceUnReadMsgCount();
                }
            });
        } else if (mType == 1) {
            noticeListAdapter = new NoticeListAdapter(com.taltaren.R.layout.item_message, notice_list);
            recyclerView.setAdapter(noticeListAdapter);
            noticeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //打开通知消息列表的详情
                    Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                    intent.putExtra("isCollect", "isCollect_False");
                    // The notice id is passed as a string, like the message group id.
                    intent.putExtra("NoticeId", noticeListAdapter.getData().get(position).getId() + "");
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(com.taltaren.R.anim.push_right_in, com.taltaren.R.anim.push_left_out);
                    MainApplication.reduceUnReadMsgCount();
                }
            });
        }

    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel responseModel, boolean fromCache) {
        super.onResponseSucceed(request, responseModel, fromCache);
        // Hidden on any successful reply, including cached ones and replies to other request
        // types.
        loadView.setVisibility(View.GONE);
        // The page number carried by the request, not currentPage, decides whether to replace or
        // append, so each reply lands where its own page belongs.
        if (request instanceof MsgUserListReqBean) {
            MsgUserListReqBean reqBean = (MsgUserListReqBean) request;
            MsgUserListRespBean respBean = (MsgUserListRespBean) responseModel;
            // 消息消息列表
            if (reqBean.getPageNo() == 1) {
                messageListAdapter.setNewData(respBean.getList());
            } else {
                // An empty later page ends paging. For example, if page 4 comes back empty,
                // load-more is marked as having no more data, a toast is shown, the list stays as
                // it was and currentPage remains 4.
                if (respBean.getList().size() == 0) {
                    // mRefreshLayout is non-null here because a page above 1 is only requested by
                    // the load-more listener, which also stores the layout.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    ToastManager.show(getActivity(), "没有更多数据了");
                } else {
                    messageListAdapter.addData(respBean.getList());
                }
            }
        } else if (request instanceof LoadMyNoticeReqBean) {
            LoadMyNoticeReqBean reqBean = (LoadMyNoticeReqBean) request;
            LoadMyNoticeRespBean respBean = (LoadMyNoticeRespBean) responseModel;
            // 消息公告列表
            if (reqBean.getPageNo() == 1) {
                // Notice replies carry their items in getPage() rather than getList().
                noticeListAdapter.setNewData(respBean.getPage());
            } else {
                if (respBean.getPage().size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    ToastManager.show(getActivity(), "没有更多数据了");
                } else {
                    noticeListAdapter.addData(respBean.getPage());
                }
            }
        } else {
            // Any other request type that reaches this fragment falls through to the empty-list
            // check.
            showNoDataView(getActivity());
        }
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult errorResult) {
        super.onResponseFailed(request, errorResult);
        // Only the two list requests are handled here; others are left to the base fragment.
        if (request instanceof MsgUserListReqBean || request instanceof LoadMyNoticeReqBean) {
            // Rolls back the page so the next load-more asks for the failed page again; for
            // example, 3 fails and becomes 2, and the next load-more requests 3. Page 1 never
            // drops below 1.
            if (currentPage > 1) {
                currentPage--;
            }
            showNoDataView(getActivity());
        }

    }

    /**
     * A fragment builds only the adapter for its own type, so the other one is null and passes its
     * check. The real test is therefore whether the active list is empty: if so, a no-data layout
     * replaces the loading view as the empty view; otherwise the newly inflated view is hidden and
     * never attached.
     */
    public void showNoDataView(Context context) {
        View mEmptyView;
        // A new layout is inflated on every call, with no parent.
        mEmptyView = View.inflate(context, com.taltaren.R.layout.layout_no_datas, null);
        if (messageListAdapter == null || messageListAdapter.getData() == null || messageListAdapter.getData().size() == 0) {
            if (noticeListAdapter == null || noticeListAdapter.getData() == null || noticeListAdapter.getData().size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                ((BaseQuickAdapter) recyclerView.getAdapter()).setEmptyView(mEmptyView);
                return;
            }
        }
        mEmptyView.setVisibility(View.GONE);
    }
}
