/*
 * Runs the course search screen: a history list of past keywords that are saved in shared
 * preferences, and a pull-to-refresh result list filled page by page from a course-list request.
 * onSearch resets the result state, records the keyword and sends the first request.
 * onResponseSucceed stores each non-empty page in the map held at listDatas index 0, keyed by page
 * number, and hands it to MainListAdapter, which appends new pages or overwrites pages it already
 * holds. Collect and cancel responses adjust the count and flag of the item at the position
 * carried in the request. The page closes on a RESULT_FINISH result or on the
 * "FinishSearchCourseTypeAty" broadcast.
 */
package seldara.models.choosecourse.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.common.util.system.SystemUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.reqmodels.ReqAddCollectModel;
import seldara.models.choosecourse.network.reqmodels.ReqCancelCollectModel;
import seldara.models.choosecourse.network.reqmodels.ReqCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;
import seldara.models.choosecourse.ui.adapter.SearchCourseTypeAdapter;
import seldara.models.choosecourse.ui.views.SearchCourseTypeEditText;
import seldara.models.choosecourse.utils.ViewHolder;

/**
 * 课程搜索页面
 **/
public class SearchCourseTypeAty extends BaseActivity implements
		SearchCourseTypeEditText.OnSearchListener, SearchCourseTypeEditText.OnClearListener,
		SearchCourseTypeEditText.OnFinishListener,
		AdapterView.OnItemClickListener {
	/** 搜索历史二级列表 */
	private ListView searchList;
	/** 搜索历史列表的适配器 */
	private SearchCourseTypeAdapter courseTypeAdapter;
	/** 搜索历史集合 */
	private List<String> searchRecord = new ArrayList<String>();
	/** 清空记录 */
	private View clearView;
	/** 搜索框 */
	private SearchCourseTypeEditText searchCourseTypeEdTxt;
	/** 搜索框对应的输入框对象 */
	private EditText searchEdTxt;
	/** 搜索结果所在父布局 */
	private LinearLayout lLytSearchResult;
	/** 搜索结果有关提示 */
	private TextView txtResultToast;
	/** 搜索结果列表 */
	private PullToRefreshListView listSearchResult;
	/** 首次加载默认图片 */
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_et_load_default)
			.showImageForEmptyUri(R.drawable.ic_et_load_default)
			.showImageOnFail(R.drawable.ic_et_load_default)
			.cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	/** 一页显示的条目数 */
	private int onePageItems = 5;
	/** 下啦还是上啦刷新标识 true为下啦，false为上啦 */
	private boolean isDownToRefresh = true;
	/** 上次搜索字符串 */
	private String oldSearchStr;
	/** 本次搜索字符串 */
	private String currentSearStr;
	/** 适配器 */
	public MainListAdapter mlAdapter;
	/** 数据集合 */
	private List<Map<String, RespCourseModel>> listDatas;
	/** 点击课程的位置，从详情页返回时更新该课程状态使用 */
	private int postion = -1;
	/**
	 * Holds the search history under "SearchHistory_Key" as one string of keywords joined by
	 * underscores; it must be set before initUI runs, because initUI reads it.
	 */
	private SharedPreferences sp;

	@ Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTransparentStyle();
		setContentView(R.layout.choose_course_searchcoursetypeaty);
		onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
		/** 出事化加载view */
		loading = (RelativeLayout) findViewById(R.id.loading);
		/** 动态广播 用来结束当前页面 */
		registerReceiver(receiver, new IntentFilter("FinishSearchCourseTypeAty"));
		/** 查找历史记录存储地 */
		sp = this.getSharedPreferences("SearchHistory_Name", 0);
		// initUI comes last because it calls loadListSearchHistory, which needs sp from the line
		// above.
		initUI();
	}
	/**
	 * 找到相关页面控件并且初始化相关属性
	 */
	private void initUI() {
		searchCourseTypeEdTxt = (SearchCourseTypeEditText) findViewById(R.id.cv_search);
		searchCourseTypeEdTxt.setClearListener(this);
		searchCourseTypeEdTxt.setSearchListener(this);
		searchCourseTypeEdTxt.setOnFinishListener(this);
		searchEdTxt = (EditText) searchCourseTypeEdTxt
				.findViewById(R.id.edTxt_input);
		/** 历史记录列表 */
		searchList = (ListView) findViewById(R.id.list_search);
		/** 添加清空记录的按钮 */
		searchList.setOnItemClickListener(this);
		// The footer is inflated and added before setAdapter, the order ListView needs for footers
		// on older Android versions; loadListSearchHistory also needs clearView to exist when it
		// sets its visibility.
		clearView = LayoutInflater.from(SearchCourseTypeAty.this).inflate(
				R.layout.choose_course_search_clear_footview, null);
		searchList.addFooterView(clearView);
		clearView.setOnClickListener(new View.OnClickListener() {

			@ Override
			public void onClick(View v) {
				/** 点击清空搜索记录 */
				oldSearchStr="";
				// Clearing removes the stored key as well as the in-memory list, so the history
				// stays empty after the page is reopened.
				sp.edit().remove("SearchHistory_Key").apply();
				
				clearView.setVisibility(View.GONE);
				searchRecord.clear();
				courseTypeAdapter.notifyDataSetChanged();
			}
		});
		courseTypeAdapter = new SearchCourseTypeAdapter(searchRecord,
				SearchCourseTypeAty.this);
		searchList.setAdapter(courseTypeAdapter);
		loadListSearchHistory();

		/** 搜索结果展示框 */
		lLytSearchResult = (LinearLayout) findViewById(R.id.lLyt_search_result);
		txtResultToast = (TextView) findViewById(R.id.txt_result_toast);
		listSearchResult = (PullToRefreshListView) findViewById(R.id.list_search_result);
		listSearchResult.setOnItemClickListener(this);
		// listDatas always holds exactly one map, at index 0, from page number to that page's
		// response; its size gives the number of stored pages.
		listDatas = Collections
				.synchronizedList(new ArrayList<Map<String, RespCourseModel>>());
		listDatas.add(Collections
				.synchronizedMap(new HashMap<String, RespCourseModel>()));
		// getLoadingLayoutProxy(true, false) targets only the top header and (false, true) only
		// the bottom footer, so each direction gets its own pull label; (true, true) sets the
		// release and refreshing labels on both.
		final ILoadingLayout startLabels = listSearchResult
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getString(R.string.pulldown_label));
		final ILoadingLayout endLabels = listSearchResult
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getString(R.string.pullup_label));
		final ILoadingLayout startLabel = listSearchResult
				.getLoadingLayoutProxy(true, true);
		startLabel.setReleaseLabel(getString(R.string.release_label));
		startLabel.setRefreshingLabel(getString(R.string.refreshing_label));
		listSearchResult.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@ Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				/** 下啦刷新 */
				isDownToRefresh = true;
				// Pull-down sets isDownToRefresh before the call, so requestCourseListByCategoryId
				// asks for page 1 again.
				requestCourseListByCategoryId(currentSearStr);
			}

			@ Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				/** 上啦加载 */
				isDownToRefresh = false;
				// Pull-up asks for the page after the last stored one, for the same keyword as the
				// last search.
				requestCourseListByCategoryId(currentSearStr);
			}
		});
	}

	@ Override
	public void onClear(String str) {
	}

	/**
	 * 功能：点击搜索按钮
	 */
	@ Override
	public void onSearch(String str) {			
		SystemUtil.hideSoftInputPad(this);
		/** 去除字符串中的所有空格 */
		String strSearch=str.toLowerCase().replace(" ", "");
		if("".equals(strSearch)){
			ToastManager.show(this, "搜索内容不能为空");
			return;
		}
		if(!TextUtils.isEmpty(str)){
			txtResultToast.setText("");
			// A fresh map and adapter drop the previous keyword's pages, so page numbers and list
			// positions restart at 1 and 0.
			listDatas.clear();
			listDatas = Collections
					.synchronizedList(new ArrayList<Map<String, RespCourseModel>>());
			listDatas.add(Collections
					.synchronizedMap(new HashMap<String, RespCourseModel>()));
			// updateListData with empty models only creates the adapter's backing list, so
			// getCount returns 0 until results arrive.
			mlAdapter=new MainListAdapter();
			mlAdapter.updateListData(new ReqCourseListModel(),new RespCourseListModel());
			listSearchResult.setAdapter(mlAdapter);
			// Duplicates are checked by exact, case-sensitive match, so "Java" and "java" are
			// stored as two entries; new entries go to the end and are saved right away.
			if(!searchRecord.contains(str)){
				searchRecord.add(str);
				saveListSearchHistory();
				clearView.setVisibility(View.VISIBLE);
				courseTypeAdapter.notifyDataSetChanged();
			}
			currentSearStr = str;
			oldSearchStr=str;
			if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str.trim())) {
				requestCourseListByCategoryId(str);
			} else {
				ToastManager.show(this, getResources().getString(
						R.string.txt_search_txt_not_allowed_empty));
			}
		}
	}
	/**
	 * 发送搜索请求
	 * @param courseCategoryId 搜索关键字
	 */
	public void requestCourseListByCategoryId(String courseCategoryId) {
		setHideRequestDialog(false);
		String url = getString(R.string.Url_Server)
				+ getString(R.string.ChooseCourse_List);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setKeyOfJsonData("data");
		params.setTimeoutValues(new int[] { -1, 20000 });
		ReqCourseListModel request = new ReqCourseListModel();

		// Pull-down always asks for page 1; otherwise the next page is the stored-page count plus
		// one. Example: pages 1 and 2 are in the map, so size 2 gives page 3.
		request.setPageNo(isDownToRefresh?1:listDatas.get(0).size()+1);
		// onePageItems is also used by MainListAdapter to work out where a page starts, so both
		// must agree.
		request.setPageSize(onePageItems);
		request.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		request.setKeyword(courseCategoryId);
		sendRequest(RequestWrapper.newInstance(url, request, params),
				ResponseWrapper.newInstance(RespCourseListModel.class, null,
						null));
	}
	@ Override
	public void onResponseSucceed(RequestModel request,
			ResponseModel response, boolean isCache) {
		super.onResponseSucceed(request, response, isCache);
		// The history list is hidden on every successful response, collect responses included.
		searchList.setVisibility(View.GONE);
		if (request instanceof ReqCourseListModel) {
			ReqCourseListModel req = (ReqCourseListModel) request;
			lLytSearchResult.setVisibility(View.VISIBLE);
			// The map is raw, so page numbers go in as boxed integers and MainListAdapter looks
			// them up the same way.
			Map map = listDatas.get(0);
			synchronized (RespCourseListModel.class) {
				RespCourseListModel courseListResp = (RespCourseListModel) response;
				if(courseListResp.getList() != null){
					int postion = courseListResp.getList().size();
					// A non-empty page is stored and shown. An empty page is only passed on while
					// nothing is stored yet, which covers a first search with no hits. An empty
					// pull-up past the last page leaves the list as it is and only ends the
					// refresh.
					if (postion > 0 || map.size() == 0) {
						if (postion > 0) {
							map.put(req.getPageNo(), courseListResp);
						}
						if (mlAdapter == null) {
							mlAdapter = new MainListAdapter();
							mlAdapter.updateListData(req, courseListResp);
							listSearchResult.setAdapter(mlAdapter);
						} else {
							mlAdapter.updateListData(req, courseListResp);
							mlAdapter.notifyDataSetChanged();
						}
					}
					// The count shown is the adapter's total item count across all loaded pages,
					// not the size of this page.
					txtResultToast.setText("找到"+String.valueOf(mlAdapter.getCount())+"个相关课程");
					listSearchResult.onRefreshComplete();
				}else{
					listSearchResult.onRefreshComplete();
					ToastManager.show(SearchCourseTypeAty.this, "没有搜索到课程");
				}
			}
		}
		/** 添加收藏 */
		if (request instanceof ReqAddCollectModel) {
			ToastManager.show(this, "收藏成功");
			// The position was put into the request by reqAddCollect, so the count change lands on
			// the item that was tapped.
			int pos = ((ReqAddCollectModel) request).getPostion();
			String countStr = ((RespCourseModel) listSearchResult
					.getRefreshableView().getAdapter().getItem(pos)).getCollectCount();
			int count = 0;
			if (TextUtils.isEmpty(countStr)) {
				count = 0;
			} else {
				count = Integer.parseInt(countStr);
			}

			// An empty count string counts as 0; a negative stored value resets to 1, otherwise it
			// goes up by one, so "3" becomes "4" and "" becomes "1".
			if (count < 0) {
				count = 1;
			} else {
				count++;
			}
			((RespCourseModel) listSearchResult.getRefreshableView().getAdapter()
					.getItem(pos)).setCollectCount(String.valueOf(count));
			((RespCourseModel) listSearchResult.getRefreshableView().getAdapter()
					.getItem(pos)).setCollect(true);
		}
		/** 取消收藏 */
		if (request instanceof ReqCancelCollectModel) {
			ToastManager.show(this, "取消成功");
			int pos = ((ReqCancelCollectModel) request).getPostion();
			String countStr = ((RespCourseModel) listSearchResult
					.getRefreshableView().getAdapter().getItem(pos)).getCollectCount();
			int count = 0;
			if (TextUtils.isEmpty(countStr)) {
				count = 0;
			} else {
				count = Integer.parseInt(countStr);
			}
			// Negative values reset to 0, otherwise the count goes down by one, so "5" becomes
			// "4".
			if (count < 0) {
				count = 0;
			} else {
				count--;
			}
			((RespCourseModel) listSearchResult.getRefreshableView().getAdapter()
					.getItem(pos)).setCollectCount(String.valueOf(count));
			((RespCourseModel) listSearchResult.getRefreshableView().getAdapter()
					.getItem(pos)).setCollect(false);
		}
	}

	@ Override
	public void onResponseFailed(RequestModel request, AccessResult result) {
		super.onResponseFailed(request, result);
		// A failed list request still ends the pull-to-refresh animation; a message is shown only
		// when the result content is a String.
		if (request instanceof ReqCourseListModel) {
			listSearchResult.onRefreshComplete();
			if ((result.getContent()) instanceof String) {
				ToastManager.show(this,
						String.valueOf(result.getContent()));
			}
		}
		if (request instanceof ReqAddCollectModel) {
			if (result.getContent() instanceof String) {
				ToastManager.show(this, (String) result.getContent());
			}
		}
		if (request instanceof ReqCancelCollectModel) {
			if (result.getContent() instanceof String) {
				ToastManager.show(this, (String) result.getContent());
			}
		}
	}
	/**
	 * Keeps one flat list of courses from all loaded pages; the page index comes from the
	 * request's page number and onePageItems.
	 */
	class MainListAdapter extends BaseAdapter {
		private List<RespCourseModel> allListItems;

		public MainListAdapter() {
		}

		/**
		 * 根据返回显示list内容
		 * 
		 * @param req
		 * @param courseListResp
		 */
		public void updateListData(ReqCourseListModel req,
				RespCourseListModel courseListResp) {
			if (allListItems == null)
				allListItems = Collections
						.synchronizedList(new ArrayList<RespCourseModel>());

			int page = req.getPageNo();
			List<RespCourseModel> userFollowListModels = courseListResp
					.getList();
			if (userFollowListModels != null
					&& userFollowListModels.size() > 0) {
				// When the list already covers this page's range and the page is in the map, the
				// page is overwritten in place. Example: a pull-down refresh of page 1 with 5
				// items on a list of 10 replaces indices 0 to 4. Any other case appends.
				if (allListItems.size() >= (page - 1) * onePageItems + userFollowListModels.size()) {
					if (listDatas.get(0).get(page) != null) {
						int newPostion = 0;
						// 重复更新
						for (int i = (page - 1) * onePageItems; i < userFollowListModels
								.size()
								+ (page - 1)
								* onePageItems; i++) {
							// newPostion walks the new page from 0 while i walks the matching
							// slots in the flat list; the return keeps the page from also being
							// appended.
							allListItems.set(i, userFollowListModels.get(newPostion));
							newPostion++;
						}
						return;
					}
				}
				// Appending assumes pages arrive in order, since the position of each item is its
				// order of arrival.
				allListItems.addAll(userFollowListModels);
			}
		}

		@ Override
		public int getCount() {
			// getCount is 0 until updateListData has run once.
			return allListItems == null ? 0 : allListItems.size();
		}

		@ Override
		public Object getItem(int position) {
			return allListItems == null ? null : allListItems.get(position);
		}

		@ Override
		public long getItemId(int position) {
			return position;
		}

		@ Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = LayoutInflater.from(SearchCourseTypeAty.this).inflate(
						R.layout.frag_choosecourse_list_item_new, null);
			}
			// 取数据
			RespCourseModel bean = (RespCourseModel) getItem(position);
			// 初始化控件
			final ImageView imgCourseBg = (ImageView) ViewHolder.get(view,
					R.id.img_course_bg);
			// The tag is set to the cover URL just before the check below, so the image loads
			// whenever the URL is non-null.
			imgCourseBg.setTag(bean.getCoverUrl());
			LinearLayout lLytCoursePlay = (LinearLayout) ViewHolder.get(view,
					R.id.lLyt_course_play);
			TextView txtCourseTitle = (TextView) ViewHolder.get(view,
					R.id.txt_choose_course_title);
			TextView txtCoursePrice = (TextView) ViewHolder.get(view,
					R.id.txt_choose_course_credit);
			TextView txtCourseSubject = (TextView) ViewHolder.get(view,
					R.id.txt_choose_course_hour);
			TextView txtCourseTeacher = (TextView) ViewHolder.get(view,
					R.id.txt_choose_course_type);
			if (bean != null) {
				if ((imgCourseBg.getTag() != null)
						&& (imgCourseBg.getTag().equals(bean.getCoverUrl()))) {
					ImageLoader.getInstance().displayImage(bean.getCoverUrl(),
							imgCourseBg, mOptions);
				}
				if (!bean.isAllowAudition()) {
					lLytCoursePlay.setVisibility(View.GONE);
				} else {
					lLytCoursePlay.setVisibility(View.VISIBLE);
				}
				txtCourseTitle.setText(bean.getProductName());
				txtCoursePrice.setText(bean.getCourseCreditString() + "学分");
				txtCourseSubject.setText(bean.getClassHourString() + "课时");
				txtCourseTeacher.setText(bean.getFrontShowName());
				if (!bean.isAllowAudition()) {
					lLytCoursePlay.setVisibility(View.GONE);
				} else {
					lLytCoursePlay.setVisibility(View.VISIBLE);
				}
			}
			return view;
		}
	}
	/**
	 * Sends an add-collect request for the course's product id; pos travels with the request so
	 * onResponseSucceed can update the same list item.
	 */
	private void reqAddCollect(int pos,RespCourseModel bean) {
		String url = getString(R.string.Url_Server)
		+ getString(R.string.CourseCollect_AddCollect);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
		params.setKeyOfJsonData("data");
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setTimeoutValues(new int[] { -1, 8000 });
		ReqAddCollectModel req = new ReqAddCollectModel();
		req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		req.setCid(bean.getProductId());
		req.setType(1);
		req.setPostion(pos);
		sendRequest(RequestWrapper.newInstance(url, req, params),
				ResponseWrapper.newInstance(RespMsgContentModel.class, null,
						null));
	}
	private void reqCancelCollect(int pos,RespCourseModel bean){
		String url = getString(R.string.Url_Server)
		+ getString(R.string.CourseCollect_RemoveCollect);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
		params.setKeyOfJsonData("data");
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setTimeoutValues(new int[] { -1, 8000 });
		ReqCancelCollectModel req = new ReqCancelCollectModel();
		req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		req.setCid(bean.getProductId());
		req.setType(1);
		req.setPostion(pos);
		sendRequest(RequestWrapper.newInstance(url, req, params),
				ResponseWrapper.newInstance(RespMsgContentModel.class, null,
						null));
	}
	@ Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK from the details page copies its learn and collect flags onto the item at
		// postion, the index saved in onItemClick.
		if(resultCode==RESULT_OK){
			listSearchResult.getRefreshableView().getFirstVisiblePosition();
			Bundle bundle = data.getExtras();
			RespCourseModel bean=(RespCourseModel)bundle.getSerializable(getString(R.string.data));

			// A missing course in the returned bundle shows a network error toast, and the list
			// item is left unchanged.
			if(bean!=null){
				((RespCourseModel)listSearchResult.getRefreshableView().getAdapter().getItem(postion)).setLearn(bean.isLearn());
				((RespCourseModel)listSearchResult.getRefreshableView().getAdapter().getItem(postion)).setCollect(bean.isCollect());
			}else{
				ToastManager.show(SearchCourseTypeAty.this, "添加收藏或者取消收藏失败，请检查网络");
			}
			
		}else if(resultCode==RESULT_FINISH){
			finish();
		}
	}
	public static final int REQUSET=2;
	/**
	 * A details page that returns RESULT_FINISH closes this page too.
	 */
	public static final int RESULT_FINISH=999;
	@ Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The history rows and the result rows share this listener, so the case is chosen by the
		// id of the clicked row's root view; the history footer has its own click listener.
		switch (view.getId()) {
		case R.id.lLyt_search:
			searchCourseTypeEdTxt.doSearch(searchRecord.get(position));
			break;
		case R.id.lLyt_course:
			// Saved so onActivityResult knows which item to update when the details page returns.
			postion=position;
			Intent intent=new Intent(SearchCourseTypeAty.this,CourseDetailsPageAty.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable(getString(R.string.data),(RespCourseModel)listSearchResult.getRefreshableView().getAdapter().getItem(position));
			intent.putExtras(bundle);
			startActivityForResult(intent,REQUSET);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		default:
			break;
		}
	}

	public void loadListSearchHistory() {
		String data =sp.getString("SearchHistory_Key", null);
		if (data != null) {
			// Keywords are split on the underscore that saveListSearchHistory used to join them,
			// so "java_ui" loads as "java" and "ui"; the inner split is on the same character and
			// keeps the whole piece.
			String[] dataArray = data.split("_");
			for (String mdata : dataArray) {
				String[] linedate = mdata.split("_");
				searchRecord.add(linedate[0]);
			}
		}
		// The clear footer is shown only when history exists.
		if (searchRecord.size() > 0)
			clearView.setVisibility(View.VISIBLE);
	}

	/** 保存历史记录数据 */
	private void saveListSearchHistory() {
		StringBuilder dString = new StringBuilder();
		int count = searchRecord.size();
		// Each keyword is followed by an underscore, and the last one is cut off below, so
		// ["java","ui"] is saved as "java_ui".
		for (int pos = 0; pos < count; pos++) {
			String str = "";
			str = searchRecord.get(pos);
			dString.append(str);
			dString.append("_");
		}
		String end = dString.toString();
		if (TextUtils.isEmpty(end))
			sp.edit().remove("SearchHistory_Key");
		else{
			sp.edit().putString("SearchHistory_Key",
					end.substring(0, end.length() - 1)).apply();
		}
	}

	@ Override
	public void finishAty() {
		finish();
	}
	@ Override
	public void finish(){
		super.finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}
	@ Override
	protected void finishNow() {
		finish();
	}
	@ Override
	protected void onDestroy() {
		// Matches the registerReceiver call in onCreate; the receiver must be unregistered here or
		// it outlives the activity.
		super.onDestroy();
		/** 注销广播 */
		unregisterReceiver(receiver);
	}
	/**
	 * 功能：用于结束该aty的广播
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@ Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast with the "FinishSearchCourseTypeAty" action closes this page through
			// the animated finish.
			if (SearchCourseTypeAty.this != null) {
				SearchCourseTypeAty.this.finish();
			}
		}
	};
}
