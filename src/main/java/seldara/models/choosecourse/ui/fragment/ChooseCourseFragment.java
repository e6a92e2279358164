/*
 * Shows a paged, pull-to-refresh list of courses filtered by a category tree, and lets the user
 * favorite courses or open a course's detail page. A category pick or a pull gesture goes through
 * getCourseType and requestCourseListByCategoryId to a network request; onResponseSucceed caches
 * each page in listDatas and feeds MainListAdapter. Favorite taps in a row send add or cancel
 * requests, whose responses patch that row's model and icon in place. A detail page opened from
 * onItemClick returns an updated model, which onActivityResult writes back into the row stored in
 * postion. When the network type is "unknown" and nothing is cached, a reload panel replaces the
 * list.
 */
package seldara.models.choosecourse.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.common.util.ui.AnimationUtil;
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
import seldara.bases.activities.MainActivity;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.database.ctrls.CourseListDBCtrl;
import seldara.models.choosecourse.network.reqmodels.ReqAddCollectModel;
import seldara.models.choosecourse.network.reqmodels.ReqCancelCollectModel;
import seldara.models.choosecourse.network.reqmodels.ReqCourseListModel;
import seldara.models.choosecourse.network.respmodels.Node;
import seldara.models.choosecourse.network.respmodels.RespCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import seldara.models.choosecourse.ui.activity.SearchCourseTypeAty;
import seldara.models.choosecourse.ui.views.NewTitlebar;
import seldara.models.choosecourse.utils.CourseTypeTreeUtil;
import seldara.models.choosecourse.utils.MyToast;
import seldara.models.choosecourse.utils.ViewHolder;

