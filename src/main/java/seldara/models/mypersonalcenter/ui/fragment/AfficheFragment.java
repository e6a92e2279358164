/*
 * Shows the user's notices as a paged pull-to-refresh list: pulling down reloads page 1 and
 * pulling up asks for the next page of 40. The currentPage field is shared between requests and
 * responses. The success handler uses its value to decide whether to build a fresh adapter or add
 * to the existing one, and the failure handler steps it back when a later page fails. Tapping a
 * row goes through the adapter's click callback, which opens the notice detail and clears the
 * row's unread marker.
 */
package seldara.models.mypersonalcenter.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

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
import seldara.models.mypersonalcenter.network.reqmodels.LoadMyNoticeReqBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeInfoRespBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeRespBean;
import seldara.models.mypersonalcenter.ui.activity.NoticeDetailActivity;
import seldara.models.mypersonalcenter.ui.adapter.AfficheAdapter;

/**
 * @描述 公告列表
 */
public class AfficheFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, AfficheAdapter.MyOnItemClickListener {
    private Activity activity;
    /**
     * Page of the most recent request, starting at 1; responses are matched against this field
     * rather than against the page carried in the request.
     */
    private int currentPage = 1;
    private AfficheAdapter inforMationAdapter;
    private List<LoadMyNoticeRespBean> loadMyNoticeRespModel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        showNoDataView(getActivity());
        // Asks for whatever page the field holds, which is 1 on a fresh instance.
        requestData(currentPage);
        initListener();
        return view;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_affiche;
    }

    @Override
    public void repeatRequest() {
        // Resetting to 1 makes the success handler build a new adapter instead of adding rows.
        currentPage = 1;
        requestData(1);
    }

    private void initView(View view) {
        pull_list = (PullToRefreshListView) view.findViewById(R.id.pull_list);
    }

    /**
     * The parameter shadows the field: it only sets the page in the request, while the response
     * handlers read the field.
     */
    private void requestData(int currentPage) {
        setHideRequestDialog(false);
        // 设置请求地址
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(getString(R.string.Url_Server));
        urlBuffer.append(getString(R.string.MyPersonCenter_Affiches));
        // 开启网络请求
        // 初始化可选参数
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalParams.setKeyOfJsonData("data");
        optionalParams.setTimeoutValues(new int[]{-1, 8000});// 设置网络超时时间
        LoadMyNoticeReqBean loadMyNoticeReqModel = new LoadMyNoticeReqBean();
        loadMyNoticeReqModel.setPageNo(currentPage);
        loadMyNoticeReqModel.setPageSize(40);
        loadMyNoticeReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        sendRequest(RequestWrapper.newInstance(urlBuffer.toString(), loadMyNoticeReqModel, optionalParams),
                ResponseWrapper.newInstance(LoadMyNoticeRespBean.class, null, null));
    }

    private void initListener() {
        pull_list.setOnRefreshListener(this);
        pull_list.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isCachedData) {
        super.onResponseSucceed(reqModel, respModel, isCachedData);
        // 处理接收到的响应
        if (reqModel instanceof LoadMyNoticeReqBean) {
            LoadMyNoticeReqBean requestBean = (LoadMyNoticeReqBean) reqModel;
            LoadMyNoticeRespBean responseBean = (LoadMyNoticeRespBean) respModel;
            // Page 1 replaces the adapter and drops earlier rows, so a pull-down shows a fresh
            // list; the click callback must be set again on each new adapter.
            if (currentPage == 1) {
                inforMationAdapter = new AfficheAdapter(getActivity());
                inforMationAdapter.updateListData(requestBean, responseBean);
                pull_list.setAdapter(inforMationAdapter);
                inforMationAdapter.setMyOnItemClickListener(this);
            } else {
                inforMationAdapter.updateListData(requestBean, responseBean);
                // An empty later page is still passed to updateListData, but the redraw is
                // skipped.
                if (responseBean.getPage().size() != 0) {
                    inforMationAdapter.notifyDataSetChanged();
                }
            }
        }
        showNoDataView(getActivity());
        // Cached deliveries leave the refresh indicator as it is; only non-cached results end it.
        if (!isCachedData)
            pull_list.onRefreshComplete();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResponseFailed(RequestModel arg0, AccessResult arg1) {
        super.onResponseFailed(arg0, arg1);
        if (arg0 instanceof LoadMyNoticeReqBean) {
            // Failures reported as a DBAccessResult neither end the refresh nor step the page
            // back.
            if (!(arg1 instanceof DBAccessResult)) {
                pull_list.onRefreshComplete();
                // A failed later page is requested again on the next pull-up.
                if (currentPage > 1) {
                    // E.g. pulling up from page 2 sets the counter to 3; if that request fails it
                    // returns to 2, so the next pull-up asks for 3 again.
                    currentPage--;
                }
            }
        }
        // Runs after every failure, whatever the request type.
        showNoDataView(getActivity());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 下拉事件
        currentPage = 1;
        // Reset before requesting so the success handler treats the result as a new first page.
        requestData(currentPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 上拉事件，取下一页数据来刷新界面
        currentPage++;
        // The page is raised before the request, and the failure handler undoes the step.
        requestData(currentPage);
    }

    /**
     * Row taps are handled by onItemClicked, which the adapter calls; this list-level callback
     * does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 更新状态为已读<br>
     *
     * @param view
     */
    private void updateMsgStatusToHasRead(View view) {
        // Hides the row's unread marker and lowers the unread count once. INVISIBLE keeps its space, so the row layout does
        // not shift. The tag must be an AfficheAdapter.ViewHolder.
        if (view == null) {
            return;
        }
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        AfficheAdapter.ViewHolder viewHolder = (AfficheAdapter.ViewHolder) tag;
        ImageView imgNoReadAlert = viewHolder.imgNoReadAlert;
        int visibility = imgNoReadAlert.getVisibility();
        // A second tap on the same row finds the marker INVISIBLE and leaves the count unchanged.
        if (visibility == View.VISIBLE) {
            imgNoReadAlert.setVisibility(View.INVISIBLE);
            MainApplication.reduceUnReadMsgCount();
        } else {
            return;
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
        intent.putExtra("isCollect", "isCollect_False");
        // The adapter item's id is sent as a String extra, converted by concatenation.
        intent.putExtra("NoticeId", ((LoadMyNoticeInfoRespBean) inforMationAdapter.getItem(position)).getId() + "");
        getActivity().startActivity(intent);
        // The transition only takes effect when it is set right after startActivity.
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        // Lowers the unread count only when the unread marker was visible.
        updateMsgStatusToHasRead(view);
    }
}
