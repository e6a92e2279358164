/*
 * Fetches a learning task's stages and their products from the server and shows them as an
 * expandable list, or skips the list and forwards the host straight to fragment 1. onCreateView
 * calls initData, which builds the request from the host's knowledge id and the user token.
 * onResponseSucceed fills the parallel group and child lists, hands the stage list and image URL
 * to the host, and then either shows the list or opens fragment 1. Child clicks open an exam
 * screen or store the chosen stage and product in the host before showing fragment 1. The host
 * must be a LearnDetailActivityV2 that also implements MyOnItemClickListenerFirst, because every
 * path casts getActivity() to these types.
 */
package seldara.models.gostudy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.LearnDetailReqModel;
import seldara.models.gostudy.network.respmodels.LearnDetailChildRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailContentListRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupRespModel;
import seldara.models.gostudy.ui.activity.ExaminationListDetailAty;
import seldara.models.gostudy.ui.activity.OnLineTestActivity;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamAtyV2;
import seldara.models.gostudy.ui.activityv2.LearnDetailActivityV2;
import seldara.models.gostudy.ui.adapter.ExpandableListViewGroupAdapter;

/**
 * Implements the adapter's click callback so that the adapter can call sendTestHuiGu once
 * onResponseSucceed registers this fragment with setAdapterOnClickListener(this).
 */
