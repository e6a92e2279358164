/*
 * Shows a category's course catalogue: a paged two-column grid of subcategories on top, and below
 * it a pull-to-refresh list of that subcategory's courses, fetched five at a time. The category
 * list, the starting selectId and a type value come from the launching intent, and getGrid splits
 * the categories into ViewPager pages of up to ten, with indicator dots. Tapping a grid cell
 * changes selectId and reloads the list from page 1, while pulling up requests the next page.
 * Replies arrive in onResponseSucceed or onResponseFailed and feed MainListAdapter, with
 * isRequestingList allowing one list request at a time. Tapping a course opens its detail screen,
 * and a "FinishChooseCourseActivity" broadcast closes this screen.
 */
package seldara.models.choosecourse.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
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
import java.util.concurrent.atomic.AtomicInteger;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.PixelUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.reqmodels.ReqAddCollectModel;
import seldara.models.choosecourse.network.reqmodels.ReqCancelCollectModel;
import seldara.models.choosecourse.network.reqmodels.ReqCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;
import seldara.models.choosecourse.utils.ViewHolder;

public class ChooseCourseActivity extends BaseAnimActivity implements AdapterView.OnItemClickListener {

	private ImageView imageView, iv_back;
	private LinearLayout linear01, linear02;
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(
			R.drawable.ic_et_load_default).showImageForEmptyUri(
			R.drawable.ic_et_load_default).showImageOnFail(
			R.drawable.ic_et_load_default).cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();
	private AdPageAdapter adapter;

	private MyGridAdapter gridAdapter;
	/**
	 * One adapter per grid page, in the same order as pageMatrix and gridViewlist, so a single
	 * page index selects the matching entry in all three.
	 */
	private ArrayList<MyGridAdapter> gridAdapterList;
	/**
	 * Index of the grid page that holds selectId; it stays -1 after initView when no page holds it
	 * or there is no grid, and onResume then shows page 0.
	 */
	private int currentGridPage;
	private ViewPager adViewPager;
	private ImageView[] imageViews;

	/**
	 * Request code used when onItemClick starts the course detail screen.
	 */
	public static final int REQUSET = 1;
	private ArrayList<RespCourseTypeModel> nodes;

	/**
	 * Grid page views; this same list object is handed to AdPageAdapter in getGrid, so the pages
	 * added afterwards are the ones the pager serves.
	 */
	private List<View> gridViewlist;

