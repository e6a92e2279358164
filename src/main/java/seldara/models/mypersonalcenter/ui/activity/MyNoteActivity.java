/*
 * Shows the signed-in user's notes in a pull-to-refresh expandable list that loads ten at a time
 * from the server. onCreate finds the views and asks for page 1. A pull-down starts again at page
 * 1. A pull-up moves to the next page only when the adapter already holds groups, and otherwise
 * asks for page 1 again. When a reply arrives, onResponseSucceed looks at the currentPage value at
 * that moment, not at the page the request asked for, to decide whether to build a new adapter or
 * add rows to the current one. Tapping a note opens NoteDetailActivity with the four ids of that
 * note.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseListAnimActivity;
import seldara.bases.utils.ToastManager;
import seldara.bases.views.ListNoDataView;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.mypersonalcenter.network.reqmodels.NoteListReqModel;
import seldara.models.mypersonalcenter.network.respmodels.NoteInfoChildRespModel;
import seldara.models.mypersonalcenter.network.respmodels.NoteInfoGroupRespModel;
import seldara.models.mypersonalcenter.network.respmodels.NoteListRespModel;
import seldara.models.mypersonalcenter.ui.adapter.ExpandableListViewNoteAdapter;

/**
 * DESCRIPTION : 我的笔记
 */
