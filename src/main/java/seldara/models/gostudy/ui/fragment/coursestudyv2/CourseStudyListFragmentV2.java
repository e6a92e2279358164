/*
 * Shows a paged list of the user's courses for one status and opens a detail screen when a row is
 * tapped. The status comes from the fragment arguments, and pages of ten are fetched from the
 * server. onCreateView, pull-down, repeatRequest and onResume (when the stored flag is not
 * "false") request page 1, and pull-up requests the next page. onResponseSucceed builds a new
 * adapter for page 1 and appends later pages through the same adapter, keeping mList as the list
 * the adapter returns. onResponseFailed steps currentPage back after a failed later page, and
 * onItemClick picks one of two detail activities by account type.
 */
package seldara.models.gostudy.ui.fragment.coursestudyv2;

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
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.utils.ToastManager;
import seldara.bases.views.ListNoDataView;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListItemRespModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListReqModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListRespModelV2;
import seldara.models.gostudy.network.reqmodels.GoStudyReqModel;
import seldara.models.gostudy.ui.adapter.LearnListViewAdapter;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailListStyleAtyV6;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailTreeStyleAtyV6;

/**
 * 学习中的课程列表
 */
public class CourseStudyListFragmentV2 extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener {

    /**
     * DATA doubles as the JSON key that requestData tells the request options to read the response
     * payload from. DATA_TYPE is the argument key that onCreateView reads.
     */
    public static final String DATA = "data";
    public static final String DATA_TYPE = "data_type";
    public static final String CATEGORY = "category";

    /**
     * requestData turns these into request status 1, 2 or 3; any other value also sends status 3.
     */
    public static final int DATA_TYPE_STUDING = 1;// 数据源type，在学，已拿证，之前的课程
    public static final int DATA_TYPE_SUCCESS = 2;
    public static final int DATA_TYPE_OLD = 3;

    private LearnListViewAdapter adapter;
    private List<CourseStudyListItemRespModelV2> mList = new ArrayList<CourseStudyListItemRespModelV2>();
    private IsMessages isMessages;// 是否有消息ｉｎｔｅｒｆａｃｅ