public class DetailFirstFragment extends BaseListFragment implements
        ExpandableListViewGroupAdapter.AdapterOnClickListener {
	/**
	 * Saved in onAttach and used only to construct the list adapter.
	 */
	private Activity activity;
	/**
	 * Group expanded by default when the host reports -1 as its remembered group position.
	 */
	private int zGroupPosition = 0;
	private ExpandableListView listView;
	private ExpandableListViewGroupAdapter adapter;
	private ExpandableListViewGroupAdapter.AdapterOnClickListener adapterOnClickListener;
	/**
	 * Parallel to child: child.get(i) holds the products of group.get(i). Both are null until the
	 * first successful response and are replaced on every later one.
	 */
	private List<LearnDetailGroupRespModel> group;
	private List<List<LearnDetailChildRespModel>> child;
	private LearnDetailGroupChildInfoRespModel learnDetailGroupChildInfoRespModel;
	private LearnDetailContentListRespModel learnDetailContentListRespModel;
	private RelativeLayout noDataRelativeLayout;

	private int mCurProductId = -1;


	/**
	 * Shown or hidden only by isShowNetWorkUnKnownNoCacheNoListView.
	 */
	private RelativeLayout rLytUnKnown;
	private Button btnUnknowReload;


	/**
	 * A child whose sysCode equals this value opens OnLineExamAtyV2. Any other sysCode, including
	 * an empty one, goes to ExaminationListDetailAty.
	 */
	public static final String DDSHARE = "ddshare";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class inflates the layout whose id setLayoutId stores in layoutId.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The no-data layout stays hidden until a response or a failure decides its visibility.
		noDataRelativeLayout = (RelativeLayout) view.findViewById(R.id.noDatasRelativeLayout);
		noDataRelativeLayout.setVisibility(View.GONE);
		initData();
		listView = (ExpandableListView) view.findViewById(R.id.expandableListView);

		rLytUnKnown = (RelativeLayout) view.findViewById(R.id.rLyt_unknown);
		btnUnknowReload = (Button) view.findViewById(R.id.btn_unknow_reload);

		// 可以检测到子选项值
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Children with typeId 3 are exams. Any other child stores its stage and product
				// in the host and shows fragment 1 with slide animations. The remembered group
				// position lets the list reopen the same group later.
				if (child.get(groupPosition).get(childPosition).getTypeId() == 3
						) {// 点击子选项
					// 打开考试界面


					if (TextUtils.isEmpty(child.get(groupPosition).get(childPosition).getComprehensiveFlag())) {

					} else {
						// An exam flagged "Yes" for comprehensive questions only shows a toast. An
						// empty flag lets the click go on to the attempt-count check.
						if (child.get(groupPosition).get(childPosition).getComprehensiveFlag()
								.equals("Yes")) {
							ToastManager.show(getActivity(), "暂不支持含有综合题的考试，请到PC端进行考试！");
							return false;
						}
					}

					// 判定考试次数
					if (child.get(groupPosition).get(childPosition).getTestCount() <= child
							.get(groupPosition).get(childPosition).getUserTestCount()
							&& child.get(groupPosition).get(childPosition).getTestCount() != -1) {
						if (child.get(groupPosition).get(childPosition).getUserTestCount() == child
								.get(groupPosition).get(childPosition).getTestCount()) {
							ToastManager.show(getActivity(),getString(R.string.ExamCountNoPass));
						}

					} else {
						// stage_id and task_id are read from the host's stage list at
						// groupPosition. That list was set from the same response as group, so the
						// indices line up.
						if (!TextUtils.isEmpty(child.get(groupPosition).get(childPosition).getSysCode()) && child.get(groupPosition).get(childPosition).getSysCode().equals(DDSHARE)) {
							Intent testIntent = new Intent(getActivity(), OnLineExamAtyV2.class);
							Bundle testBundle = new Bundle();
							testBundle.putInt("test_id", (int) child.get(groupPosition)
									.get(childPosition).getTestId());
							testBundle.putInt("course_id", (int) child.get(groupPosition)
									.get(childPosition).getCourseId());
							testBundle.putInt("product_id", (int) child.get(groupPosition)
									.get(childPosition).getProductId());
							testBundle.putInt("stage_id",
									((LearnDetailActivityV2) getActivity()).getStageList()
											.get(groupPosition).getId());
							testBundle.putInt("task_id",
									((LearnDetailActivityV2) getActivity()).getStageList()
											.get(groupPosition).getTaskId());
							testBundle.putString("exam_test_title",
									child.get(groupPosition).get(childPosition).getProductName());
							testIntent.putExtra("exam_test_title",
									child.get(groupPosition).get(childPosition).getProductName());
							// courseType is always put as a string and becomes "" when missing, so
							// the receiving screen never gets null for it.
							if (TextUtils.isEmpty(child.get(groupPosition).get(childPosition).getCourseType())) {
								testBundle.putString("courseType", "");
							} else {
								testBundle.putString("courseType",  child.get(groupPosition).get(childPosition).getCourseType());
							}
							testIntent.putExtras(testBundle);
							startActivity(testIntent);
							getActivity().overridePendingTransition(R.anim.push_right_in,
									R.anim.push_left_out);
						} else {
							String courseTypePD = "";
							if (!TextUtils.isEmpty(child.get(groupPosition).get(childPosition)
									.getCourseType())) {
								courseTypePD = child.get(groupPosition).get(childPosition).getCourseType();
							}
							ExaminationListDetailAty.startExaminationListDetailActivity(getActivity(),
									null,
									(int) child.get(groupPosition).get(childPosition).getTestId(),
									(int) child.get(groupPosition).get(childPosition).getCourseId(),
									(int) child.get(groupPosition).get(childPosition).getProductId(),
									((LearnDetailActivityV2) getActivity())
											.getStageList().get(groupPosition).getId(),
									((LearnDetailActivityV2) getActivity()).getStageList().get(groupPosition).getTaskId(),
									courseTypePD, false);
						}
						// Slide transition applied after the exam screen is started in either
						// branch.
						getActivity().overridePendingTransition(R.anim.push_right_in,
								R.anim.push_left_out);
					}

				} else {
					((LearnDetailActivityV2) getActivity()).setmFirstGroupPosition(groupPosition);
					((LearnDetailActivityV2) getActivity()).setTaskRId(group.get(groupPosition).getTaskId() + "");
					((LearnDetailActivityV2) getActivity()).setmTitle ( group.get(groupPosition)
							.getProductList().get(childPosition).getProductName());
					((LearnDetailActivityV2) getActivity()).setStageList(
							learnDetailContentListRespModel.getContentList().getStageList());
					((LearnDetailActivityV2) getActivity()).setStageId(
							String.valueOf(learnDetailContentListRespModel.getContentList()
									.getStageList().get(groupPosition).getId()));
					((LearnDetailActivityV2) getActivity()).setTestTaskId(
							learnDetailContentListRespModel.getContentList()
									.getStageList().get(groupPosition).getTaskId());
					((LearnDetailActivityV2) getActivity())
							.setLearnDetailChildRespModelList(learnDetailContentListRespModel
									.getContentList().getChildrenProductList());
					((LearnDetailActivityV2) getActivity())
							.setParentId(group.get(groupPosition).getProductList()
									.get(childPosition).getProductId());
					((LearnDetailActivityV2) getActivity()).showFragment(1, true,
							R.anim.push_right_in, R.anim.push_left_out);
				}
				// Returning false for every child click reports the click as not handled.
				return false;
			}
		});

		// Returning false keeps the list's default expand and collapse behaviour on group taps.
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
										int groupPosition, long id) {
				return false;
			}
		});

		listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {
			}
		});
		listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {

			}

		});

		return view;
	}

	/**
	 * 获取数据
	 */
	private void initData() {
		setHideRequestDialog(false);
		OptionalRequestParams mOptionalRequestParams = new OptionalRequestParams();
		mOptionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		mOptionalRequestParams.setKeyOfJsonData("data");
		mOptionalRequestParams.setSecurityConfig(SecurityConfig.newInstance(0));
		// The second timeout value is 8 * 1000 = 8000. The meaning of both entries is defined by
		// OptionalRequestParams.
		mOptionalRequestParams.setTimeoutValues(new int[]{-1, 8 * 1000});
		LearnDetailReqModel learnDetailReqModel = new LearnDetailReqModel();

		// Precondition: the host's knowledge id must be a numeric string, otherwise
		// Integer.parseInt throws NumberFormatException here.
		learnDetailReqModel.setTaskId(Integer.parseInt(((LearnDetailActivityV2) getActivity()).getKnowledgeId()));
		learnDetailReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		// The URL is Url_Server followed by GoStudyDetailPage. The reply's "data" key is parsed
		// into LearnDetailContentListRespModel and delivered to onResponseSucceed or
		// onResponseFailed.
		sendRequest(
				RequestWrapper.newInstance(
						getString(R.string.Url_Server)
								+ getResources().getString(R.string.GoStudyDetailPage),
						learnDetailReqModel, mOptionalRequestParams), ResponseWrapper
						.newInstance(LearnDetailContentListRespModel.class, null, null));
	}

	@Override
	public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isNextPage) {
		super.onResponseSucceed(request, response, isNextPage);

		// Fresh lists on each response keep a repeated request from appending duplicate stages.
		group = new ArrayList<LearnDetailGroupRespModel>();
		child = new ArrayList<List<LearnDetailChildRespModel>>();

		// Other request types leave both lists empty and change no view.
		if (request instanceof LearnDetailReqModel) {

			learnDetailContentListRespModel = (LearnDetailContentListRespModel) response;
			// Passes the content's image URL to the host through the listener registered in
			// onActivityCreated.
			myOnItemClickListenerFirst.myOnItemClickFirst(learnDetailContentListRespModel
					.getContentList().getImgUrl());
			// Copies the stages in order, so group index i is stage i of the response.
			for (int i = 0; i < learnDetailContentListRespModel.getContentList().getStageList()
					.size(); i++) {
				group.add(learnDetailContentListRespModel.getContentList().getStageList().get(i));
			}


			// Every group gets a child list at its own index; a null product list becomes an empty one.
			for (int j = 0; j < group.size(); j++) {
				if(group.get(j).getProductList() == null) {
					child.add(new ArrayList<LearnDetailChildRespModel>());
					continue;
				}
				child.add(group.get(j).getProductList());
			}
			((LearnDetailActivityV2) getActivity()).setStageList(learnDetailContentListRespModel
					.getContentList().getStageList());
			// For any study type other than "1" the list is not shown when stage 0 has at least one
			// product. The host is filled from the first stage and its first product, and fragment 1
			// opens without animation.
			if (!((LearnDetailActivityV2) getActivity()).getStudyType().equals("1")
					&& group.size() > 0 && group.get(0).getProductList() != null
					&& group.get(0).getProductList().size() > 0) {
				((LearnDetailActivityV2) getActivity()).setmFirstGroupPosition(0);
				((LearnDetailActivityV2) getActivity()).setTaskRId(group.get(0).getTaskId() + "");
				((LearnDetailActivityV2) getActivity()).setmTitle ( group.get(0)
						.getProductList().get(0).getProductName());
				((LearnDetailActivityV2) getActivity()).setStageList(
						learnDetailContentListRespModel.getContentList().getStageList());
				((LearnDetailActivityV2) getActivity()).setStageId( String.valueOf(
                        learnDetailContentListRespModel.getContentList().getStageList().get(0).getId()));
				((LearnDetailActivityV2) getActivity()).setTestTaskId(
						learnDetailContentListRespModel.getContentList().getStageList().get(0).getTaskId());
				((LearnDetailActivityV2) getActivity())
						.setLearnDetailChildRespModelList(learnDetailContentListRespModel
								.getContentList().getChildrenProductList());
				((LearnDetailActivityV2) getActivity()).setParentId(group.get(0).getProductList()
						.get(0).getProductId());
				((LearnDetailActivityV2) getActivity()).showFragment(1, false,  -1, -1);
			} else {
				// The adapter receives the same group and child lists the click handlers index
				// into.
				adapter = new ExpandableListViewGroupAdapter(activity, group, child);

				// 去除分组指示图标
				listView.setGroupIndicator(null);
				listView.setAdapter(adapter);

				// -1 from the host means no group was chosen yet, so group 0 opens. Otherwise the
				// group the user last drilled into is expanded again.
				if (((LearnDetailActivityV2) getActivity()).getmFirstGroupPosition() == -1) {
					listView.expandGroup(zGroupPosition);
				} else {
					listView.expandGroup(((LearnDetailActivityV2) getActivity()).getmFirstGroupPosition());
				}


				// 设置分割线
				listView.setDivider(new ColorDrawable(Color.GRAY));
				listView.setDividerHeight(1);
				adapter.setAdapterOnClickListener(this);

				// An empty stage list shows the no-data layout over the empty list.
				if (learnDetailContentListRespModel.getContentList().getStageList().size() == 0) {
					noDataRelativeLayout.setVisibility(View.VISIBLE);
				} else {
					noDataRelativeLayout.setVisibility(View.GONE);
				}
			}

		}

	}

	@Override
	public void onResponseFailed(RequestModel request, AccessResult accessResult) {
		super.onResponseFailed(request, accessResult);
		if (request instanceof LearnDetailReqModel) {
			boolean isCacheData = (accessResult instanceof DBAccessResult);
		}
		// Every failure shows the no-data layout, whatever the request type or result.
		noDataRelativeLayout.setVisibility(View.VISIBLE);
	}


	/**
	 * 网络未连接时显示网络出错提示
	 *
	 */
	protected void isShowNetWorkUnKnownNoCacheNoListView() {
		// Null until onCreateView runs, so the check lets this be called before the view exists.
		if (rLytUnKnown != null) {
			// 网络未连接
			if (NetworkUtil.getNetWorkType(getActivity()).equals("unknown")) {
				rLytUnKnown.setVisibility(View.VISIBLE);
			} else {
				rLytUnKnown.setVisibility(View.GONE);
			}
		}
	}


	@Override
	public void setLayoutId() {
		// Read by the base class when it inflates the view in onCreateView.
		layoutId = R.layout.fragment_detail_first;
	}

	@Override
	public void repeatRequest() {
		// Re-sends the same detail request. onResponseSucceed then rebuilds the lists and the
		// adapter from scratch.
		initData();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Throws ClassCastException if the host does not implement MyOnItemClickListenerFirst.
		setMyOnItemClickListener((MyOnItemClickListenerFirst) getActivity());
	}

	@Override
	public void sendTestHuiGu(int groupPosition, int childPosition) {
		// Adapter callback for a child's review action. It opens OnLineTestActivity with mode 2
		// and countByType "test", using the same ids as the exam launch. Any exception, such as a
		// stale index, is caught and ignored, so the tap opens nothing.
		Bundle bundle = null;
		try {
			bundle = new Bundle();
			bundle.putInt("test_id", (int) child.get(groupPosition).get(childPosition).getTestId());
			bundle.putInt("course_id", (int) child.get(groupPosition).get(childPosition)
					.getCourseId());
			bundle.putInt("product_id", (int) child.get(groupPosition).get(childPosition)
					.getProductId());
			bundle.putInt("stage_id",
					((LearnDetailActivityV2) getActivity()).getStageList()
							.get(groupPosition).getId());
			bundle.putInt("task_id",
					((LearnDetailActivityV2) getActivity()).getStageList()
							.get(groupPosition).getTaskId());
			bundle.putString("countByType", "test");
			if (TextUtils.isEmpty(child.get(groupPosition).get(childPosition).getCourseType())) {
				bundle.putString("courseType", "");
			} else {
				bundle.putString("courseType",  child.get(groupPosition).get(childPosition).getCourseType());
			}

			OnLineTestActivity.startOnLineTestActivity(getActivity(), bundle, 2);

		} catch (Exception e) {
		}

	}

	/**
	 * Set from the host in onActivityCreated and called once per successful detail response.
	 */
	private MyOnItemClickListenerFirst myOnItemClickListenerFirst;

	/**
	 * 此类用于回调
	 *
	 */
	public interface MyOnItemClickListenerFirst	{
		/**
		 * Receives the image URL of the loaded content.
		 */
		public void myOnItemClickFirst(String url);
	}

	public void setMyOnItemClickListener(MyOnItemClickListenerFirst myOnItemClickListenerFirst) {
		this.myOnItemClickListenerFirst = myOnItemClickListenerFirst;
	}

}
