/*
 * Shows the user's collected discussion entries as a paged pull-to-refresh list of ten per page,
 * and opens an entry's detail screen on tap. It calls the same collection endpoint and request
 * model as the course list, told apart by type 4, and parses replies into
 * ExchangeCollectListRespModel. Page 1 is requested on view creation, pull-down, repeatRequest and
 * every onResume; pull-up asks for the next page. The response handlers read the shared
 * currentPage to either rebuild or extend the adapter.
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
import seldara.models.mypersonalcenter.network.respmodels.ExchangeCollectListRespModel;
import seldara.models.mypersonalcenter.network.respmodels.ExchangeCollectRespModel;
import seldara.models.mypersonalcenter.ui.activity.ExchangeDetailActivity;
import seldara.models.mypersonalcenter.ui.adapter.ExchangeCollectAdapter;

/**
 * 交流收藏
 * 
 */
public class ExchangeCollectFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
	private Activity activity;

	/**
	 * One-based page last requested. Pull-up raises it, a failure that is not a DBAccessResult
	 * lowers it again (never below 1), and reloads set it back to 1.
	 */
	private int currentPage = 1;
	/**
	 * Replaced by a new instance on each page-1 reply; later pages are added to whichever instance
	 * is current.
	 */
	private ExchangeCollectAdapter noticeCollectAdapter;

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
		requestData(currentPage);
		initListener();
		return view;
	}

	@Override
	public void setLayoutId() {

		layoutId = R.layout.fragment_collect_exchange;
	}

	@Override
	public void repeatRequest() {

		currentPage = 1;
		requestData(1);
	}

	private void initView(View view) {

		pull_list = (PullToRefreshListView) view.findViewById(R.id.pull_list);

	}

	private void requestData(int pageNo) {

		setHideRequestDialog(false);
		String queryUrl = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_coureCollect);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		SecurityConfig security = SecurityConfig.newInstance(0);
		params.setSecurityConfig(security);
		params.setKeyOfJsonData("data");
		params.setTimeoutValues(new int[] { -1, 8000 });
		CoureCollectReqModel model = new CoureCollectReqModel();
		model.setPageNo(pageNo);
		// Pages hold ten entries here, against five in the course list.
		model.setPageSize(10);
		// Type 4 selects this list's entries on the endpoint the course collection queries with
		// type 1.
		model.setType(4);
		model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		RequestWrapper requestWrapper = RequestWrapper.newInstance(queryUrl, model, params);
		ResponseWrapper responseWrapper = ResponseWrapper.newInstance(ExchangeCollectListRespModel.class, null, null);
		sendRequest(requestWrapper, responseWrapper);
	}

	private void initListener() {

		pull_list.setOnRefreshListener(this);
		pull_list.getRefreshableView().setOnItemClickListener(this);
	}

	/*
	 * 重写消息获取后被调用的方法，返回请求解析好的数据
	 */
	@Override
	public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isCache) {

		super.onResponseSucceed(request, response, isCache);
		if (request instanceof CoureCollectReqModel) {
			CoureCollectReqModel reqModel = (CoureCollectReqModel) request;
			ExchangeCollectListRespModel respModel = (ExchangeCollectListRespModel) response;

			// Example: the reply to onResume's reload arrives with currentPage at 1 and replaces
			// the whole list. A reply after one pull-up arrives with currentPage at 2 and is
			// appended.
			if (currentPage == 1) {
				noticeCollectAdapter = new ExchangeCollectAdapter(getActivity());
				noticeCollectAdapter.updateListData(reqModel, respModel);
				pull_list.setAdapter(noticeCollectAdapter);
			} else {
				// A later page is always passed to the adapter first. An empty list then only
				// shows the no-more-data toast, without notifyDataSetChanged.
				noticeCollectAdapter.updateListData(reqModel, respModel);
				if (respModel.getList().size() == 0) {
					ToastManager.show(getActivity(), "没有更多数据了");
				} else {
					noticeCollectAdapter.notifyDataSetChanged();
				}
			}

		}
		showNoDataView(getActivity());
		// Only a reply not flagged as cached stops the pull indicator.
		if (!isCache) {
			pull_list.onRefreshComplete();
		}
	}

	/*
	 * 重写消息获取失败后被调用的方法，返回错误码
	 */
	@Override
	public void onResponseFailed(RequestModel request, AccessResult statusObj) {

		super.onResponseFailed(request, statusObj);
		if (request instanceof CoureCollectReqModel) {
			// DBAccessResult failures change neither the page nor the indicator. Any other failure
			// stops the indicator and undoes a pull-up, so a failed page 2 leaves currentPage at
			// 1.
			if (!(statusObj instanceof DBAccessResult)) {
				pull_list.onRefreshComplete();
				if (currentPage > 1) {
					currentPage--;
				}
			}
			showNoDataView(getActivity());
		}
	}

	/**
	 * 下啦刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

		currentPage = 1;
		requestData(1);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		// The page number goes up before the request is sent. If a load-more fails, currentPage
		// is moved back in onResponseFailed.
		requestData(++currentPage);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The entry's text becomes the detail screen's "titleName", and its uc_id, turned into a
		// String, is passed as "ExchangeId".
		ExchangeCollectRespModel respModel = (ExchangeCollectRespModel) pull_list.getRefreshableView().getAdapter().getItem(position);

		Intent intent = new Intent(getActivity(), ExchangeDetailActivity.class);
		intent.putExtra("titleName", respModel.getText());
		intent.putExtra("ExchangeId", "" + respModel.getUc_id());
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

	}

	/**
	 * On every resume this resets currentPage and requests page 1. On first display it
	 * runs in addition to the request from onCreateView.
	 */
	@Override
	public void onResume() {

		// This also runs when the user returns from ExchangeDetailActivity, so the list is
		// reloaded from page 1 at that point.
		super.onResume();
		currentPage = 1;
		requestData(1);
	}

}
