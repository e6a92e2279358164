/*
 * Shows the signed-in user's collected courses as a paged pull-to-refresh list of five per page,
 * and opens a course's detail screen on tap. onCreateView finds the list, requests page 1 and then
 * wires the refresh and click listeners. Pull-down resets to page 1 and pull-up asks for the next
 * page. Every request goes through the inherited sendRequest and comes back in onResponseSucceed
 * or onResponseFailed. Those handlers share currentPage with the gesture handlers to decide
 * whether to rebuild or extend the adapter. Each parsed reply is also handed to the host activity,
 * which must implement MyOnItemClickListener.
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

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import seldara.models.mypersonalcenter.network.reqmodels.CoureCollectReqModel;
import seldara.models.mypersonalcenter.network.respmodels.CoureCollectInfoRespModel;
import seldara.models.mypersonalcenter.network.respmodels.CoureCollectRespModel;
import seldara.models.mypersonalcenter.ui.adapter.CoureCollectAdapter;

/**
 * 课程收藏
 * 
 */
public class CoureCollectFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

	/**
	 * Implemented by the host activity, which receives every parsed collection reply, cached or
	 * not, before the list is changed.
	 */
	public interface MyOnItemClickListener {

		void myOnItemClick(CoureCollectRespModel respModel);
	}

	private Activity activity;

	private boolean isClikable;

	private List<CoureCollectInfoRespModel> mListCoureCollectInfoRespModel = new ArrayList<CoureCollectInfoRespModel>();

	/**
	 * One-based page last requested. Pull-up raises it, a failure that is not a DBAccessResult
	 * lowers it again (never below 1), and pull-down or repeatRequest set it back to 1.
	 */
	private int currentPage = 1;
	/**
	 * A fresh adapter is made for each page-1 reply, so a reload never keeps rows from an earlier
	 * load. Later pages are added to the current adapter.
	 */
	private CoureCollectAdapter coureCollectAdapter;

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

		layoutId = R.layout.fragment_coure_collect;
	}

	@Override
	public void repeatRequest() {

		currentPage = 1;
		requestData(1);
	}

	private void initView(View view) {

		pull_list = (PullToRefreshListView) view.findViewById(R.id.pull_list);

	}

	/**
	 * Asks the collection endpoint for type 1 with the given page number and a page size of 5,
	 * authenticated by the stored user's token. The parsed result is read from the JSON "data" key
	 * into CoureCollectRespModel and arrives in onResponseSucceed or onResponseFailed.
	 */
	public void requestData(int pageNo) {

		setHideRequestDialog(false);
		String urlStr = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_coureCollect);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		SecurityConfig security = SecurityConfig.newInstance(0);
		params.setSecurityConfig(security);
		params.setKeyOfJsonData("data");
		params.setTimeoutValues(new int[] { -1, 8000 });
		CoureCollectReqModel model = new CoureCollectReqModel();
		model.setPageNo(pageNo);
		model.setPageSize(5);
		model.setType(1);
		// loadUserInfo must return a user here; a null result would throw before anything is sent.
		model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		RequestWrapper requestWrapper = RequestWrapper.newInstance(urlStr, model, params);
		ResponseWrapper responseWrapper = ResponseWrapper.newInstance(CoureCollectRespModel.class, null, null);
		sendRequest(requestWrapper, responseWrapper);
	}

	private void initListener() {

		pull_list.setOnRefreshListener(this);
		pull_list.getRefreshableView().setOnItemClickListener(this);
	}

	@Override
	public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isCache) {

		super.onResponseSucceed(request, response, isCache);
		if (request instanceof CoureCollectReqModel) {
			CoureCollectReqModel reqModel = (CoureCollectReqModel) request;
			CoureCollectRespModel respModel = (CoureCollectRespModel) response;
			// Runs for cached and network replies alike, so the activity may be called twice for
			// one request.
			if (myOnItemClickListener != null) {
				myOnItemClickListener.myOnItemClick(respModel);
			}
			// Example: after a pull-down, currentPage is 1, so the reply becomes a new adapter
			// that replaces what was shown. After two pull-ups it is 3, and the reply is appended
			// to the existing adapter instead.
			if (currentPage == 1) {
				coureCollectAdapter = new CoureCollectAdapter(getActivity());
				coureCollectAdapter.updateListData(reqModel, respModel);
				pull_list.setAdapter(coureCollectAdapter);
			} else {
				// An empty later page appends nothing and only stops the indicator.
				if (respModel.getList().size() == 0) {
					pull_list.onRefreshComplete();
				} else {
					coureCollectAdapter.updateListData(reqModel, respModel);
					// After appending, an empty getmList result only shows the no-more-data toast
					// and skips notifyDataSetChanged.
					if (respModel.getmList().size() == 0) {
						ToastManager.show(getActivity(), "没有更多数据了");
					} else {
						coureCollectAdapter.notifyDataSetChanged();
					}
				}

			}

		}
		showNoDataView(getActivity());
		// Only a reply not flagged as cached stops the pull indicator; a cached one leaves it
		// running.
		if (!isCache) {
			pull_list.onRefreshComplete();
		}
	}

	private MyOnItemClickListener myOnItemClickListener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// The cast requires the host activity to implement MyOnItemClickListener; any other host
		// throws ClassCastException here.
		setMyOnItemClickListener((MyOnItemClickListener) getActivity());
	}

	public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {

		this.myOnItemClickListener = myOnItemClickListener;
	}

	@Override
	public void onResponseFailed(RequestModel request, AccessResult statusObj) {

		super.onResponseFailed(request, statusObj);
		if (request instanceof CoureCollectReqModel) {
			// Failures reported as DBAccessResult leave currentPage and the indicator unchanged.
			// Any other failure undoes a pull-up's increment: for example, a failed request for
			// page 3 sets currentPage back to 2.
			if (!(statusObj instanceof DBAccessResult)) {
				if (currentPage > 1) {
					currentPage--;
				}
				pull_list.onRefreshComplete();
			}
			showNoDataView(getActivity());
		}
	}

	/**
	 * 下啦刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

		// Setting the page to 1 before requesting makes onResponseSucceed rebuild the adapter
		// instead of appending.
		currentPage = 1;
		requestData(1);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		// The page number goes up before the request is sent. If a load-more fails, the failure
		// handler steps currentPage back.
		requestData(++currentPage);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Copies the clicked row's course fields into a RespCourseModel and passes it as a
		// Serializable extra, under the key in R.string.data, to CourseDetailsPageAty.
		CoureCollectInfoRespModel respModel = (CoureCollectInfoRespModel) pull_list.getRefreshableView().getAdapter().getItem(position);
		RespCourseModel respCourseModel = new RespCourseModel();
		respCourseModel.setAllowAudition(respModel.isAllowAudition());
		respCourseModel.setCoverUrl(respModel.getCoverUrl());
		respCourseModel.setProductId(respModel.getProductId());
		respCourseModel.setLearn(respModel.isLearn());
		respCourseModel.setCollect(respModel.isCollect());
		respCourseModel.setSysCode(respModel.getSysCode());
		respCourseModel.setProductName(respModel.getProductName());
		Intent intent = new Intent(getActivity(), CourseDetailsPageAty.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(getString(R.string.data), respCourseModel);
		intent.putExtras(bundle);
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}
}
