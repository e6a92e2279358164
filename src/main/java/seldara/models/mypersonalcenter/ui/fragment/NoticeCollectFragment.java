/*
 * Lists the user's collected notices as a paged pull-to-refresh list, asking the collect endpoint
 * for type 3 in pages of ten. Page 1 is requested from onCreateView, onResume, repeatRequest and
 * pull-down, while pull-up advances currentPage first. A successful page-1 response builds and
 * attaches a new adapter; later pages are fed to the existing adapter through updateListData. A
 * failure that is not a DBAccessResult steps currentPage back, so the next pull-up asks for the
 * same page again. Tapping a row opens InforMationDetailActivity in collect mode, passing the
 * item's content, uc_cid and id.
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
import seldara.bases.utils.ToastManager;
import seldara.models.mypersonalcenter.network.reqmodels.CoureCollectReqModel;
import seldara.models.mypersonalcenter.network.respmodels.NoticeCollectListRespModel;
import seldara.models.mypersonalcenter.network.respmodels.NoticeCollectRespModel;
import seldara.models.mypersonalcenter.ui.activity.InforMationDetailActivity;
import seldara.models.mypersonalcenter.ui.adapter.NoticeCollectAdapter;

public class NoticeCollectFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener {

    private Activity activity;
    /**
     * Page of the latest request. Refresh paths set it to 1, pull-up raises it, and a
     * non-DBAccessResult failure above page 1 lowers it by one.
     */
    private int currentPage = 1;
    /**
     * Replaced on every page-1 response; a later-page response calls it directly, so a page-1
     * response must have arrived first.
     */
    private NoticeCollectAdapter noticeCollectAdapter;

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
        // The empty view is shown before loading; showNoDataView runs again after each success and
        // after each failure of this request.
        showNoDataView(getActivity());
        requestData(currentPage);
        initListener();
        return view;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_notice_collect;
    }

    @Override
    public void repeatRequest() {
        // Going back to page 1 makes the response handler build a fresh adapter rather than extend
        // the current one.
        currentPage = 1;
        requestData(currentPage);
    }

    private void initView(View view) {
        pull_list = (PullToRefreshListView) view.findViewById(R.id.pull_list);
    }

    /**
     * 请求数据
     */
    private void requestData(int pageNo) {
        setHideRequestDialog(false);
        // 构造请求的service和传递的参数
        String url = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_coureCollect);
        // 构造可选参数
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setSecurityConfig(SecurityConfig
                .newInstance(0));
        params.setKeyOfJsonData("data");
        params.setTimeoutValues(new int[]{
                -1, 8000});
        // 构造请求体
        CoureCollectReqModel req = new CoureCollectReqModel();
        req.setPageNo(pageNo);
        req.setPageSize(10);
        req.setType(3);
        // The user token comes from MainApplication.loadUserInfo(), so stored user info must exist
        // whenever a page is requested.
        req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // 构造传递的自定义的Model对象
        RequestWrapper wrapper = RequestWrapper.newInstance(url, req, params);
        // 构造返回的Model对象
        ResponseWrapper resp_wrapper = ResponseWrapper.newInstance(
                NoticeCollectListRespModel.class, null, null);
        // The result arrives in onResponseSucceed or onResponseFailed, which pick it out by its
        // CoureCollectReqModel type.
        sendRequest(wrapper, resp_wrapper);
    }

    private void initListener() {
        pull_list.setOnRefreshListener(this);
        // The click listener sits on the inner ListView, so onItemClick positions index that
        // ListView's own adapter, which is also where the item is read.
        pull_list.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel,
                                  boolean fromCache) {
        super.onResponseSucceed(requestModel, responseModel, fromCache);
        if (requestModel instanceof CoureCollectReqModel) {
            // The request model carries the page number and goes to updateListData together with
            // the response.
            CoureCollectReqModel reqModel = (CoureCollectReqModel) requestModel;
            NoticeCollectListRespModel respModel = (NoticeCollectListRespModel) responseModel;
            if (currentPage == 1) {
                // Each page-1 response replaces the adapter, so reloading never keeps rows from
                // earlier pages.
                noticeCollectAdapter = new NoticeCollectAdapter(getActivity());
                noticeCollectAdapter.updateListData(reqModel, respModel);
                pull_list.setAdapter(noticeCollectAdapter);
            } else {
                // Later pages go to updateListData before the size check, so even an empty page
                // reaches the adapter. Only a non-empty page calls notifyDataSetChanged; an empty
                // one shows a toast instead.
                noticeCollectAdapter.updateListData(reqModel, respModel);
                if (respModel.getList().size() == 0) {
                    ToastManager.show(getActivity(), "没有更多数据了");
                } else {
                    noticeCollectAdapter.notifyDataSetChanged();
                }

            }
        }
        // Runs after every successful response, including responses to other request types.
        showNoDataView(getActivity());
        // Cached responses leave the refresh indicator running; only a network response stops it.
        if (!fromCache) {
            pull_list.onRefreshComplete();
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult result) {
        super.onResponseFailed(requestModel, result);
        if (requestModel instanceof CoureCollectReqModel) {
            if (!(result instanceof DBAccessResult)) {
                pull_list.onRefreshComplete();
                // For example, a failed request for page 3 sets currentPage back to 2, so the next
                // pull-up asks for page 3 again. A page-1 failure leaves it at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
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
        // Pre-increment: the first pull-up after page 1 asks for page 2. currentPage stays
        // advanced if that page is empty; a failure steps it back.
        requestData(++currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), InforMationDetailActivity.class);
        intent.putExtra("isCollect", "isCollect_True");
        // The clicked item is looked up from the ListView's adapter once for each extra, and its
        // content becomes the title.
        intent.putExtra("titleName",
                ((NoticeCollectRespModel) pull_list.getRefreshableView().getAdapter()
                        .getItem(position)).getContent());
        // The identifiers are turned into strings by concatenating them with "", so an id of 42 is
        // sent as "42".
        intent.putExtra(
                "NoticeId",
                "" +
                        ((NoticeCollectRespModel) pull_list.getRefreshableView().getAdapter()
                                .getItem(position)).getUc_cid());
        intent.putExtra(
                "ExchangeId",
                "" +
                        ((NoticeCollectRespModel) pull_list.getRefreshableView().getAdapter()
                                .getItem(position)).getId());
        getActivity().startActivity(intent);
        // Replaces the default activity transition with the push-right-in and push-left-out
        // animations; it must follow startActivity.
        getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_left_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first one, right after onCreateView has
        // already requested page 1.
        currentPage = 1;
        requestData(1);
    }
}