	private String title;
	private int next=0;
	private AtomicInteger atomicInteger = new AtomicInteger(0);
	private boolean isContinue = true;
	private String selectId;
	private List<Map<String, Object>> aryView;
	private TextView txtTitle;
	private boolean isRequestingList = false;
	/**
	 * Category id of the list request in flight, compared with selectId when that request ends to
	 * detect a category switch made in the meantime.
	 */
	private String requestingId;
	private boolean isAnimationed = false;
	/**
	 * Holds exactly one map, at index 0, keyed by page number, with each non-empty course page
	 * received; its size sets the next load-more page and drives the offline check.
	 */
	private List<Map<String, RespCourseModel>> listDatas;
	private PullToRefreshListView mainList;
	/**
	 * Stays null until the first list reply that reaches the adapter branch of onResponseSucceed.
	 */
	public MainListAdapter mlAdapter;
	private Button btnUnknowReload;
	private FrameLayout fLyt;
	private RelativeLayout rLytUnKnown;
	/**
	 * Per grid page, the categories in display order after matrixTransform; initView searches it
	 * for selectId.
	 */
	private ArrayList<ArrayList<RespCourseTypeModel>> pageMatrix;
	/**
	 * Row position of the course last opened from the list, kept so channgeLearnOrCollectState can
	 * update that same row.
	 */
	private int postion=-1;
	/**
	 * true makes the next list request fetch page 1 and drop the stored pages; false asks for the
	 * page after the stored ones.
	 */
	private boolean isDownToRefresh = true;
	private int mInnerOrOutterType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTransparentStyle();
		gridViewlist = new ArrayList<>();
		setContentView(R.layout.activity_choosecourse);
		onSetStatusBarColor(getResources().getColor(R.color.e5C9E));
		initView();
		// Paired with unregisterReceiver in onDestroy; any broadcast with this action finishes the
		// screen.
		registerReceiver(receiver, new IntentFilter("FinishChooseCourseActivity"));
		setHideRequestDialog(false);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ChooseCourseActivity.this != null) {
				ChooseCourseActivity.this.finish();
			}
		}
	};

	@SuppressWarnings("unchecked")
	private void getData() {
		// Requires extras holding a serializable "nodes" list with at least one category, because
		// nodes.get(0) is read just below.
		Bundle bd = getIntent().getExtras();
		nodes = (ArrayList<RespCourseTypeModel>) bd.getSerializable("nodes");
		// The title is read before the rename below, so the header keeps the first node's own name
		// while its grid cell shows the fixed label whenever there are sibling categories.
		title = nodes.get(0).getCategoryName();
		if (nodes.size() > 1) {
			nodes.get(0).setCategoryName("全部");
		}
		selectId = bd.getString("selectId");
		mInnerOrOutterType = bd.getInt(INTENT_KEY_INNER_OR_OUTTER,0);

		Log.d("getData()", "selectId:" + selectId);

	}

	private void initView() {

		isRequestingList = false;
		isAnimationed = false;
		loading = (RelativeLayout) findViewById(R.id.loading);

		// getData has to run first, because getGrid and the page search below both read nodes and
		// selectId.
		getData();
		txtTitle = (TextView) findViewById(R.id.titleTextView);
		txtTitle.setText(title);
		iv_back = (ImageView) findViewById(R.id.iv_back);

		linear01 = (LinearLayout) findViewById(R.id.view_pager_content);
		linear02 = (LinearLayout) findViewById(R.id.viewGroup);

		aryView = new ArrayList<>();
		getGrid();
		// Reset only after getGrid has filled pageMatrix; the loop then keeps the last page whose
		// category id, as a string, equals selectId.
		currentGridPage = -1;

		for (int p = 0; p < pageMatrix.size(); p++) {
			ArrayList<RespCourseTypeModel> array = pageMatrix.get(p);
			for (int i = 0; i < array.size(); i++) {
				if (String.valueOf(array.get(i).getCategoryId()).equals(selectId)) {
					// 记录选中分类所在的页
					currentGridPage = p;
				}
			}
		}
		Log.d("currentPage", "" + currentGridPage);
		iv_back.setOnClickListener((View v) -> {
			finish();
		});

		mainList = (PullToRefreshListView) findViewById(R.id.mainlist);
		// Added to the list's parent and set as its empty view, so it is shown while there is no
		// adapter or MainListAdapter reports zero rows.
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.idownloadsingaty_listdownloadingvideo_empty, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		view.setLayoutParams(lp);
		((ViewGroup) mainList.getParent()).addView(view);
		mainList.setEmptyView(view);
		mainList.getRefreshableView().setOnItemClickListener(this);
		// Pulling down reloads page 1; pulling up asks for the page that follows the stored ones.
		mainList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pullUpOrDown(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pullUpOrDown(false);
			}
		});
		fLyt = (FrameLayout) findViewById(R.id.fLyt);
		rLytUnKnown = (RelativeLayout) findViewById(R.id.rLyt_unknown);
		btnUnknowReload = (Button) findViewById(R.id.btn_unknow_reload);
		btnUnknowReload.setOnClickListener((View v) -> {
			pullUpOrDown(true);
		});
		// The single page map has to exist before the first request, since
		// requestCourseListByCategoryId reads listDatas.get(0).
		listDatas = Collections.synchronizedList(new ArrayList<>());
		Map<String, RespCourseModel> map = Collections.synchronizedMap(new HashMap<>());
		listDatas.add(map);
		requestCourseListByCategoryId(selectId, mInnerOrOutterType);
	}

	/**
	 * 执行请求网络
	 */
	private void doRequest() {
		Log.d("doRequest", "selectId" + selectId);
		// Forces a page-1 load, so the previous category's stored pages are cleared before the new
		// category's pages arrive.
		isDownToRefresh = true;
		requestCourseListByCategoryId(selectId, mInnerOrOutterType);
		beginListAnimation();
	}

	/**
	 * Moves the pager and refreshes that page's grid adapter so its highlight matches the current
	 * selectId, then lights dot index and dims the rest; with a single category the adapter list
	 * is empty and imageViews is null, so only the pager call and logging run.
	 */
	private void setCurrentPage(int index) {
		adViewPager.setCurrentItem(index);
		currentGridPage = index;
		if (gridAdapterList != null) {
			if (gridAdapterList.size() > currentGridPage) {
				MyGridAdapter gridAdapter = gridAdapterList.get(currentGridPage);
				if (gridAdapter != null) {
					gridAdapter.notifyDataSetChanged();
				}
			} else {
				Log.d("gridAdapterList", "null");
			}

		} else {
			Log.d("gridAdapterList", "null");
		}

		atomicInteger.getAndSet(index);
		if (imageViews == null)
			return;
		for (int i = 0; i < imageViews.length; i++) {
			Log.d("length", imageViews.length + "");
			imageViews[index].setBackgroundResource(R.drawable.round01);
			if (index != i) {
				imageViews[i].setBackgroundResource(R.drawable.round02);
			}
		}
	}

	/**
	 * count is the page count from getGrid; one page hides the dot row and leaves imageViews null,
	 * otherwise one dot per page is added with the first one active.
	 */
	private void initCirclePoint(int count) {
		if (count <= 1) {
			linear02.setVisibility(View.GONE);
			return;
		}
		imageViews = new ImageView[gridViewlist.size()];
		for (int i = 0; i < gridViewlist.size(); i++) {
			imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// These margins are raw pixels, not dp.
			params.setMargins(10, 0, 10, 0);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageViews[i] = imageView;
			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.round01);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.round02);
			}
			linear02.addView(imageViews[i]);
		}
	}

	/**
	 * Builds one GridView with its own MyGridAdapter per page of up to ten categories and mounts
	 * them in a new ViewPager inside linear01; with a single category the grid area is hidden and
	 * no page is built.
	 */
	private void getGrid() {
		pageMatrix = new ArrayList<>();
		gridAdapterList = new ArrayList<>();
		adapter = new AdPageAdapter(gridViewlist);

		adViewPager = new ViewPager(this);
		int nodeCount = nodes.size();
		if (nodeCount <= 1) {
			linear01.setVisibility(View.GONE);
			return;
		}
		// 分成几页
		int pageNum = (nodeCount + 9) / 10;
		int pageSize = 0;
		int w = 2;
		// w becomes the grid's horizontal spacing: 5 when there are more than ten categories,
		// otherwise half the count rounded up, so 7 categories give 4.
		if (nodeCount > 10) {
			pageSize = 10;
			w = 5;
		} else {
			pageSize = nodeCount;
			if (nodeCount % 2 == 0) {
				w = nodeCount / 2;
			} else {
				w = nodeCount / 2 + 1;
			}
		}
		// 切割集合
		for (int i = 1; i <= pageNum; i++) {
			ArrayList<RespCourseTypeModel> array = new ArrayList<RespCourseTypeModel>();
			if (i < pageNum) {
				for (int j = (i - 1) * pageSize; j < i * pageSize; j++) {
					array.add(nodes.get(j));
				}
			} else if (i == pageNum) {
				for (int j = (i - 1) * pageSize; j < nodeCount; j++) {
					array.add(nodes.get(j));
				}
			}
			// The adapter and pageMatrix both hold the reordered list, so grid positions and the
			// selection search use display order.
			array = matrixTransform(array);
			pageMatrix.add(array);
			MyGridAdapter curAdapter = new MyGridAdapter(array);
			gridAdapterList.add(curAdapter);
			GridView gridView = new GridView(this);

			gridView.setNumColumns(2);
			gridView.setHorizontalSpacing(w);
			gridView.setAdapter(curAdapter);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			gridView.setLayoutParams(lp);
			gridViewlist.add(gridView);
		}

		// Pager height in dp follows the rows of a single page: 55 for up to two categories, 75 up
		// to four, 95 up to six, 115 up to eight and 155 up to ten; every multi-page grid uses
		// 155.
		int h = 55;
		if (pageNum <= 1) {
			if (nodeCount <= 2) {
				h = 55;// 一行
			} else if (nodeCount <= 4) {
				h = 55 + 20;// 两行
			} else if (nodeCount <= 6) {
				h = 55 + 20 * 2;// 三行
			} else if (nodeCount <= 8) {
				h = 55 + 20 * 3;// 四行
			} else if (nodeCount <= 10) {
				h = 55 + 20 * 5;// 五行
			}
		} else {
			h = 55 + 20 * 5;// 五行
		}
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixelUtil.dip2px(this, h));
		adViewPager.setLayoutParams(lp);
		linear01.addView(adViewPager);
		initCirclePoint(pageNum);
		// Attached only after every page is in gridViewlist, so the pager sees the final page
		// count.
		adViewPager.setAdapter(adapter);
		adViewPager.addOnPageChangeListener(new AdPageChangeListener());
	}

	/**
	 * 将列表的前一半与后一半交错排列，使两列的网格按列顺序显示
	 */
	private <T> ArrayList<T> matrixTransform(ArrayList<T> array) {
		ArrayList<T> leftArray = new ArrayList<T>();
		ArrayList<T> rightArray = new ArrayList<T>();
		int len = array.size();
		// Example: for A,B,C,D,E the median is 3, so left is A,B,C and right is D,E, giving
		// A,D,B,E,C; filled two per row this reads A D, B E, C, so column one is A,B,C and column
		// two is D,E. An empty list returns an empty result.
		int median = len % 2 == 0 ? len / 2 : len / 2 + 1;
		for (int i = 0; i < median; i++) {
			leftArray.add(array.get(i));
		}
		for (int i = median; i < len; i++) {
			rightArray.add(array.get(i));
		}
		ArrayList<T> result = new ArrayList<T>();
		for (int i = 0; i < len / 2; i++) {
			result.add(leftArray.get(i));
			result.add(rightArray.get(i));
		}
		// With an odd length the last left item has no partner, so it goes last and sits alone in
		// the first column.
		if (len % 2 != 0) {
			result.add(leftArray.get(leftArray.size() - 1));
		}
		return result;
	}

	/**
	 * Backs one grid page; its nodes field shadows the activity's full list and holds only this
	 * page's categories, already reordered.
	 */
	private class MyGridAdapter extends BaseAdapter {

		ArrayList<RespCourseTypeModel> nodes;

		public MyGridAdapter(ArrayList<RespCourseTypeModel> array) {
			nodes = array;
		}

		@Override
		public int getCount() {
			return nodes.size();
		}

		@Override
		public Object getItem(int position) {
			return nodes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.grid_view_item, null);
				TextView txt = (TextView) convertView.findViewById(R.id.getViewLinear);
				LinearLayout root = (LinearLayout) convertView.findViewById(R.id.node_root);
				holder = new ViewHolder();
				holder.txt = txt;
				holder.root = root;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A new listener is set on every bind because recycled cells move between categories.
			String temp = String.valueOf(nodes.get(position).getCategoryId());
			holder.root.setOnClickListener(new GridClickListener(temp));
			holder.txt.setText(nodes.get(position).getCategoryName());
			// selectId must be non-null here; the cell whose id matches it gets the highlight
			// color, every other cell is black.
			if (selectId.equals(temp)) {
				holder.txt.setTextColor(Color.rgb(94, 92, 158));
			} else {
				holder.txt.setTextColor(Color.rgb(0, 0, 0));
			}
			return convertView;
		}

		class ViewHolder {
			TextView txt;
			LinearLayout root;
		}
	}

	/**
	 * Serves the shared gridViewlist; instantiateItem returns the page view itself as the key,
	 * which lets isViewFromObject compare by identity.
	 */
	private final class AdPageAdapter extends PagerAdapter {

		private List<View> views = null;

		public AdPageAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}
	}

	/**
	 * Carries the category id of one grid cell; tapping the category that is already selected does
	 * nothing, so no duplicate request goes out.
	 */
	class GridClickListener implements View.OnClickListener {

		private String id = null;

		public GridClickListener(String id) {
			this.id = id;
		}

		@Override
		public void onClick(View v) {
			if (!id.equals(selectId)) {
				selectId = id;
				// Redraws only the current page's grid; other pages pick up the new highlight when
				// setCurrentPage refreshes them on a swipe.
				setSelectedId();
				// If a list request is still running, this call is dropped by the guard, and that
				// request's completion handler sees selectId differ from requestingId and reloads.
				doRequest();
			}
		}
	}

	private void setSelectedId() {
		gridAdapterList.get(currentGridPage).notifyDataSetChanged();
	}

	private final class AdPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// Every swipe updates currentGridPage, the grid highlight and the dots.
			setCurrentPage(arg0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// -1 means the selected category sits on no page, so the first page is shown.
		if (currentGridPage == -1) {
			setCurrentPage(0);
		} else {
			setCurrentPage(currentGridPage);
		}
	}

	/**
	 * @param isDownToRefresh
	 *            true 为下拉刷新，false 为上拉加载更多
	 */
	public void pullUpOrDown(boolean isDownToRefresh) {
		// The mode stays in the field even when the guard drops the request, so it carries over to
		// the next request.
		this.isDownToRefresh = isDownToRefresh;
		requestCourseListByCategoryId(selectId, mInnerOrOutterType);
	}

	// 获取列表数据
	public void requestCourseListByCategoryId(String categoryId, int type) {
		// Only one list request runs at a time. Calls made while one is in flight are dropped, not
		// queued, except that a changed category is requested once the running request ends. The
		// flag is cleared for ReqCourseListModel in both onResponseSucceed and onResponseFailed.
		if (isRequestingList) {
			Log.d("request", "return");
			return;
		}
		isRequestingList = true;
		requestingId = categoryId;
		String url = getString(R.string.Url_Server) + getString(R.string.ChooseCourse_List);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setKeyOfJsonData("data");
		params.setTimeoutValues(new int[] { -1, 25000 });
		ReqCourseListModel model = new ReqCourseListModel();
		model.setType(type);
		model.setCategoryId(String.valueOf(categoryId));
		int pageNo ;
		// A refresh asks for page 1 and empties the stored pages right away, before any reply; a
		// load-more asks for one past the stored count, so with pages 1 and 2 stored it requests
		// page 3. Empty pages are never stored, so they do not advance the count.
		if(isDownToRefresh) {
			pageNo = 1;
			listDatas.get(0).clear();
		}else {
			pageNo = listDatas.get(0).size() + 1;
		}
		model.setPageNo(pageNo);

		model.setPageSize(5);

		model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		sendRequest(RequestWrapper.newInstance(url, model, params), ResponseWrapper.newInstance(RespCourseListModel.class, null, null));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isCacheData) {
		super.onResponseSucceed(requestModel, responseModel, isCacheData);
		// List replies: merge the page, update the adapter, then release the request guard.
		if (requestModel instanceof ReqCourseListModel) {
			ReqCourseListModel reqModel = (ReqCourseListModel) requestModel;
			Map mapdata = listDatas.get(0);
			// Locks on the response class object, so this block never overlaps another block that
			// locks on that same object.
			synchronized (RespCourseListModel.class) {
				RespCourseListModel respModel = (RespCourseListModel) responseModel;
				// A null course list skips the adapter completely, but the guard below is still
				// released.
				if (respModel.getList() != null) {
					int listSize = respModel.getList().size();
					// 本页没有数据，但已有存储的数据
					if (listSize <= 0 && mapdata.size() != 0) {
						if (listSize == 0) {
							mlAdapter.updateListData(reqModel, respModel);
							mlAdapter.notifyDataSetChanged();
						}
					} else {
						// 有数据请求
						if (listSize > 0) {
							// Pages are stored only when non-empty, keyed by the page number sent
							// in the request.
							mapdata.put(reqModel.getPageNo(), respModel);
						}
						// A first reply with no courses also creates and attaches the adapter,
						// which then reports zero rows, so the empty view is shown.
						if (mlAdapter == null) {
							mlAdapter = new MainListAdapter();
							mlAdapter.updateListData(reqModel, respModel);
							mainList.setAdapter(mlAdapter);
						} else {
							// 添加数据
							mlAdapter.updateListData(reqModel, respModel);
							mlAdapter.notifyDataSetChanged();
						}
					}
				}
				this.isShowNetWorkUnKnown();
			}
			// Cached replies leave the pull indicator running, so it stops only when a network
			// reply arrives.
			if (!isCacheData) {
				mainList.onRefreshComplete();
			}
			// Cleared for cached replies as well, so a new list request may start after a cached
			// reply.
			isRequestingList = false;
			endListAnimation();
			// If another category was picked while this request ran, it is loaded now; doRequest
			// starts it from page 1.
			if (selectId != null && !selectId.equals(requestingId)) {
				doRequest();
			}
		}
		// Collect succeeded: flag the course and swap the icon on its visible row, whose child
		// index is the adapter position minus the first visible position, e.g. position 7 with row
		// 4 first visible is child 3.
		if (requestModel instanceof ReqAddCollectModel) {
			ToastManager.show(getApplicationContext(), getString(R.string.collect_succeed));
			ReqAddCollectModel model = (ReqAddCollectModel) requestModel;
			int n = mainList.getRefreshableView().getFirstVisiblePosition();
			((RespCourseModel) mainList.getRefreshableView().getAdapter().getItem(model.getPostion())).setCollect(true);
			((ImageView) mainList.getRefreshableView().getChildAt(model.getPostion() - n).findViewById(R.id.img_choose_course_favorites))
					.setImageResource(R.drawable.choose_course_favorites_press);
		}
		// Same steps for an un-collect, restoring the normal icon.
		if (requestModel instanceof ReqCancelCollectModel) {
			ToastManager.show(getApplicationContext(), getString(R.string.collect_cancel_succeed));
			ReqCancelCollectModel model2 = (ReqCancelCollectModel) requestModel;
			int n = mainList.getRefreshableView().getFirstVisiblePosition();
			((RespCourseModel) mainList.getRefreshableView().getAdapter().getItem(model2.getPostion())).setCollect(false);
			((ImageView) mainList.getRefreshableView().getChildAt(model2.getPostion() - n).findViewById(R.id.img_choose_course_favorites))
					.setImageResource(R.drawable.choose_course_favorites_normal);
		}
	}

	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult result) {
		super.onResponseFailed(requestModel, result);
		// A failed list request still stops the pull indicator and releases the guard, and a
		// category picked meanwhile is then requested.
		if (requestModel instanceof ReqCourseListModel) {
			mainList.onRefreshComplete();
			isRequestingList = false;
			endListAnimation();
			if (selectId != null && !selectId.equals(requestingId)) {
				doRequest();
			}
		}
		// Collect failures show the server's message only when the failure content is a String.
		if ((requestModel instanceof ReqAddCollectModel) && (result.getContent() instanceof String)) {
			String error = (String) result.getContent();
			if (error != null) {
				ToastManager.show(getApplicationContext(), error);
			}
		}
		if ((requestModel instanceof ReqCancelCollectModel) && (result.getContent() instanceof String)) {
			String error = (String) result.getContent();
			if (error != null) {
				ToastManager.show(getApplicationContext(), error);
			}
		}
		// Runs after every failure, so a failed first load with no network type switches to the
		// reload panel.
		this.isShowNetWorkUnKnown();
	}

	private void plusFavouriteCount() {
	}

	private void reduceFavouriteCount() {
	}

	private void beginListAnimation() {
	}

	private void endListAnimation() {
	}

	/**
	 * 网络未知且没有数据时显示重新加载界面
	 */
	private void isShowNetWorkUnKnown() {
		// The list is made visible first and then swapped for the reload panel only when the
		// network type reads "unknown" and no course page is stored; a single stored page keeps
		// the list visible.
		mainList.setVisibility(View.VISIBLE);
		fLyt.setVisibility(View.VISIBLE);
		rLytUnKnown.setVisibility(View.GONE);
		if (NetworkUtil.getNetWorkType(getApplication()).equals("unknown")) {
			if (listDatas != null && listDatas.get(0).size() == 0) {
				fLyt.setVisibility(View.GONE);
				mainList.setVisibility(View.GONE);
				rLytUnKnown.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Copies the learn and collect flags from the given course onto the row last opened by
	 * onItemClick and sets its favorite icon to match; a null course only shows the failure toast.
	 */
	public void channgeLearnOrCollectState(RespCourseModel respCourseModel) {
		// n turns postion into a child index among the visible rows, the same way
		// onResponseSucceed does.
		int n = mainList.getRefreshableView().getFirstVisiblePosition();
		if(respCourseModel!=null) {
			((RespCourseModel) mainList.getRefreshableView().getAdapter().getItem(postion)).setLearn(respCourseModel.isLearn());
			((RespCourseModel) mainList.getRefreshableView().getAdapter().getItem(postion)).setCollect(respCourseModel.isCollect());
			if(respCourseModel.isCollect()){
				((ImageView) mainList.getRefreshableView().getChildAt(postion-n).findViewById(R.id.img_choose_course_favorites))
						.setImageResource(R.drawable.choose_course_favorites_press);
			}else{
				((ImageView) mainList.getRefreshableView().getChildAt(postion-n).findViewById(R.id.img_choose_course_favorites))
						.setImageResource(R.drawable.choose_course_favorites_normal);
			}
		}else{
			ToastManager.show(getApplicationContext(), getString(R.string.collect_failure));
		}


	}

	/**
	 * 主界面列表的适配器
	 */
	class MainListAdapter extends BaseAdapter {

		/**
		 * Flat list of every course row: a page-1 reply replaces it, later pages are appended, so
		 * the row count is the sum of the pages loaded.
		 */
		private List<RespCourseModel> allListItems;

		public MainListAdapter() {
		}

		/**
		 * 更新数据的列表
		 */
		public void updateListData(ReqCourseListModel dataReq, RespCourseListModel dataResp) {
			if (allListItems == null) {
				allListItems = Collections.synchronizedList(new ArrayList<RespCourseModel>());
			}
			// Page 1 swaps in the reply's own list object, which may be null; getCount and getItem
			// treat null as no rows.
			if (dataReq.getPageNo() == 1) {
				allListItems = dataResp.getList();
			} else {
				List<RespCourseModel> newData = dataResp.getList();
				if (newData != null && newData.size() > 0) {
					allListItems.addAll(newData);
				}
			}
		}

		@Override
		public int getCount() {

			return allListItems == null ? 0 : allListItems.size();
		}

		@Override
		public Object getItem(int position) {
			return allListItems == null ? null : allListItems.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.frag_choosecourse_list_item_new, null);
			}

			RespCourseModel course = (RespCourseModel) getItem(position);

			ImageView img = (ImageView) ViewHolder.get(convertView, R.id.img_course_bg);
			img.setTag(course.getCoverUrl());
			LinearLayout imageSmall = (LinearLayout) ViewHolder.get(convertView, R.id.lLyt_course_play);

			TextView txtCourseName = (TextView) ViewHolder.get(convertView, R.id.txt_choose_course_title);
			TextView txtCredit = (TextView) ViewHolder.get(convertView, R.id.txt_choose_course_credit);
			TextView txtHour = (TextView) ViewHolder.get(convertView, R.id.txt_choose_course_hour);
			TextView txtType = (TextView) ViewHolder.get(convertView, R.id.txt_choose_course_type);
			ImageView certifiedIcon = (ImageView) ViewHolder.get(convertView, R.id.iv_is_certified);
			if (course != null) {
				if (img.getTag() != null && img.getTag().equals(course.getCoverUrl())) {
					ImageLoader.getInstance().displayImage(course.getCoverUrl(), img);
				}
				if (!course.isAllowAudition()) {
					imageSmall.setVisibility(View.GONE);
				} else {
					imageSmall.setVisibility(View.VISIBLE);
				}

				String name = course.getProductName();
				// Names longer than 15 characters are cut to 15 plus an ellipsis, so a
				// 20-character name shows its first 15 and "...".
				if (name.length() > 15) {
					name = name.substring(0, 15)+"...";
				}

				txtCourseName.setText(name);
				// The credit and hour values get their unit suffixes appended.
				txtCredit.setText(course.getCourseCreditString() + "学分");
				txtHour.setText(course.getClassHourString() + "课时");
				txtType.setText(course.getFrontShowName());
				if (course.isAllowAudition()) {
					imageSmall.setVisibility(View.VISIBLE);
				} else {
					imageSmall.setVisibility(View.GONE);
				}

				// The certified badge is shown only when a certificate exists and its relation
				// flag equals 1.
				if (course.getCertificate() != null) {
					if (course.getCertificate().getIsRelateCertificate() == 1) {
						certifiedIcon.setVisibility(View.VISIBLE);
					} else {
						certifiedIcon.setVisibility(View.GONE);
					}
				} else {
					certifiedIcon.setVisibility(View.GONE);
				}
			}
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/**
	 * Undoes the registerReceiver call made in onCreate.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * Extra read in getData with a default of 0, then sent as the type of every list request.
	 */
	public static final String INTENT_KEY_INNER_OR_OUTTER = "innerOrOutterType";

	/**
	 * Sends the add-collect request for the course's product id; the row position travels in the
	 * request model so the success handler can find and update that row.
	 */
	private void reqAddCollect(int postion, RespCourseModel respCourseModel) {
		String url = getString(R.string.Url_Server) + getString(R.string.CourseCollect_AddCollect);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
		params.setKeyOfJsonData("data");
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setTimeoutValues(new int[] { -1, 8000 });
		ReqAddCollectModel model = new ReqAddCollectModel();
		model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		model.setCid(respCourseModel.getProductId());
		model.setPostion(postion);
		model.setType(1);
		sendRequest(RequestWrapper.newInstance(url, model, params), ResponseWrapper.newInstance(RespMsgContentModel.class, null, null));
	}

	/**
	 * Same as reqAddCollect but for removal; the success handler puts the normal icon back.
	 */
	private void reqCancelCollect(int postion, RespCourseModel respCourseModel) {
		String url = getString(R.string.Url_Server) + getString(R.string.CourseCollect_RemoveCollect);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
		params.setKeyOfJsonData("data");
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setTimeoutValues(new int[] { -1, 8000 });
		ReqCancelCollectModel model = new ReqCancelCollectModel();
		model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		model.setCid(respCourseModel.getProductId());
		model.setPostion(postion);
		model.setType(1);
		sendRequest(RequestWrapper.newInstance(url, model, params), ResponseWrapper.newInstance(RespMsgContentModel.class, null, null));
	}


	/**
	 * Saves the tapped position for channgeLearnOrCollectState, then opens the detail screen for a
	 * result with request code REQUSET, passing the course read from the ListView's own adapter at
	 * that same position.
	 */
	@Override public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
		this.postion = postion;
		Intent intent = new Intent(getApplicationContext(), CourseDetailsPageAty.class);
		Bundle bd = new Bundle();
		bd.putInt("byFormAty", 0);
		bd.putSerializable(getString(R.string.data), ((RespCourseModel) mainList.getRefreshableView().getAdapter().getItem(postion)));
		intent.putExtras(bd);
		startActivityForResult(intent, REQUSET);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}
}
