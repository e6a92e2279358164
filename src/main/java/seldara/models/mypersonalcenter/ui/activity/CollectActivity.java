/*
 * Shows the collected courses tied to the stored token as a paged pull-to-refresh list, five per
 * page, with a badge for the server's total. requestData builds a form request with the token and
 * page number, and onResponseSucceed takes the answer: page 1 builds a fresh adapter, and later
 * pages go through the same adapter, after which the badge is set. currentPage is shared by the
 * refresh callbacks, repetRequest and both response handlers; pulls change it before each request
 * and a failure steps it back. A "FinishCollectActivity" broadcast closes the screen, and
 * plusCollectNum and reduceCollectNum move the badge without a reload.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;
import seldara.bases.activities.BaseListAnimActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import seldara.models.mypersonalcenter.network.reqmodels.CoureCollectReqModel;
import seldara.models.mypersonalcenter.network.respmodels.CoureCollectInfoRespModel;
import seldara.models.mypersonalcenter.network.respmodels.ProductCollectListRespModel;
import seldara.models.mypersonalcenter.ui.adapter.CoureCollectAdapterNew;

/**
 * 收藏
 *
 */
public class CollectActivity extends BaseListAnimActivity implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener {
    private List<CoureCollectInfoRespModel> mListCoureCollectInfoRespModel = new ArrayList<>();
    /**
     * Created anew on each page-1 response and kept for later pages; it stays null until the first
     * page-1 response, which onPullUpToRefresh checks.
     */
    private CoureCollectAdapterNew coureCollectAdapter;
    /**
     * Page number sent to the server, starting at 1; it is raised before a pull-up request and
     * lowered again when that request fails, so it names the last page asked for.
     */
    private int currentPage = 1;
    /**
     * The server's total of collected courses, counted up and down with the badge, which shows
     * "99+" above 99.
     */
    private int collectCount;
    private ImageView iv_left;
    private TextView tex;
    private Activity activity;
    private boolean isClikable;//是否可以点击
    /**
     * Optional callback set through setMyOnItemClickListener; when set, it gets every collect-list
     * response before the list is updated.
     */
    private MyOnItemClickListener myOnItemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        initView();
        // The no-data view is hidden while the first request is in flight; the response handlers
        // show it again once an answer arrives.
        noDataView.setNoDataViewVisibility(View.GONE);
        requestData(currentPage);
        initListener();
        // Any broadcast with this action closes the screen; it stays registered until onDestroy.
        registerReceiver(receiver, new IntentFilter("FinishCollectActivity"));

    }

    /**
     * A field initializer, so the receiver exists before onCreate registers it and is the same
     * instance onDestroy unregisters.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered in onCreate; Android throws IllegalArgumentException
        // for a receiver that was never registered, so the two calls must stay paired.
        unregisterReceiver(receiver);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_coure_collect;
    }

    @Override
    public void repetRequest() {
        // Starting over at page 1 makes the success handler replace the adapter rather than add to
        // it.
        currentPage = 1;
        requestData(currentPage);
    }

    private void initView() {
        pull_list = (PullToRefreshListView) findViewById(R.id.pull_list);
        tex = (TextView) findViewById(R.id.tex);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void requestData(int page) {
        this.setHideRequestDialog(false);
        String serviceAddress = getString(R.string.Url_Server) + getString(R.string.PersonCenter_QueryCollectList);
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalParams.setKeyOfJsonData("data");
        optionalParams.setTimeoutValues(new int[]{-1, 1000 * 1000});
        CoureCollectReqModel reqModel = new CoureCollectReqModel();
        reqModel.setPageNo(page);//页码
        // Five rows per page, so page n asks the server for the n-th group of five.
        reqModel.setPageSize(5);//每页数量
        reqModel.setType(1);//类型
        UserInfo userInfo = MainApplication.loadUserInfo();
        // loadUserInfo is used without a null check, so stored user info must exist before this
        // screen requests data.
        reqModel.setTokenStr(userInfo.getTokenStr());
        sendRequest(RequestWrapper.newInstance(serviceAddress, reqModel, optionalParams), ResponseWrapper.newInstance(ProductCollectListRespModel.class, null, null));
    }

    private void initListener() {
        pull_list.setOnRefreshListener(this);
    }

    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isLoad) {
        super.onResponseSucceed(reqModel, respModel, isLoad);
        // Only the collect-list request is handled here; other request types fall through to the
        // no-data view below.
        if (reqModel instanceof CoureCollectReqModel) {
            CoureCollectReqModel req = (CoureCollectReqModel) reqModel;
            final ProductCollectListRespModel resp = (ProductCollectListRespModel) respModel;
            if (myOnItemClickListener != null) {
                myOnItemClickListener.myOnItemClick(resp);
            }
            // Page 1, from the first load, a pull-down or repetRequest, replaces the whole list
            // with a new adapter; later pages reuse the adapter built for page 1.
            if (currentPage == 1) {
                coureCollectAdapter = new CoureCollectAdapterNew(this);
                coureCollectAdapter.updateListData(req, resp);
                pull_list.setAdapter(coureCollectAdapter);
                pull_list.onRefreshComplete();
            } else {
                // A null or empty page only ends the refresh animation; currentPage keeps its
                // raised value, so after an empty page 3 the next pull-up asks for page 4.
                if (null == resp.getProductList() || resp.getProductList().size() == 0) {
                    pull_list.onRefreshComplete();
                } else {
                    pull_list.onRefreshComplete();
                    coureCollectAdapter.updateListData(req, resp);
                    if (null == resp.getProductList() || resp.getProductList().size() == 0) {
                        ToastManager.show(this, "没有更多数据了");
                    } else {
                        // Redraws the list after the adapter has taken in the new rows.
                        coureCollectAdapter.notifyDataSetChanged();
                    }
                }
            }
            // The badge shows the server total, or "99+" once it exceeds 99: a total of 40 with 10
            // rows loaded shows "40".
            collectCount = resp.getCount();
            if (resp.getCount() > 99) {
                tex.setText("99+");
            } else {
                tex.setText(String.valueOf(resp.getCount()));
            }
        }
        // Runs after every successful response, whatever its request type.
        noDataView.setNoDataViewVisibility(View.VISIBLE);
        if (!isLoad) {
            // When isLoad is false the pull-to-refresh header is closed here as well, for any
            // request type.
            pull_list.onRefreshComplete();
        }
    }

    /**
     * Receives each collect-list response from onResponseSucceed.
     */
    public interface MyOnItemClickListener {
        void myOnItemClick(ProductCollectListRespModel respModel);
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        // Only one listener is kept; a later call replaces the earlier one, and null stops the
        // callbacks.
        myOnItemClickListener = listener;
    }

    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult accessResult) {
        super.onResponseFailed(reqModel, accessResult);
        if (reqModel instanceof CoureCollectReqModel) {
            // Failures of type DBAccessResult leave the refresh header and page number as they
            // are; any other failure ends the refresh and, past page 1, steps the page back, so a
            // failed page 3 leaves currentPage at 2.
            if (!(accessResult instanceof DBAccessResult)) {
                pull_list.onRefreshComplete();
                if (currentPage > 1) {
                    currentPage--;
                }
            }
            noDataView.setNoDataViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resets to page 1 so the response rebuilds the list from scratch.
        currentPage = 1;
        requestData(currentPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A failed request steps the page back, so the next pull-up asks for it again. Until a
        // first page has come in, a pull-up asks for the first page.
        if (coureCollectAdapter != null) {
            currentPage++;
        }
        requestData(currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Copies the chosen row's fields into a RespCourseModel, the type handed to the course
        // detail page in the bundle under the R.string.data key.
        CoureCollectInfoRespModel coureCollectInfoRespModel = (CoureCollectInfoRespModel) pull_list.getRefreshableView().getAdapter().getItem(position);
        RespCourseModel model = new RespCourseModel();
        model.setAllowAudition(coureCollectInfoRespModel.isAllowAudition());
        model.setCoverUrl(coureCollectInfoRespModel.getCoverUrl());
        model.setProductId(coureCollectInfoRespModel.getProductId());
        model.setLearn(coureCollectInfoRespModel.isLearn());
        model.setCollect(coureCollectInfoRespModel.isCollect());
        model.setSysCode(coureCollectInfoRespModel.getSysCode());
        model.setProductName(coureCollectInfoRespModel.getProductName());
        Intent intent = new Intent(CollectActivity.this, CourseDetailsPageAty.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(getString(R.string.data), model);
        //从哪来
        bundle.putString("fromAty", "CollectActivity");
        // The origin tag goes both into the bundle and straight onto the intent; putExtras then
        // copies the bundle's same key over it, so the detail page sees CollectActivity either
        // way.
        intent.putExtra("fromAty", "CollectActivity");
        intent.putExtras(bundle);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    //跳转到课程详情
    public void jumpToCourseDetailsPageAty (int position) {
        // Same mapping and navigation as onItemClick, but without the fromAty origin tag, so the
        // detail page gets only the course model.
        CoureCollectInfoRespModel coureCollectInfoRespModel = (CoureCollectInfoRespModel) pull_list.getRefreshableView().getAdapter().getItem(position);
        RespCourseModel model = new RespCourseModel();
        model.setAllowAudition(coureCollectInfoRespModel.isAllowAudition());
        model.setCoverUrl(coureCollectInfoRespModel.getCoverUrl());
        model.setProductId(coureCollectInfoRespModel.getProductId());
        model.setLearn(coureCollectInfoRespModel.isLearn());
        model.setCollect(coureCollectInfoRespModel.isCollect());
        model.setSysCode(coureCollectInfoRespModel.getSysCode());
        model.setProductName(coureCollectInfoRespModel.getProductName());
        Intent intent=new Intent(CollectActivity.this, CourseDetailsPageAty.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(getString(R.string.data), model);
        intent.putExtras(bundle);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    //收藏数量加1
    public void plusCollectNum() {
        // Counts from the total, not from the badge's text, which may be "99+" or still empty.
        collectCount += 1;
        // Example: a total of 99 becomes 100 and the badge switches to "99+", the same rule
        // onResponseSucceed uses.
        tex.setText(collectCount > 99 ? "99+" : String.valueOf(collectCount));
    }

    //收藏数量减1
    public void reduceCollectNum() {
        // There is no lower bound: a count of 0 becomes -1.
        collectCount -= 1;
        // Example: a total of 100 drops to 99 and the badge shows "99" again.
        tex.setText(collectCount > 99 ? "99+" : String.valueOf(collectCount));
    }

}