public class MyNoteActivity extends BaseListAnimActivity implements Titlebar.TitleBarListener, ExpandableListView.OnChildClickListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2 {
    /**
     * 1-based page number that initData sends as pageNo. It is shared by the refresh callbacks,
     * which set it, and by onResponseSucceed, which reads it to tell the first page from later
     * ones.
     */
    private int currentPage = 1;
    private PullToRefreshExpandableListView mExpandableListView;
    private ImageView iv_left;
    private RelativeLayout noDataRelativeLayout;
    private List<NoteInfoGroupRespModel> mGroupList = new ArrayList<NoteInfoGroupRespModel>();
    private List<NoteInfoChildRespModel> mChildLists = new ArrayList<NoteInfoChildRespModel>();
    private List<List<NoteInfoChildRespModel>> mChildList = new ArrayList<List<NoteInfoChildRespModel>>();
    private ExpandableListViewNoteAdapter adapter;
    private NoteInfoGroupRespModel mNoteListGroupRespModel;

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.activity_mynote;
    }

    @Override
    protected void finishNow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        Titlebar.setTitleBarListener(this);
        initView();
        currentPage = 1;
        initData(currentPage);
        initListener();

    }


    private void initView() {
        mExpandableListView = (PullToRefreshExpandableListView) findViewById(R.id.noteListView);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        mExpandableListView.setOnRefreshListener(this);
        // The empty view starts hidden here and is shown by onResponseSucceed or onResponseFailed,
        // so the empty state does not show before the first reply.
        mExpandableListView.setEmptyView(noDataView);
        noDataView.setNoDataViewVisibility(View.GONE);

        noDataRelativeLayout = (RelativeLayout) findViewById(R.id.noDatasRelativeLayout);
        noDataRelativeLayout.setVisibility(View.GONE);

    }

    /**
     * actionType is the page number. The request goes to the server base URL joined with the
     * note-list path and carries the page, a page size of 10 and the user's token. The reply is
     * parsed into NoteListRespModel from the JSON key "data". If building or sending the request
     * throws, the exception is dropped and nothing in this method ends a running pull indicator.
     */
    private void initData(int actionType) {
        try {
            // 清除顶部ExpandableListView默认箭头
            mExpandableListView.getRefreshableView().setGroupIndicator(null);
            setHideRequestDialog(false);
            String url = getString(R.string.Url_Server) + getString(R.string.PersonCenter_TakeNote);
            OptionalRequestParams params = new OptionalRequestParams();
            params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            SecurityConfig config = SecurityConfig.newInstance(0);
            params.setSecurityConfig(config);
            params.setKeyOfJsonData("data");
            params.setTimeoutValues(new int[]{-1, 8000});
            NoteListReqModel reqModel = new NoteListReqModel();
            reqModel.setPageNo(actionType);
            // With ten rows per page, pageNo 3 asks for the third batch of ten.
            reqModel.setPageSize(10);
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            // The request model's type is what onResponseSucceed and onResponseFailed check to
            // recognise this reply.
            sendRequest(RequestWrapper.newInstance(url, reqModel, params), ResponseWrapper.newInstance(NoteListRespModel.class, null, null));
        } catch (Exception e) {
        }
    }

    private void initListener() {
        mExpandableListView.getRefreshableView().setOnChildClickListener(this);
        iv_left.setOnClickListener(this);
    }

    @Override
    public void onResponseSucceed(RequestModel req, ResponseModel resp, boolean fromCache) {
        // The base class handles the reply first, and then the list below is updated.
        super.onResponseSucceed(req, resp, fromCache);
        // 处理自己的响应
        if (req instanceof NoteListReqModel) {
            NoteListRespModel listRespModel = (NoteListRespModel) resp;
            NoteListReqModel noteListReqModel = (NoteListReqModel) req;
            // First page: an empty reply clears the shown notes and swaps in a ListNoDataView. Otherwise a fresh adapter
            // replaces whatever was shown before.
            if (currentPage == 1) {
                if (listRespModel.getList().size() == 0) {
                    adapter = null;
                    // Removing the adapter leaves it null, so the next pull-up asks for page 1
                    // again and onResume resets the counter.
                    mExpandableListView.getRefreshableView().setAdapter((ExpandableListAdapter) null);
                    mExpandableListView.setEmptyView(new ListNoDataView(this));
                } else {
                    // A new adapter built on the application context replaces the old one. Opening
                    // group 0 shows the first group's notes without a tap.
                    adapter = new ExpandableListViewNoteAdapter(getApplicationContext());
                    adapter.updateListData(noteListReqModel, listRespModel);
                    mExpandableListView.getRefreshableView().setAdapter(adapter);
                    mExpandableListView.getRefreshableView().expandGroup(0);
                }

            } else {// 加载更多
                // An empty later page stops the pull indicator and shows a toast. currentPage is not stepped
                // back, so the next pull-up asks for the page after it.
                if (listRespModel.getList().size() == 0) {
                    mExpandableListView.onRefreshComplete();
                    ToastManager.show(this.getApplicationContext(), "没有更多数据了");
                } else {
                    // Uses the adapter built by an earlier first-page reply. onPullUpToRefresh
                    // only moves currentPage past 1 while that adapter holds groups.
                    adapter.updateListData(noteListReqModel, listRespModel);
                    if (listRespModel.getList().size() == 0) {
                        ToastManager.show(this.getApplicationContext(), "没有更多数据了");
                    } else {
                        adapter.notifyDataSetChanged();
                        mExpandableListView.getRefreshableView().expandGroup(0);
                    }
                }
            }
        }
        // noDataView, hidden in initView, may show once any reply has arrived.
        noDataView.setNoDataViewVisibility(View.VISIBLE);
        // A reply served from cache leaves the pull indicator running. Only a reply that did not
        // come from cache ends it.
        if (!fromCache) {
            mExpandableListView.onRefreshComplete();
        }
    }

    /**
     * 无缓存下,无网络可用
     */
    private void isShowNetWorkUnKnownNoCacheNoList() {
        // The null check skips the work when rLytUnKnown is not set. The panel shows only when
        // NetworkUtil reports the network type "unknown".
        if (rLytUnKnown != null) {
            if (NetworkUtil.getNetWorkType(this).equals("unknown")) {
                rLytUnKnown.setVisibility(View.VISIBLE);
            } else {
                rLytUnKnown.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void repetRequest() {// 重新加载数据的方法
        // Reloading always starts again at page 1, so the first-page branch rebuilds the list.
        currentPage = 1;
        initData(currentPage);
    }

    @Override
    public void onResponseFailed(RequestModel req, AccessResult accessResult) {
        super.onResponseFailed(req, accessResult);
        try {
            // Ends the pull indicator for any failed request. Note-list failures also show the
            // no-data view. Exceptions are dropped.
            mExpandableListView.onRefreshComplete();
            if (req instanceof NoteListReqModel) {
                if (!(accessResult instanceof DBAccessResult)) {
                    mExpandableListView.onRefreshComplete();
                }
                noDataView.setNoDataViewVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void middle() {
    }

    @Override
    public void leftMenu() {
        finish();
        // Closes the screen with a slide animation, which the back icon in onClick does not use.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        try {
            Intent intent = new Intent(this.getApplicationContext(), NoteDetailActivity.class);
            // Finds the tapped note through the adapter's group list, using the group and child
            // positions. If the adapter is null or a position is out of range, the exception is
            // caught and nothing opens.
            NoteInfoChildRespModel noteInforModel = adapter.getGroup().get(groupPosition).getCourseNote().get(childPosition);
            // These extras use NoteDetailActivity's own keys, which it reads in initIntentParams.
            intent.putExtra(NoteDetailActivity.INTENT_KEY_ACCOUNT_ID, noteInforModel.getAccountId());
            intent.putExtra(NoteDetailActivity.INTENT_KEY_ACCOUNT_ITEM_ID, noteInforModel.getAccountItemId());
            intent.putExtra(NoteDetailActivity.INTENT_KEY_SERVICE_ID, noteInforModel.getServiceId());
            intent.putExtra(NoteDetailActivity.INTENT_KEY_KNOWLEDGE_ID, noteInforModel.getKnowledgeId());
            startActivity(intent);

        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the screen with no transition animation.
            case R.id.iv_left:// 返回键
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Restarting at page 1 makes the next reply replace the adapter instead of adding to it.
        currentPage = 1;
        initData(currentPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: if the adapter holds groups and currentPage is 2, the request asks for page 3.
        // If the first page came back empty and left no adapter, page 1 is requested again.
        if (adapter != null && adapter.getGroup() != null && adapter.getGroup().size() > 0) {
            currentPage += 1;
            initData(currentPage);
        } else {
            currentPage = 1;
            initData(currentPage);
        }
    }

    /**
     * Resets the counter only while no notes are shown, so a pull-up after resuming continues from
     * the last loaded page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter == null) {
            currentPage = 1;
        }
    }

}
