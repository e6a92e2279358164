/*
 * Shows the user's messages as a paged pull-to-refresh list of ten per page. Tapping a message
 * opens its detail screen, hides the row's unread marker and lowers the app-wide unread count.
 * Page 1 is requested when the view is created and on pull-down or repeatRequest; pull-up requests
 * the next page. Replies come back through onResponseSucceed and onResponseFailed, which share
 * currentPage with the gesture handlers. Each parsed reply is also passed to the host activity,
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
import seldara.models.mypersonalcenter.network.reqmodels.MsgUserListReqBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListInfoRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListRespBean;
import seldara.models.mypersonalcenter.ui.activity.InforMationDetailActivity;
import seldara.models.mypersonalcenter.ui.adapter.InforMationAdapter;

/**
 * 消息列表
 * 
 */
public class InforMationFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

	/**
	 * Implemented by the host activity, which receives each parsed MsgUserListRespBean, cached or
	 * not, before the list is changed.
	 */
	public interface MyOnItemClickListener {
		void myOnItemClick(MsgUserListRespBean respModel);
	}

	private Activity activity;
	/**
	 * One-based page last requested. Pull-up raises it, a failure that is not a DBAccessResult
	 * lowers it again (never below 1), and reloads reset it to 1.
	 */
	private int currentPage = 1;
	/**
	 * Recreated on every page-1 reply; later pages are appended to the current instance.
	 */
	private InforMationAdapter inforMationAdapter;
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
		// The no-data view stays hidden until the first reply or failure calls showNoDataView.
		noDataView.setVisibility(View.GONE);
		requestData(currentPage);
		initListener();
		return view;
	}

	@Override
	public void setLayoutId() {

		layoutId = R.layout.fragment_infomation;
	}

	@Override
	public void repeatRequest() {

		currentPage = 1;
		requestData(1);
	}

	private void initView(View view) {

		pull_list = (PullToRefreshListView) view.findViewById(R.id.pull_list);
		// The item click listener is attached here, while initListener attaches only the refresh
		// listener.
		pull_list.getRefreshableView().setOnItemClickListener(this);

	}

	/**
	 * Requests one page of ten messages from the message-list endpoint with the stored user's
	 * token. The reply is parsed from the JSON "data" key into MsgUserListRespBean.
	 */
	private void requestData(int pageNo) {

		setHideRequestDialog(false);
		String queryUrl = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_Infomation);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		SecurityConfig security = SecurityConfig.newInstance(0);
		params.setSecurityConfig(security);
		params.setKeyOfJsonData("data");
		params.setTimeoutValues(new int[] { -1, 8000 });
		MsgUserListReqBean model = new MsgUserListReqBean();
		model.setPageNo(pageNo);
		model.setPageSize(10);
		model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		RequestWrapper requestWrapper = RequestWrapper.newInstance(queryUrl, model, params);
		ResponseWrapper responseWrapper = ResponseWrapper.newInstance(MsgUserListRespBean.class, null, null);
		sendRequest(requestWrapper, responseWrapper);
	}

	private void initListener() {

		pull_list.setOnRefreshListener(this);
	}

	/*
	 * 重写消息获取后被调用的方法，返回请求解析好的数据
	 */
	@Override
	public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isCache) {

		super.onResponseSucceed(request, response, isCache);
		if (request instanceof MsgUserListReqBean) {
			MsgUserListReqBean reqModel = (MsgUserListReqBean) request;
			MsgUserListRespBean respModel = (MsgUserListRespBean) response;
			// Runs for cached and network replies alike, before the adapter is touched.
			if (myOnItemClickListener != null) {
				myOnItemClickListener.myOnItemClick(respModel);
			}
			// Example: with currentPage at 1 the reply builds a new adapter that replaces the
			// list. With currentPage at 2 it is appended, and an empty page only stops the
			// indicator, with no redraw.
			if (currentPage == 1) {
				inforMationAdapter = new InforMationAdapter(getActivity());
				inforMationAdapter.updateListData(reqModel, respModel);
				pull_list.setAdapter(inforMationAdapter);
			} else {
				inforMationAdapter.updateListData(reqModel, respModel);
				if (respModel.getList().size() == 0) {
					pull_list.onRefreshComplete();
				} else {
					inforMationAdapter.notifyDataSetChanged();
				}
			}

		}
		showNoDataView(getActivity());
		// Only a reply not flagged as cached stops the pull indicator here.
		if (!isCache) {
			pull_list.onRefreshComplete();
		}
	}

	private MyOnItemClickListener myOnItemClickListener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast requires the host activity to implement MyOnItemClickListener, or a
		// ClassCastException is thrown.
		setMyOnItemClickListener((MyOnItemClickListener) getActivity());
	}

	public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
		this.myOnItemClickListener = myOnItemClickListener;
	}

	/*
	 * 重写消息获取失败后被调用的方法，返回错误码
	 */
	@Override
	public void onResponseFailed(RequestModel request, AccessResult statusObj) {

		super.onResponseFailed(request, statusObj);
		if (request instanceof MsgUserListReqBean) {
			// DBAccessResult failures leave the page and the indicator as they were. Other
			// failures stop the indicator and undo a pull-up, for example from page 3 back to 2.
			if (!(statusObj instanceof DBAccessResult)) {
				pull_list.onRefreshComplete();
				if (currentPage > 1) {
					currentPage--;
				}
			}
		}
		// This runs for failures of any request type, not only message-list requests.
		showNoDataView(getActivity());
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

		// The page number goes up before the request is sent. If a load-more fails, onResponseFailed
		// moves currentPage back.
		requestData(++currentPage);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The clicked position is resolved through the refreshable list's own adapter and cast to
		// MsgUserListInfoRespBean.
		MsgUserListInfoRespBean respModel = (MsgUserListInfoRespBean) pull_list.getRefreshableView().getAdapter().getItem(position);

		Intent intent = new Intent(getActivity(), InforMationDetailActivity.class);
		// The detail screen always receives the fixed string "isCollect_Flase" under "isCollect".
		intent.putExtra("isCollect", "isCollect_Flase");
		// The message's group id goes under the key "ExchangeId", turned into a String.
		intent.putExtra("ExchangeId", "" + respModel.getGroupId());
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		// The clicked row view is passed in so its unread marker can be hidden without reloading
		// the list.
		updateMsgStatusToHasRead(view);
		//更新 消息中心未读消息数目
		MainApplication.reduceUnReadMsgCount();
	}

	/** 更新Item为已读消息状态 */
	private void updateMsgStatusToHasRead(View convertView) {
		// convertView is the clicked row, and its tag is cast to InforMationAdapter.ViewHolder. A
		// row tagged with another type would throw ClassCastException.
		if (null != convertView) {
			Object tag = convertView.getTag();
			//tag可能为空
			if (null != tag) {
				InforMationAdapter.ViewHolder viewHolder = (InforMationAdapter.ViewHolder) tag;
				ImageView imgNoReadAlert = viewHolder.imgNoReadAlert;
				// INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
				// shift.
				if (imgNoReadAlert.getVisibility() == View.VISIBLE) {
					//点击过当前item,设置为已读
					imgNoReadAlert.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