public class ChooseCourseFragment extends BaseFragment implements
		NewTitlebar.NewTitleBarListener,AdapterView.OnItemClickListener{

	private NewTitlebar titlebar;
	private ImageButton leftMenu;
	private TextView middelContent;
	private ImageView middleContentRightIcon;
	private PullToRefreshListView mainList;
	public MainListAdapter mlAdapter;
	
    private ListView listCourseType;
	private CourseTypeTreeUtil treeUtil;
	private Activity aty;
	
	/**
	 * When true, the title bar's left button steps up the category tree instead of opening the
	 * drawer.
	 */
	private boolean isBackArrow=false;//标识titl左按钮显示默认还是返回模式
	
	/**
	 * Always holds exactly one map at index 0, keyed by page number to that page's response; its
	 * size is the count of pages loaded so far and sets the next page number.
	 */
	private List<Map<String,RespCourseModel>> listDatas;//课程列表数据
	
	/**
	 * Null until a category is picked in courseType; pullUpOrDown uses it to choose between the
	 * all-courses request and the category request.
	 */
	private Node selectNode;
	
	/**
	 * Request code for the detail page; onActivityResult does not check it.
	 */
	public static final int REQUSET=1;
	
    /**
     * List type sent to the server, set by getCourseType: 0, 1 or 2, or -1 when no node is
     * selected.
     */
    private int type=-1;
    
    /**
     * Read by requestCourseListByCategoryId: true asks for page 1, false asks for the page after
     * the last cached one.
     */
    private boolean isDownToRefresh=true;//区分上,下拉刷新操作,默认为下拉刷新
    
    private FrameLayout fLyt;
    private RelativeLayout rLytUnKnown;
    private Button btnUnknowReload;
    
    /**
     * Adapter position of the last clicked row, kept so the detail page's result can be written
     * back to that row; -1 before any click.
     */
    private int postion=-1;
	private int pageSize=5;//分页的size
    
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.ic_et_load_default)
	.showImageForEmptyUri(R.drawable.ic_et_load_default)
	.showImageOnFail(R.drawable.ic_et_load_default).cacheInMemory(false)
	.cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();
	static{
		ImageLoader.getInstance().clearDiskCache();
	}
	
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for toasts, intents and the category tree, which are set up before getActivity() is
		// used elsewhere.
		aty=activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Dismisses any toast still showing from a previous screen before the view is built.
		MyToast.getInstance(getActivity()).cancel();//取消土司
		View view=inflater.inflate(R.layout.fragment_choosecourse, null);
		loading=(RelativeLayout)view.findViewById(R.id.loading);
		//titlebar
		titlebar=(NewTitlebar)view.findViewById(R.id.cv_titlebar);
		titlebar.setTitleBarListener(this);
		//titlebar默认文字是全部课程
		titlebar.updateMiddleContent(getString(R.string.all_course));
		leftMenu=(ImageButton)titlebar.findViewById(R.id.title_leftMenu);
		middelContent=(TextView)titlebar.findViewById(R.id.title_middleContent);
		middleContentRightIcon=(ImageView)titlebar.
				findViewById(R.id.titile_middleContentRightIcon);
		//初始化课程分类菜单
		listCourseType=(ListView)view.findViewById(R.id.list_course_type);
		// The tree util fills the category menu and loads its data on its own request, separate
		// from the course list.
		treeUtil=new CourseTypeTreeUtil(aty, listCourseType);
		treeUtil.requestCourseTypeData();
		//listview数据加载
		listDatas = Collections
				.synchronizedList(new ArrayList<Map<String,RespCourseModel>>());
		listDatas.add(Collections.synchronizedMap(
				new HashMap<String, RespCourseModel>()));
		// The empty view is added to the list's parent and centred, so it shows in the list's
		// place while the adapter has no rows.
		mainList=(PullToRefreshListView)view.findViewById(R.id.mainlist);
		View emptyView = LayoutInflater.from(getActivity()).inflate(
				R.layout.idownloadsingaty_listdownloadingvideo_empty, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		emptyView.setLayoutParams(params);
		((ViewGroup) mainList.getParent()).addView(emptyView);
		mainList.setEmptyView(emptyView);
		//设置摸那个条目的监听
		mainList.getRefreshableView().setOnItemClickListener(this);
		//上拉下拉刷新的监听
		mainList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pullUpOrDown(false);
			}
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pullUpOrDown(true);
			}
		});
		//listview数据请求,全部有请求
		requestCourseListByCategoryId("-1", 0);
		fLyt=(FrameLayout)view.findViewById(R.id.fLyt);
		rLytUnKnown=(RelativeLayout)view.findViewById(R.id.rLyt_unknown);
		btnUnknowReload=(Button)view.findViewById(R.id.btn_unknow_reload);
		// Reload reloads both the category tree and page 1 of the current list.
		btnUnknowReload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				treeUtil.requestCourseTypeData();
				pullUpOrDown(true);
			}
		});
		return view;
	}
	
	/**
	 * 上拉刷新下拉刷新操作
	 */
	public void pullUpOrDown(boolean isDownToRefresh){
		this.isDownToRefresh=isDownToRefresh;
		if(selectNode==null){
			requestCourseListByCategoryId("-1", 0);
		}else{
			getCourseType(selectNode);
			requestCourseListByCategoryId(String.valueOf(selectNode.getId()), type);
		}
	}
	
	public void updateMiddleContent(Node node){
		middelContent.setText(node.getName());
	}
	
	/**
	 * 点击二级菜单后触发的方法
	 * @param node 点击的节点
	 */
	public void courseType(Node node){
		mlAdapter = new MainListAdapter();
		mainList.setAdapter(mlAdapter);
		//选择课程分类后先清空原有数据
		listDatas = Collections
				.synchronizedList(new ArrayList<Map<String,RespCourseModel>>());
		listDatas.add(Collections.synchronizedMap(
				new HashMap<String, RespCourseModel>()));
		selectNode=node;
		getCourseType(selectNode);
		requestCourseListByCategoryId(String.
				valueOf((((RespCourseTypeModel) node.getObject()).getCategoryId()))
				,type);
	}
	
	/**
	 * Maps the node to a server list type: id -1 gives 0, -2 gives 2 and -3 gives 1. Any other
	 * node gives 1 when its syscode equals the ddshare string and 2 otherwise; a null node gives
	 * -1. Any other node's object must be a RespCourseTypeModel, or the cast fails.
	 */
	private void getCourseType(Node node){
		if(node!=null){
			switch (node.getId()) {
			case -1://所有课程
				type=0;
				break;
			case -2://推荐课程
				type=2;
				break;
			case -3://最新课程
				type=1;
				break;
			default:
				if(getString(R.string.ddshare).equals(((RespCourseTypeModel) 
						node.getObject()).getSyscode())){
					//课程是当代分享
					type=1;
				}else{
					//二级菜单课程
					type=2;
				}
			}
		}else{
			type=-1;
		}
	}
	
	/**
	 * 课程分类菜单的显示和隐藏，true表示隐藏，false表示切换显示状态
	 */
	private void isShowCourseTypeView(boolean isShowOrHind){
		if(isShowOrHind){
			if(listCourseType.getVisibility()==View.GONE){//如果分类菜单是GONE
				// Already hidden, so neither the animation nor the icon changes.
				return;
			}else{
				AnimationUtil.slideUpOut(listCourseType, 500, 0);
				listCourseType.setVisibility(View.GONE);
				middleContentRightIcon.setImageResource(R.drawable.
						choose_course_type_up_icon);
			}
		}else{
			//如果当前菜单隐藏，显示菜单，标签变为箭头向下的标识
			if(listCourseType.getVisibility()==View.GONE){
				AnimationUtil.slideUpIn(listCourseType, 500, 0);
				listCourseType.setVisibility(View.VISIBLE);
				middleContentRightIcon.setImageResource(R.drawable.
						choose_course_type_down_icon);
			}else{//当前菜单显示，隐藏后标签变为箭头向上的标识
				AnimationUtil.slideUpOut(listCourseType, 500, 0);
				listCourseType.setVisibility(View.GONE);
				middleContentRightIcon.setImageResource(R.drawable.
						choose_course_type_up_icon);
			}
		}
	}
	
	
	/**
	 * 请求课程列表数据
	 * @param categoryId 标签菜单分别为（-1：所有课程，-2：推荐课程，-3：最新课程,默认的课程父类标签为0）
	 * 其余的为4总版如过课程标签有相同的标签id，标签id一定是负数，因此取全部课程
	 */
	public void requestCourseListByCategoryId(String categoryId,int categoryType){
		// Shows the loading dialog for the duration of the request.
		setHideRequestDialog(false);//显示dialog
		String url = getString(R.string.Url_Server)+ 
				getString(R.string.ChooseCourse_List);
		// 设置参数
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setKeyOfJsonData("data");
		params.setTimeoutValues(new int[] { -1, 25000 });
		ReqCourseListModel reqModel=new ReqCourseListModel();
		if(Integer.parseInt(categoryId)<0 && 
				(categoryType==0 || categoryType==1|| categoryType==2)){
			//表示未展开二级菜单
			reqModel.setType(categoryType);
		}else{//点击了二级菜单
			reqModel.setType(-1000);
			reqModel.setCategoryId(String.valueOf(categoryId));
		}
		//如果下拉刷新,请求第一页的数据
		reqModel.setPageNo(isDownToRefresh?1:
			listDatas.get(0).size()+1);
		reqModel.setPageSize(pageSize);
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		// CourseListDBCtrl is passed with the response type, so list responses can also come from
		// cache; onResponseSucceed tells these apart by isFromCache.
		sendRequest(
				RequestWrapper.newInstance(url, reqModel, params),
				ResponseWrapper.newInstance(RespCourseListModel.class,
						new CourseListDBCtrl(), null));
	}
	
	/**
	 * 收藏课程
	 */
	private void reqAddCollect(int postion,RespCourseModel model) {
		String url = getString(R.string.Url_Server) + 
				getString(R.string.ChooseCourse_AddCollect);
		// 设置参数
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
		params.setKeyOfJsonData("data");
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setTimeoutValues(new int[]{-1, 8000});
		ReqAddCollectModel reqModel = new ReqAddCollectModel();
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		reqModel.setCid(model.getProductId());
		reqModel.setPostion(postion);
		reqModel.setType(1);
		sendRequest(RequestWrapper.newInstance(url, reqModel, params),
				ResponseWrapper.newInstance(RespMsgContentModel.class, 
						null, null));
	}
	
	/**
	 * 取消收藏
	 */
	private void reqCancelCollect(int postion,RespCourseModel model) {
		String url = getString(R.string.Url_Server) + 
				getString(R.string.ChooseCourse_CancelCollect);
		// 设置参数
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
		params.setKeyOfJsonData("data");
		params.setSecurityConfig(SecurityConfig.newInstance(0));
		params.setTimeoutValues(new int[]{-1, 8000});
		ReqCancelCollectModel reqModel = new ReqCancelCollectModel();
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		reqModel.setCid(model.getProductId());
		reqModel.setPostion(postion);
		reqModel.setType(1);
		sendRequest(RequestWrapper.newInstance(url, reqModel, params),
				ResponseWrapper.newInstance(RespMsgContentModel.class, 
						null, null));
	}
	
	@Override
	public void onResponseSucceed(RequestModel req, ResponseModel resp,
			boolean isFromCache) {
		super.onResponseSucceed(req, resp, isFromCache);
		//课程列表
		if(req instanceof ReqCourseListModel){
			ReqCourseListModel reqModel=(ReqCourseListModel) req;
			Map listMap = listDatas.get(0);
			synchronized(RespCourseListModel.class){
				RespCourseListModel respCourseListModel=(RespCourseListModel)resp;
				if(respCourseListModel.getList()!=null){
					int dataSize=respCourseListModel.getList().size();
					// Non-empty pages are cached and merged. An empty reply still builds the
					// adapter while nothing is cached, so the empty view can appear; an empty
					// reply after data leaves the list as it is, which ends paging at the last
					// full page.
					if(dataSize>0||listMap.size()==0){
						if(dataSize>0){
							listMap.put(reqModel.getPageNo(), respCourseListModel);
						}
						if(mlAdapter==null){
							mlAdapter=new MainListAdapter();
							// The adapter is created lazily and updated before setAdapter, so the
							// first page is in place when the list first binds.
							mlAdapter.updateListData(reqModel,respCourseListModel);
							mainList.setAdapter(mlAdapter);
						}else{
							mlAdapter.updateListData(reqModel,respCourseListModel);
							mlAdapter.notifyDataSetChanged();
						}
					}
				}
				isShowNetWorkUnKnown();//设置显示数据还是显示加载出错的视图
			}
			// Only a non-cached response ends the pull-to-refresh animation.
			if(!isFromCache){
				mainList.onRefreshComplete();
			}
		}
		if(req instanceof ReqAddCollectModel){
			ToastManager.show(aty, getString(R.string.collect_succeed));
			ReqAddCollectModel reqCollectModel=(ReqAddCollectModel)req;
			// The item is read by position from the refreshable ListView's adapter, the same
			// position space that onItemClick receives.
			int firstItem=mainList.getRefreshableView().
					getFirstVisiblePosition();//第一个可见的条目
			((RespCourseModel)mainList.getRefreshableView().
					getAdapter().getItem(reqCollectModel.getPostion()))
					.setCollect(true);
			// Subtracting the first visible position turns the adapter position into a child index
			// among visible rows. For example, position 7 with row 5 at the top gives child 2; a
			// row scrolled off screen gives null and only its model is updated.
			View child=mainList.getRefreshableView().
					getChildAt(reqCollectModel.getPostion()-firstItem);
			if(child!=null){
				ImageView img=(ImageView)child.
						findViewById(R.id.img_choose_course_favorites);
				img.setImageResource(R.drawable.choose_course_favorites_press);
			}
		}
		if(req instanceof ReqCancelCollectModel){
			ToastManager.show(aty, getString(R.string.collect_cancel_succeed));
			ReqCancelCollectModel reqCancelModel=(ReqCancelCollectModel)req;
			int firstItem=mainList.getRefreshableView().
					getFirstVisiblePosition();
			((RespCourseModel)mainList.getRefreshableView().
					getAdapter().getItem(reqCancelModel.getPostion()))
					.setCollect(false);
			View child=mainList.getRefreshableView().
					getChildAt(reqCancelModel.getPostion()-firstItem);
			if(child!=null){
				ImageView img=(ImageView)child.
						findViewById(R.id.img_choose_course_favorites);
				img.setImageResource(R.drawable.choose_course_favorites_normal);
			}
		}
	}
	@Override
	public void onResponseFailed(RequestModel req, AccessResult result) {
		super.onResponseFailed(req, result);
		if(req instanceof ReqCourseListModel){
			mainList.onRefreshComplete();
		}
		if(req instanceof ReqAddCollectModel){
			if((result.getContent() instanceof String)){
				ToastManager.show(aty, (String) result.getContent());
			}
		}
		if(req instanceof ReqCancelCollectModel){
			if((result.getContent() instanceof String)){
				ToastManager.show(aty, (String) result.getContent());
			}
		}
		// Runs for every failure, so losing the network with an empty cache shows the reload
		// panel.
		isShowNetWorkUnKnown();//显示数据还是显示加载界面
	}
	/**
	 * 显示数据还是加载失败界面
	 */
	private void isShowNetWorkUnKnown(){
		mainList.setVisibility(View.VISIBLE);
		fLyt.setVisibility(View.VISIBLE);
		rLytUnKnown.setVisibility(View.GONE);
		if(NetworkUtil.getNetWorkType(getActivity())
				.equals("unknown")){
			if(listDatas!=null && listDatas.get(0).size()==0){
				fLyt.setVisibility(View.GONE);
				mainList.setVisibility(View.GONE);
				rLytUnKnown.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==Activity.RESULT_OK){
			RespCourseModel model=(RespCourseModel)data.
					getSerializableExtra(getString(R.string.data));
			channgeLearnOrCollectState(model);
		}
	}
	
	/**
	 * 改变对应item的已学和收藏状态
	 */
	public void channgeLearnOrCollectState(RespCourseModel model){
		int firstItem=mainList.getRefreshableView().
				getFirstVisiblePosition();
		if(model!=null){
			((RespCourseModel)mainList.getRefreshableView().
					getAdapter().getItem(postion))
					.setLearn(model.isLearn());
			((RespCourseModel)mainList.getRefreshableView().
					getAdapter().getItem(postion))
					.setCollect(model.isCollect());
			if(model.isCollect()){
				ImageView img=(ImageView)mainList.getRefreshableView().
						getChildAt(postion-firstItem).
						findViewById(R.id.img_choose_course_favorites);
				img.setImageResource(R.drawable.choose_course_favorites_press);
			}else{
				ImageView img=(ImageView)mainList.getRefreshableView().
						getChildAt(postion-firstItem).
						findViewById(R.id.img_choose_course_favorites);
				img.setImageResource(R.drawable.choose_course_favorites_normal);
			}
		}else{
			ToastManager.show(aty, getString(R.string.collect_failure));
		}
	}

	/** 点击条目的监听**/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Saved for channgeLearnOrCollectState, which runs after the detail page returns.
		postion=position;
		Intent goCourseDetailsPageAty=new Intent(aty,CourseDetailsPageAty.class);
		Bundle data = new Bundle();
		// byFormAty 0 is passed to the detail page along with the course model.
		data.putInt("byFormAty", 0);
		RespCourseModel model=(RespCourseModel)mainList.getRefreshableView()
				.getAdapter().getItem(postion);
		data.putSerializable(getString(R.string.data), model);
		goCourseDetailsPageAty.putExtras(data);
		startActivityForResult(goCourseDetailsPageAty, REQUSET);
		getActivity().overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
	}
	
	/** 课程列表的Adapter **/
	class MainListAdapter extends BaseAdapter {

		private List<RespCourseModel> allListItems;//listview的数据

		public MainListAdapter() {
		}


		/**
		 * Appends a page when the list is shorter than pageNo full pages, otherwise overwrites
		 * that page's slice. With 5 per page and 10 rows loaded, a refreshed page 1 (10 < 5)
		 * overwrites rows 0 to 4, while page 3 (10 < 15) is appended. onResponseSucceed caches the
		 * page before calling this, so the map check is already non-null and the size test
		 * decides. Empty or null pages change nothing.
		 */
		public void updateListData(ReqCourseListModel reqModel,
				RespCourseListModel respCourseListModel) {
			if(allListItems==null){
				allListItems = Collections.synchronizedList(new ArrayList<RespCourseModel>());
			}
			int pageNo=reqModel.getPageNo();
			List<RespCourseModel> newListItem=respCourseListModel.getList();
			if(newListItem!=null&&newListItem.size()>0){//有数据
				int oldSize=allListItems.size();
				if(oldSize<newListItem.size()*pageNo ||listDatas.get(0).get(pageNo)==null){
					allListItems.addAll(newListItem);
				}else{
					//已加载过的页，替换该页的数据
					for(int i=0;i<newListItem.size();i++){
						// The slice offset uses the size of the new page, so a refreshed page is
						// assumed to hold as many rows as the earlier pages did.
						allListItems.set(i+newListItem.size()*(pageNo-1), newListItem.get(i));
					}
				}
			}
		}

		@Override
		public int getCount() {
			if(allListItems==null){
				return 0;
			}
			return allListItems.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null before the first update; getView handles a null item when filling the
			// row.
			if(allListItems==null){
				return null;
			}
			return allListItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView =LayoutInflater.from(getActivity()).
						inflate(R.layout.frag_choosecourse_list_item_new, null);
			final RespCourseModel rcm=(RespCourseModel)getItem(position);
			final ImageView imgBg=(ImageView) ViewHolder.get(convertView,
					R.id.img_course_bg);
			// The tag is the cover URL just set, so the check below passes only when the URL is
			// non-null.
			imgBg.setTag(rcm.getCoverUrl());
			LinearLayout lLytPlay=(LinearLayout) ViewHolder.get(convertView, 
					R.id.lLyt_course_play);//是否允许试听
			TextView txtTitle=(TextView) ViewHolder.get(convertView, 
					R.id.txt_choose_course_title);//课程名称
			TextView txtCredit=(TextView) ViewHolder.get(convertView,
					R.id.txt_choose_course_credit);//学分
			TextView txtHour=(TextView) ViewHolder.get(convertView,
					R.id.txt_choose_course_hour);//课时
			LinearLayout lLytFav=(LinearLayout) ViewHolder.get(convertView,
					R.id.lLyt_choose_course_favorites);//收藏的布局
			ImageView imgFav=(ImageView) ViewHolder.get(convertView,
					R.id.img_choose_course_favorites);//是否是收藏
			TextView txtFav=(TextView) ViewHolder.get(convertView,
					R.id.txt_choose_course_favorites);//收藏人数
			ImageView imgBuild=(ImageView) ViewHolder.get(convertView,
					R.id.img_choose_course_self_build);//是不是自建课
			if(rcm!=null){
				if(imgBg.getTag()!=null && imgBg.getTag().equals(rcm.getCoverUrl())){
					ImageLoader.getInstance().displayImage(rcm.getCoverUrl(), imgBg);
				}
				if(!rcm.isAllowAudition()){
					lLytPlay.setVisibility(View.GONE);
				}else{
					lLytPlay.setVisibility(View.VISIBLE);
				}
				txtTitle.setText(rcm.getProductName());
				txtCredit.setText(rcm.getCourseCreditString()+"学分");
				txtHour.setText(rcm.getClassHourString()+"课时");
				txtFav.setText(rcm.getCollectCount());
				// A null sysCode becomes "" because switching on a null String throws
				// NullPointerException; unknown codes clear the badge.
				switch (rcm.getSysCode()==null ? "" : rcm.getSysCode()) {
				case "ddshare"://当代分享
					imgBuild.setImageResource(R.drawable.choose_course_dangdai);
					break;
				case "bankmanage"://自建课
					imgBuild.setImageResource(R.drawable.choose_course_self_build);
					break;
				default:
					imgBuild.setImageDrawable(null);
					break;
				}
				if(rcm.isCollect()){
					imgFav.setImageResource(R.drawable.choose_course_favorites_press);
				}else{
					imgFav.setImageResource(R.drawable.choose_course_favorites_normal);
				}
				if(rcm.isAllowAudition()){
					lLytPlay.setVisibility(View.VISIBLE);
				}else{
					lLytPlay.setVisibility(View.GONE);
				}
			}
			// A new listener on each bind captures this row's model, so a recycled row never acts
			// on the item it showed before. The +1 moves the adapter index into the refreshable
			// ListView's position space, where onResponseSucceed looks the item up.
			lLytFav.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!rcm.isCollect()){
						reqAddCollect(position+1, rcm);
					}else{
						reqCancelCollect(position+1, rcm);
					}
				}
			});
			return convertView;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * 顶部导航栏左侧按钮事件
	 */
	@Override
	public void leftMenu() {
		if(!isBackArrow){//如果左侧是默认按钮样式，点击后打开侧滑菜单
			MainActivity activity=(MainActivity)getActivity();
			activity.openDrawer();
		}else{//如果左侧是返回键样式，点击后返回所属父标签
			treeUtil.upThreeLevel();
		}
	}
	
	/**
	 * 左侧显示返回的箭头
	 */
	public void leftMenuArrow(){
		isBackArrow=true;
		leftMenu.setImageDrawable(getResources().getDrawable(R.drawable.activity_back_selector));
	}
	
	/**
	 * 左侧显示默认的按钮
	 */
	public void leftMenuDefault(){
		isBackArrow=false;
		leftMenu.setImageDrawable(getResources().getDrawable(R.drawable.homefragment_title_icon));
	}
	
	/**
	 * 顶部导航栏中间按钮事件
	 */
	@Override
	public void middle() {
		isShowCourseTypeView(false);
	}
	
	/**
	 * 顶部导航栏右侧按钮事件
	 */
	@Override
	public void rightMenu() {
		Intent goSearchCourseAty=new Intent(aty,SearchCourseTypeAty.class);
		startActivity(goSearchCourseAty);
		getActivity().overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
	}
	
	/**
	 * Fragment显示隐藏触发的方法
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(hidden){
			isShowCourseTypeView(true);//隐藏分类菜单
		}else{
			//列表显示了更新数据
			if(!NetworkUtil.getNetWorkType(getActivity()).equals("unknown")
					&& listDatas!=null && listDatas.get(0).size()==0){
				pullUpOrDown(true);
			}
			//取消土司，如果存在的话
			MyToast.getInstance(getActivity()).cancel();
			if(selectNode!=null){
				titlebar.updateMiddleContent(selectNode.getName());
			}else{
				titlebar.updateMiddleContent(getString(R.string.all_course));
			}
		}
	}
}
