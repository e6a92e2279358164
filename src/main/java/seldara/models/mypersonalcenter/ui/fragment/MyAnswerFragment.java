/*
 * Shows the user's own Q&A items as a paged pull-to-refresh list, ten items per request.
 * onCreateView fetches page 1. Pull-down and repeatRequest reset currentPage to 1, and pull-up
 * advances it before requesting, so currentPage names the page of the latest request. The success
 * callback reads currentPage to choose what to do: build and attach a fresh adapter for page 1,
 * show a toast for an empty later page, or merge a later page into the existing adapter. Tapping a
 * row opens QADetailsActivity with the item's id.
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

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.utils.ToastUtil;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QAItemBean;
import seldara.models.mypersonalcenter.network.reqmodels.MyQAItemReqModel;
import seldara.models.mypersonalcenter.network.respmodels.MyQAItemRespModel;
import seldara.models.mypersonalcenter.ui.activity.QADetailsActivity;
import seldara.models.mypersonalcenter.ui.adapter.MyQAAdapter;

public class MyAnswerFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * Page number of the most recent request, starting at 1; onResponseSucceed reads it to decide
     * between replacing and extending the list.
     */
    private int currentPage = 1;
    private MyQAAdapter qaAdapter;
    /**
     * Host activity captured in onAttach; used as the context for the adapter, toasts and the
     * detail-screen intent.
     */
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        // The empty view starts hidden; it is shown later only if page 1 comes back empty or this
        // request fails.
        noDataView.setVisibility(View.GONE);
        requestData(currentPage);
        initListener();
        return view;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_myanswer;
    }

    @Override
    public void repeatRequest() {
        // Restarting at page 1 makes the next response build a new adapter instead of appending to
        // the old one.
        currentPage = 1;
        requestData(currentPage);
    }

    private void initView(View view) {
        pull_list = (PullToRefreshListView) view.findViewById(R.id.pull_list);
    }

    private void requestData(int pageNo) {
        setHideRequestDialog(false);
        // The endpoint is the server base string resource followed by the Q&A path resource.
        String url = getString(R.string.Url_Server) + getString(R.string.URL_GET_MY_QA);
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setSecurityConfig(SecurityConfig.newInstance(0));
        params.setKeyOfJsonData("data");
        params.setTimeoutValues(new int[]{-1, 8000});

        MyQAItemReqModel req = new MyQAItemReqModel();
        req.setPageNo(pageNo);
        req.setPageSize(10);
        // The token comes from MainApplication.loadUserInfo(), so a logged-in user record must be
        // available whenever a page is requested.
        req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

        RequestWrapper wrapper = RequestWrapper.newInstance(url, req, params);
        ResponseWrapper resp_wrapper = ResponseWrapper.newInstance(MyQAItemRespModel.class, null, null);
        // The reply comes back through onResponseSucceed or onResponseFailed, which recognise it
        // by its MyQAItemReqModel type.
        sendRequest(wrapper, resp_wrapper);
    }

    private void initListener() {
        pull_list.setOnRefreshListener(this);
        pull_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // The adapter is indexed at position minus one, so a tap reported at position 1
                // reads adapter item 0.
                QAItemBean info = (QAItemBean) qaAdapter.getItem(position - 1);
                int id = info.getId();
                Intent intent = new Intent(activity, QADetailsActivity.class);
                intent.putExtra("questionId", id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel,
                                  boolean fromCache) {
        super.onResponseSucceed(requestModel, responseModel, fromCache);
        if (requestModel instanceof MyQAItemReqModel) {// 问答
            MyQAItemRespModel respModel = (MyQAItemRespModel) responseModel;
            // A new adapter is built from the response for page 1, or if none exists yet;
            // otherwise later pages reuse the existing one.
            if (currentPage == 1 || qaAdapter == null) {
                qaAdapter = new MyQAAdapter(activity, respModel);
            }
            // On page 1, an empty list shows the empty view and leaves the adapter unattached. A
            // non-empty list attaches the new adapter in place of the old one.
            if (currentPage == 1) {
                if (respModel.getList().size() == 0) {
                    showNoDataView(activity);
                } else {
                    pull_list.setAdapter(qaAdapter);
                }
            } else if (respModel.getList().size() == 0) {
                // A later page with no items leaves the list unchanged and only shows a toast.
                ToastUtil.show(activity, "没有更多数据", 1);
            } else {
                // updateData gets the page number with the response, and notifyDataSetChanged then
                // redraws the list with the added rows.
                qaAdapter.updateData(currentPage, respModel);
                qaAdapter.notifyDataSetChanged();
            }
            pull_list.onRefreshComplete();
        }
        // For any response that was not served from cache, the refresh indicator is stopped,
        // whatever request it answers.
        if (!fromCache) {
            pull_list.onRefreshComplete();
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult result) {
        super.onResponseFailed(requestModel, result);
        if (requestModel instanceof MyQAItemReqModel) {
            // A DBAccessResult failure leaves the refresh indicator running; any other failure
            // stops it. The empty view is shown in both cases.
            if (!(result instanceof DBAccessResult)) {
                pull_list.onRefreshComplete();
            }
            showNoDataView(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        currentPage = 1;
        requestData(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // currentPage is advanced before the call, so the success handler sees a page above 1 and
        // merges instead of replacing.
        requestData(++currentPage);
    }
}
