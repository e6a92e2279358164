/*
 * Shows the user's question-and-answer items as a paged pull-to-refresh list of 10 per page.
 * Pulling down resets currentPage to 1, and pulling up raises it before each request. A first-page
 * response creates a new adapter from the returned list. Later pages are handed to the existing
 * adapter with their page number, or produce a toast when they come back empty. Failures step the
 * page back, and tapping a row opens the question detail for that item's id.
 */
package seldara.models.mypersonalcenter.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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

import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.utils.ToastManager;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QAItemBean;
import seldara.models.mypersonalcenter.network.reqmodels.AllQAReqModel;
import seldara.models.mypersonalcenter.network.respmodels.AllQADetailRespModel;
import seldara.models.mypersonalcenter.ui.activity.QADetailsActivity;
import seldara.models.mypersonalcenter.ui.adapter.AllQADetailsAdapter;

public class AllAnswerFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2, android.widget.AdapterView.OnItemClickListener {
    private AllQADetailsAdapter mAdapter;
    private int currentPage = 1;
    private Activity activity;
    private List<QAItemBean> mList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        // The no-data view stays hidden until a response or a failure decides otherwise.
        noDataView.setVisibility(View.GONE);
        requestData(currentPage);
        initListener();
        return view;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_allanswer;
    }

    @Override
    public void repeatRequest() {
        currentPage = 1;
        requestData(1);
    }

    private void initView(View view) {
        pull_list = (PullToRefreshListView) view.findViewById(R.id.pull_list);
        // Unlike the notice list, taps here are taken directly from the list rather than through
        // an adapter callback.
        pull_list.setOnItemClickListener(this);
    }

    private void requestData(int currentPage) {
        setHideRequestDialog(false);
        // 设置请求地址
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(getString(R.string.Url_Server));
        urlBuffer.append(getString(R.string.URL_GET_ALL_ANSWER_LIST));
        // 开启网络请求
        // 初始化可选参数
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalParams.setKeyOfJsonData("data");
        optionalParams.setTimeoutValues(new int[]{-1, 8000});// 设置网络超时时间

        AllQAReqModel allQAReqModel = new AllQAReqModel();
        allQAReqModel.setPageNo(currentPage);
        // Pages hold 10 items here, against 40 in the notice list.
        allQAReqModel.setPageSize(10);
        allQAReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        sendRequest(RequestWrapper.newInstance(urlBuffer.toString(), allQAReqModel, optionalParams),
                ResponseWrapper.newInstance(AllQADetailRespModel.class, null, null));
    }

    private void initListener() {
        pull_list.setOnRefreshListener(this);
    }

    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isCachedData) {
        super.onResponseSucceed(reqModel, respModel, isCachedData);
        if (reqModel instanceof AllQAReqModel) {
            AllQADetailRespModel detailRespModel = (AllQADetailRespModel) respModel;
            // Page 1 always builds a new adapter, even from an empty list, after the no-data view
            // is shown.
            if (currentPage == 1) {
                if (detailRespModel.getList().size() == 0){
                    showNoDataView(activity);
                }
                mAdapter = new AllQADetailsAdapter(activity, detailRespModel.getList());
                pull_list.setAdapter(mAdapter);
            } else {
                if (detailRespModel.getList().size() > 0) {
                    // The adapter gets the page number along with the new items, and the list is
                    // then redrawn.
                    mAdapter.updateData(currentPage, detailRespModel.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page leaves the list as it is and only shows a toast.
                    ToastManager.show(activity, "无更多数据!");
                }
            }
        }
        // Only non-cached results end the refresh indicator.
        if (!isCachedData) {
            pull_list.onRefreshComplete();
        }
    }

    @Override
    public void onResponseFailed(RequestModel arg0, AccessResult arg1) {
        super.onResponseFailed(arg0, arg1);
        if (arg0 instanceof AllQAReqModel) {
            // DBAccessResult failures keep the refresh running and leave the page unchanged.
            if (!(arg1 instanceof DBAccessResult)) {
                pull_list.onRefreshComplete();
                if (currentPage > 1) {
                    // E.g. a failed request for page 4 sets the counter back to 3, so the next
                    // pull-up asks for 4 again.
                    currentPage--;
                }
            }
            // The no-data view is shown for any failure of this request, including DBAccessResult
            // ones.
            showNoDataView(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 下拉事件
        currentPage = 1;
        // Resetting to 1 sends the result to the branch that rebuilds the adapter.
        requestData(currentPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 上拉事件，取下一页数据来刷新界面
        currentPage++;
        // Raised before the request; the failure handler steps it back.
        requestData(currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item one index below the reported position; e.g. a tap reported at position 1
        // opens item 0.
        QAItemBean qaItemBean = (QAItemBean) mAdapter.getItem(position - 1);
        // The item's id is sent as the int extra questionId.
        int courseId = qaItemBean.getId();
        Intent intent = new Intent(activity, QADetailsActivity.class);
        intent.putExtra("questionId", courseId);
        activity.startActivity(intent);
    }
}