    /**
     * The page sent with the next request. Page 1 rebuilds the list, and higher pages are appended
     * to it.
     */
    private int currentDataType = DATA_TYPE_STUDING; // 数据源type，在学，已拿证，之前的课程
    private int currentPage = 1;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_learning;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();
        // getInt yields 0 when the key is absent, and requestData then sends status 3, as for
        // DATA_TYPE_OLD.
        currentDataType = bundle.getInt(DATA_TYPE);
        pull_list.setOnRefreshListener(this);
        pull_list.getRefreshableView().setOnItemClickListener(this);
        // Kept hidden until the first response; both response callbacks make it visible again.
        noDataView.setNoDataViewVisibility(View.GONE);
        requestData(currentPage);
        return view;
    }

    @Override
    protected void changeNoDataView(ListNoDataView noDataView) {
        noDataView.changeByWho(1);
    }

    @Override
    public void repeatRequest() {
        currentPage = 1;
        requestData(currentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any stored flag other than "false" reloads page 1, which rebuilds the list. The flag is
        // then stored as "or".
        if (!MainApplication.getRequest().equals("false")) {
            currentPage = 1;
            MainApplication.saveRequest("or");
            requestData(currentPage);
        }
    }

    /**
     * Builds a form request with the given page, a page size of 10, the status mapped from
     * currentDataType and the stored user token. The parsed CourseStudyListRespModelV2 arrives
     * later in onResponseSucceed, or onResponseFailed is called.
     */
    private void requestData(int pageNo) {
        setHideRequestDialog(false);
        OptionalRequestParams optionParams = new OptionalRequestParams();
        optionParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionParams.setKeyOfJsonData(DATA);
        CourseStudyListReqModelV2 requestParam = new CourseStudyListReqModelV2();
        requestParam.setPageNo(pageNo);
        if (currentDataType == DATA_TYPE_STUDING)
            requestParam.setStatus(1);
        else if (currentDataType == DATA_TYPE_SUCCESS)
            requestParam.setStatus(2);
        else
            requestParam.setStatus(3);
        requestParam.setPageSize(10);
        requestParam.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        sendRequest(
                RequestWrapper.newInstance(getString(R.string.Url_Server)
                        + getString(R.string.GoStudyHomePage), requestParam, optionParams),
                ResponseWrapper.newInstance(CourseStudyListRespModelV2.class, null, null));

    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isNetFetched) {
        super.onResponseSucceed(requestModel, responseModel, isNetFetched);
        try {
            // Only this fragment's list request is handled. A null response passes only when it
            // was not fetched from the network; any exception it causes falls to the catch, which
            // just ends the refresh animation.
            if (requestModel instanceof CourseStudyListReqModelV2 && (responseModel != null || !isNetFetched)) {
                CourseStudyListReqModelV2 reqModel = (CourseStudyListReqModelV2) requestModel;
                CourseStudyListRespModelV2 respModel = (CourseStudyListRespModelV2) responseModel;

                // On page 1 the adapter is replaced, so earlier rows are dropped. mList is the
                // list onItemClick indexes into.
                if (currentPage == 1) {
                    adapter = new LearnListViewAdapter(getActivity());
                    mList = adapter.updateListData(reqModel, respModel);
                    pull_list.setAdapter(adapter);
                } else {
                    // An empty later page leaves the list untouched and only shows a last-page
                    // toast.
                    if (respModel.getList().size() == 0)
                        ToastManager.show(getActivity(), "已经是最后一页了");
                    else {
                        mList = adapter.updateListData(reqModel, respModel);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            // Runs after every successful callback, whether or not the request was this fragment's
            // list request.
            noDataView.setNoDataViewVisibility(View.VISIBLE);
            pull_list.onRefreshComplete();
        } catch (Exception e) {
            pull_list.onRefreshComplete();
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult res) {
        super.onResponseFailed(requestModel, res);
        try {
            noDataView.setNoDataViewVisibility(View.VISIBLE);
            pull_list.onRefreshComplete();
            if (requestModel instanceof GoStudyReqModel && (!(res instanceof DBAccessResult)))
                pull_list.onRefreshComplete();
            // Undoes the pre-increment from onPullUpToRefresh. For example, pulling up on page 2
            // requests page 3, and a failure returns currentPage to 2, so the next pull-up asks
            // for page 3 again. Page 1 is never decremented.
            if (requestModel instanceof CourseStudyListReqModelV2 && !(res instanceof DBAccessResult) && currentPage > 1)
                currentPage--;
        } catch (Exception e) {
            pull_list.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        currentPage = 1;
        requestData(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pre-increment, so the page is advanced before the request: from currentPage 1 this
        // requests page 2.
        requestData(++currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Old courses cannot be opened; tapping one only shows a toast.
        if (currentDataType == DATA_TYPE_OLD) {
            ToastManager.show(getActivity(), getActivity().getResources().getString(R.string.txt_old_course_not_invalid));
        } else {
            MobclickAgent.onEvent(getActivity(), "event_study");
            // model comes from the list view's adapter at the raw position, while mList is read at
            // position - 1; for example, position 1 reads mList.get(0). Certificate extras come
            // from resModel and all other extras from model.
            CourseStudyListItemRespModelV2 model = (CourseStudyListItemRespModelV2) pull_list.getRefreshableView()
                    .getAdapter().getItem(position);
            CourseStudyListItemRespModelV2 resModel = mList.get(position - 1);
            // Account type 1 opens the tree-style screen and passes productId as accountItemId.
            // Any other type opens the list-style screen and passes taskId as accountItemId.
            if (model.getAccountType() == 1) {

                Intent intent = new Intent(getActivity(), LearnDetailTreeStyleAtyV6.class);
                intent.putExtra("accountId", model.getAccountId());
                intent.putExtra("productId", model.getProductId());
                intent.putExtra("accountItemId", model.getProductId());
                intent.putExtra("name", model.getName());
                intent.putExtra("accountType", model.getAccountType());
                intent.putExtra("coverPath", model.getCoverPath());
                // Certificate extras are added only when a certificate object exists and its
                // isRelateCertificate flag is 1.
                if (null != resModel.getCertificate() && resModel.getCertificate().getIsRelateCertificate() == 1) {
                    intent.putExtra("INTENT_CERTIFY_CERTIFICATE_NAME", resModel
                            .getCertificate().getCertificateName()); // 证书名称
                    intent.putExtra("INTENT_CERTIFY_CERTIFICATE_REMINDNAME", resModel
                            .getCertificate().getCertificateRemindName());
                    intent.putExtra("INTENT_CERTIFY_CERTIFICATE_REMINDSTR", resModel
                            .getCertificate().getCertificateRmindidStr());
                    intent.putExtra("INTENT_CERTIFY_IS_CERTIFICATE_REMIND", resModel
                            .getCertificate().getIsCertificateRemind());
                    intent.putExtra("INTENT_CERTIFY_CERTIFICATE_RATE", resModel
                            .getCertificate().getCertificateRate());
                    intent.putExtra("INTENT_CERTIFY_IS_RELATED_CERTIFICATE", resModel
                            .getCertificate().getIsRelateCertificate());
                }
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            } else {
                Intent intent = new Intent(getActivity(), LearnDetailListStyleAtyV6.class);
                intent.putExtra("accountId", model.getAccountId());
                intent.putExtra("taskId", model.getTaskId());
                intent.putExtra("accountItemId", model.getTaskId());
                intent.putExtra("name", model.getName());
                intent.putExtra("accountType", model.getAccountType());
                intent.putExtra("coverPath", model.getCoverPath());
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
        }
    }

    public interface IsMessages {
        void isMessage(int i);
    }

    /**
     * Replaces any callback set earlier.
     */
    public void setIsMessages(IsMessages isMessages) {
        this.isMessages = isMessages;
    }
}
