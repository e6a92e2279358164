/*
 * Shows one of three course groups in a pull-to-refresh list; the group is chosen by the DATA_TYPE
 * fragment argument. onCreateView reads that argument, builds the adapter and starts requestData.
 * onResponseSucceed takes the single course-type response, picks the group that matches
 * currentDataType, regroups it through ArrayNodeUtil.changeNodes and hands it to the adapter. A
 * pull-down does not reload here: it sends a local broadcast through the parent fragment's
 * activity. A pull-up only closes the indicator after a delay. repeatRequest reruns the same
 * request.
 */
package seldara.models.choosecourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.views.ListNoDataView;
import seldara.models.choosecourse.network.reqmodels.ReqCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;
import seldara.models.choosecourse.ui.adapter.ChooseListViewAdapter;
import seldara.models.choosecourse.utils.ArrayNodeUtil;

public class ChooseListFragment extends BaseListFragment
		implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

	/**
	 * Created in onCreateView and reused on every successful response, so its group type and node
	 * data are overwritten each time.
	 */
	private ChooseListViewAdapter adatper;
	private List<RespCourseListModel> listData = new ArrayList<>();

	/**
	 * Argument key that selects which group to show; its values are the three DATA_TYPE_ constants
	 * below.
	 */
	public static final String DATA_TYPE = "data_type";

	public static final int DATA_TYPE_EXTERNAL = 1;// 外部
	public static final int DATA_TYPE_INSIDE = 2;// 师承
	public static final int DATA_TYPE_HEADQUART = 3;// 总部

	private int currentPage = 1;
	/**
	 * Fixed when the view is created; it decides which getter onResponseSucceed reads.
	 */
	private int currentDataType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// getArguments() must be non-null here. If the key is absent, the fragment falls back to
		// DATA_TYPE_INSIDE.
		currentDataType = getArguments().getInt(DATA_TYPE, DATA_TYPE_INSIDE);
		adatper = new ChooseListViewAdapter(getActivity());
		adatper.setInnerOrOutterType(currentDataType);

		pull_list.setOnRefreshListener(this);
		pull_list.getRefreshableView().setOnItemClickListener(this);
		// The empty-state view stays hidden until a response or failure decides whether to show
		// it.
		noDataView.setVisibility(View.GONE);
		requestData();

		return view;
	}

	@Override
	public void setLayoutId() {
		this.layoutId = R.layout.fragment_choose;
	}

	/*
	 * 请求课程列表
	 */
	private void requestData() {
		setHideRequestDialog(false);
		OptionalRequestParams optParams = new OptionalRequestParams();
		optParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		optParams.setKeyOfJsonData("data");
		optParams.setTimeoutValues(new int[] { -1, 10 * 1000 });

		ReqCourseListModel req = new ReqCourseListModel();
		// The request is the same for every data type: no category, type 0, no keyword. The
		// fragment takes its own group out of the combined response.
		req.setCategoryId(null);
		req.setType(0);
		req.setKeyword(null);
		req.setTokenStr(MainApplication.loadUserInfo().getTokenStr()); // 用户唯一标识
		// The URL is the server base plus the course path, and the body is parsed into
		// RespCourseTypeListModel, the model cast back in onResponseSucceed.
		sendRequest(RequestWrapper.newInstance(getString(R.string.Url_Server)
							+ getString(R.string.ChooseCourse_All), req, optParams),
					ResponseWrapper.newInstance(RespCourseTypeListModel.class, null,
							null));
	}

	@Override
	public void onResponseSucceed(RequestModel requestModel,
								  final ResponseModel responseModel,
								  boolean originallyCache) {
		super.onResponseSucceed(requestModel, responseModel, originallyCache);

		if (rLytUnKnown.isShown()) {
			rLytUnKnown.setVisibility(View.GONE);
		}
		// Only course-list responses fill the list. Any other request goes straight to the
		// empty-state and refresh handling below.
		if (requestModel instanceof ReqCourseListModel) {
			RespCourseTypeListModel mCourseTypeListModel = (RespCourseTypeListModel) responseModel;

			List<RespCourseTypeModel> mCourseList = null;

			// Example: currentDataType 1 reads getDangdaiCourse, 2 reads getOrgCourse and 3 reads
			// getAuthCourse. Any other value leaves mCourseList null.
			switch (currentDataType) {
				case DATA_TYPE_EXTERNAL:// 当代课程
					mCourseList = mCourseTypeListModel.getDangdaiCourse();
					adatper.setInnerOrOutterType(DATA_TYPE_EXTERNAL);
					break;
				case DATA_TYPE_INSIDE:// 师承
					mCourseList = mCourseTypeListModel.getOrgCourse();
					adatper.setInnerOrOutterType(DATA_TYPE_INSIDE);
					break;
				case DATA_TYPE_HEADQUART:// 授权课程
					mCourseList = mCourseTypeListModel.getAuthCourse();
					adatper.setInnerOrOutterType(DATA_TYPE_HEADQUART);
					break;
				default:
					break;
			}

			// A null group returns here, so showNoDataView and onRefreshComplete below are not
			// reached for this response.
			if (mCourseList == null) {
				return;
			}
			ArrayList<ArrayList<RespCourseTypeModel>> nodeAry = ArrayNodeUtil
					.changeNodes(mCourseList);
			adatper.setNodeAry(nodeAry);

			// The adapter is set again on each success, so the view picks up the new node array.
			pull_list.setAdapter(adatper);
		}
		showNoDataView(getActivity());
		// A response served from cache does not end the refresh indicator; only a network response
		// does.
		if (!originallyCache) {
			pull_list.onRefreshComplete();
		}
	}

	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult result) {
		super.onResponseFailed(requestModel, result);
		showNoDataView(getActivity());
		// Unlike the success path, a failure runs showNoDataView before checking the request type.
		if (requestModel instanceof ReqCourseListModel) {
			pull_list.onRefreshComplete();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Needs a parent fragment, because the broadcast goes through
		// getParentFragment().getActivity(); the list itself is not re-requested here.
		LocalBroadcastManager.getInstance(getParentFragment().getActivity())
				.sendBroadcast(new Intent("com.example.choushabi"));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// There is no paging, so after 1000 ms the pull-up indicator is simply closed.
		pull_list.postDelayed(new Runnable() {
			@Override
			public void run() {
				pull_list.onRefreshComplete();
			}
		}, 1000);
	}

	@Override
	protected void changeNoDataView(ListNoDataView view) {
		view.changeByWho(1);
	}

	/**
	 * Item taps have no effect in this list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

	}

	/**
	 * Called to retry, for example after a failed load; it issues the same unfiltered request.
	 */
	@Override
	public void repeatRequest() {
		requestData();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
