/*
 * Builds and refreshes a ListView tree of course categories. requestSyllabusTreeData sends a
 * request whose ResponseWrapper also carries a fixed category list. onResponseSucceed merges the
 * two returned groups into allSyllabusDatas and hands them to setAdapter. Tree clicks call
 * downThreeLevel to narrow the view to one subtree, while upThreeLevel and isShowArrows look the
 * first shown row up again in a tree rebuilt from allSyllabusDatas. A single shared instance holds
 * the lists, context and adapter, so getInstance must come before any other call, and
 * destorySyllabus drops that instance.
 */
package seldara.models.choosecourse.utils;

import android.content.Context;
import android.widget.ListView;
import android.widget.Toast;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.models.choosecourse.network.reqmodels.ReqCourseTypeModel;
import seldara.models.choosecourse.network.respmodels.Node;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;
import seldara.models.choosecourse.ui.adapter.SyllabusTreeAdapter;
import seldara.models.choosecourse.ui.adapter.TreeListViewAdapter;

public class SyllabusTreeUtil implements Responsive {

	private ListView syllabusTree;

	private SyllabusTreeAdapter<RespCourseTypeModel> mAdapter;

	/**
	 * Holds every record from the latest successful response; upThreeLevel and isShowArrows
	 * rebuild the full tree from it.
	 */
	private List<RespCourseTypeModel> allSyllabusDatas = new ArrayList<RespCourseTypeModel>();

	/**
	 * Holds the records currently fed to the adapter: the full list after a response, or one
	 * subtree after downThreeLevel.
	 */
	private List<RespCourseTypeModel> showCurrentSyllabusDatas = new ArrayList<RespCourseTypeModel>();

	private Context context;

	private static SyllabusTreeUtil syllabusTreeUtil;

	private SyllabusTreeUtil(Context context, ListView syllabusTree) {
		this.context = context;
		this.syllabusTree = syllabusTree;
	}

	/**
	 * Creates the single instance lazily; the context and ListView from the first call are kept,
	 * and later arguments are ignored until destorySyllabus clears the field.
	 */
	public static SyllabusTreeUtil getInstance(Context context, ListView syllabusTree) {
		if (syllabusTreeUtil == null) {
			syllabusTreeUtil = new SyllabusTreeUtil(context, syllabusTree);
		}
		return syllabusTreeUtil;
	}

	public static void destorySyllabus() {
		syllabusTreeUtil = null;
	}

	/**
	 * Ids of the two top-level group records; onResponseSucceed reattaches parentless records
	 * under them, so they must match the ids those group records use.
	 */
	public static final int DANGDAICOURSE = -3;
	public static final int ZIJIANCOURSE = -2;

	public void requestSyllabusTreeData() {

		// Children point at their parent through the fifth constructor argument, for example 361
		// to 360 to 356 to 353 to ZIJIANCOURSE.
		RespCourseTypeListModel resp2 = new RespCourseTypeListModel();
		List<RespCourseTypeModel> orgCourse = new ArrayList<RespCourseTypeModel>();
		orgCourse.add(new RespCourseTypeModel(DANGDAICOURSE, "当代课程", "-1", "-1",
				-10, 1));
		orgCourse.add(new RespCourseTypeModel(400, "20150828当代课程一", "-1", "-1",
				DANGDAICOURSE, -1));
		orgCourse.add(new RespCourseTypeModel(402, "20150828当代课程二", "-1", "-1",
				DANGDAICOURSE, -1));

		orgCourse.add(new RespCourseTypeModel(401, "20150828当代课程1_1", "-1", "-1",
				400, -1));
		orgCourse.add(new RespCourseTypeModel(403, "20150828当代课程2_1", "-1", "-1",
				402, -1));

		List<RespCourseTypeModel> courseType = new ArrayList<RespCourseTypeModel>();
		courseType.add(new RespCourseTypeModel(ZIJIANCOURSE, "自建课程", "-1", "-1",
				-10, 2));

		courseType.add(new RespCourseTypeModel(353, "20150828自建课程一", "1", "984",
				ZIJIANCOURSE, -1));

		courseType.add(new RespCourseTypeModel(356, "20150828自建课程1_1", "2", "984",
				353, -1));
		courseType.add(new RespCourseTypeModel(360, "20150828自建1_1_1", "3", "984",
				356, -1));
		courseType.add(new RespCourseTypeModel(361, "20150828自建1_1_1_1", "4",
				"984", 360, -1));
		courseType.add(new RespCourseTypeModel(357, "20150828自建课程1_2", "2", "984",
				353, -1));

		courseType.add(new RespCourseTypeModel(354, "20150828自建课程二", "1", "984",
				ZIJIANCOURSE, -1));
		courseType.add(new RespCourseTypeModel(358, "20150828自建课程2_1", "1", "984",
				354, -1));

		courseType.add(new RespCourseTypeModel(355, "20150828自建课程三", "1", "984",
				ZIJIANCOURSE, -1));
		courseType.add(new RespCourseTypeModel(359, "20150828自建课程3_1", "2", "984",
				355, -1));

		courseType.add(new RespCourseTypeModel(373, "20150830自建课程一", "2", "984",
				ZIJIANCOURSE, -1));

		resp2.setDangdaiCourse(orgCourse);
		resp2.setOrgCourse(courseType);
		// The fixed list travels in the ResponseWrapper beside the request; the result arrives
		// through onResponseSucceed, where fromDB is only logged.
		NetAccessResult netAccessResult = new NetAccessResult<RespCourseTypeListModel>(
				1, resp2);
		// 本地数据
		
		String url = context.getString(R.string.Url_Server)
				+ context.getString(R.string.ChooseCourse_Syllabus);
		OptionalRequestParams requestEntity = new OptionalRequestParams();
		requestEntity.setTimeoutValues(new int[]{-1, 20000});
		BaseApplication.sendRequest(this, RequestWrapper.newInstance(url,
				new ReqCourseTypeModel()),
				ResponseWrapper.newInstance(RespCourseTypeListModel.class,
						null, null, netAccessResult));
	}

	@Override
	public void onResponseSucceed(RequestModel req, ResponseModel resp,
			boolean fromDB) {
		// Runs for any response, so even a request that is not a ReqCourseTypeModel empties the
		// list first.
		allSyllabusDatas.clear();
		if (req instanceof ReqCourseTypeModel) {
			LogUtil.e("fromDB", "fromDB=="+fromDB);
			RespCourseTypeListModel list = (RespCourseTypeListModel) resp;
			// Dangdai records are added first and OrgCourse records after them, so rows keep that
			// group order.
			allSyllabusDatas.addAll(list.getDangdaiCourse());
			for (int i = 0; i < list.getDangdaiCourse().size(); i++) {
				list.getDangdaiCourse().get(i).setContentType("-3");
				//没有父节点的数据挂到“当代课程”标签下
				if(list.getDangdaiCourse().get(i).getParentId() == 0){
					list.getDangdaiCourse().get(i).setParentId(-3);
				}
			}
			allSyllabusDatas.addAll(list.getOrgCourse());
			for (int i = 0; i < list.getOrgCourse().size(); i++) {
				// Repeats the same pass for OrgCourse records, which are tagged "-2" and
				// reattached under ZIJIANCOURSE.
				list.getOrgCourse().get(i).setContentType("-2");
				if(list.getOrgCourse().get(i).getParentId() == 0){
					list.getOrgCourse().get(i).setParentId(-2);
				}
			}
			LogUtil.e("CourseTypeTag", "allSyllabusDatas=="+allSyllabusDatas.size());
			// Assigns the same list object, not a copy, so both fields refer to one list until
			// downThreeLevel replaces showCurrentSyllabusDatas.
			showCurrentSyllabusDatas = allSyllabusDatas;
			setAdapter(allSyllabusDatas);
		}
	}

	/**
	 * 向ListView中注入适配器
	 */
	public void setAdapter(List<RespCourseTypeModel> syllabusList){
		// Builds a new adapter on every call, replacing the previous tree state and click listener
		// rather than updating them.
		try {
			//mAdapter 为全局变量
			mAdapter = new SyllabusTreeAdapter<RespCourseTypeModel>(syllabusTree, context,
					syllabusList, 0);
			syllabusTree.setAdapter(mAdapter);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// The listener runs three independent checks; a level-2 leaf, for example, shows the toast
		// and is not narrowed.
		mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {

			@Override
			public void onClick(Node node, int position) {
				if (node.isLeaf())
				{
					Toast.makeText(context, node.getName(),
							Toast.LENGTH_SHORT).show();
				}
				
				if (node.getLevel() == 2) {
					if(!node.isLeaf()){//当等于2层的时候第一个点击时不是最后一个元素才需要进行向下三层的操作
						downThreeLevel(node);
					}
				}
				
				// A level-1 node with zero or one child gets three extra nodes inserted at the
				// clicked position, labelled with the index 0 to 2.
				if (node.getLevel() == 1) {
					if(node.getChildren().size() <= 1){
						for(int i=0;i<3;i++){
							mAdapter.addExtraNode(position, "动态课程"+i);
						}
					}
				}
			}
		});
	}

	/**
	 * <ui>向下三层数据</ui> <br/>
	 * 以该节点为根，收集它及其全部子孙节点的数据并重新适配
	 * */
	public void downThreeLevel(Node node){
		// Collects the node and all its descendants in pre-order: if node 353 has children 356 and
		// 357, as in the fixed list, the result is 353, 356, 360, 361, 357.
		ArrayList<RespCourseTypeModel> currentLevelDatas = new ArrayList<RespCourseTypeModel>();
		//先添加当前节点的数据
		queryDownOrUpThreeData(currentLevelDatas, node);
		List<Node> nodeChildren = node.getChildren();
		for (int i = 0; i < nodeChildren.size(); i++) {
			queryDownOrUpThreeData(currentLevelDatas, nodeChildren.get(i));
			// Each child is added before its descendants, which keeps a parent ahead of its
			// children in the list given to the adapter.
			addFileBean(currentLevelDatas, nodeChildren.get(i));
		}
		showCurrentSyllabusDatas = currentLevelDatas;
		setAdapter(currentLevelDatas);
	}
	
	/**
	 * 递归添加节点所有子孙的数据
	 * */
	public void addFileBean(List<RespCourseTypeModel> allFiles,
			Node node) {
		// 叶子节点没有子孙，直接返回
		if(node.isLeaf())
		{
			return;
		}else {
			List<Node> nodeChildren = node.getChildren();
			for (int i = 0; i < nodeChildren.size(); i++) {
				Node currentNode = nodeChildren.get(i);
				queryDownOrUpThreeData(allFiles, currentNode);
				// Recursion depth equals the subtree height; each child is added before its own
				// subtree is walked.
				addFileBean(allFiles, currentNode);
			} 
		}
	}
	
	/**
	 * 把节点携带的数据加入列表
	 */
	public void queryDownOrUpThreeData(List<RespCourseTypeModel> currentLevelDatas, Node node){
		// Casts the node's object to RespCourseTypeModel, so only trees built from that type can
		// be passed here.
		Object object = node.getObject();
		RespCourseTypeModel syllabusData = (RespCourseTypeModel) object;
		currentLevelDatas.add(syllabusData);
	}

	/**
	 * <ui>向上三层数据</ui> <br/>
	 * 取当前第一项在完整树中的祖父节点，重新显示它及其子孙的数据
	 * */
	public void upThreeLevel(){
		// After downThreeLevel, row 0 is the root of the shown subtree, because that node is added
		// first.
		Node currentNode = (Node) mAdapter.getItem(0);
		try {
			//首先取得所有排序后的节点
			List<Node> nodes = TreeHelper.getSortedNodes(allSyllabusDatas, 1, 2);
			//在完整的树中找到与第一项ID相同的节点
			for (int i = 0; i < nodes.size(); i++) {
				// Matches on ids because the shown node comes from the narrowed tree; the matching
				// node from the full list carries the ancestors needed below.
				if (nodes.get(i).getId() == currentNode.getId()) {
					currentNode = nodes.get(i);
					break;
				}
			}
			if (currentNode.getParent() != null) {
				// Climbs two levels from the first shown row.
				Node parent = currentNode.getParent().getParent();
				//祖父节点已是顶层时，显示全部数据
				if (parent == null || parent.getParent() == null) {
					// Reached when the grandparent is missing or is itself a root;
					// showCurrentSyllabusDatas is left unchanged on this path.
					setAdapter(allSyllabusDatas);
				}
				else {
					// Otherwise the grandparent becomes the root of the new shown subtree.
					downThreeLevel(parent);
				}
			}else {
				// A first row with no parent is already at the top, so nothing changes.
				return;
			}
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Tells whether upThreeLevel would do anything: true only when the first shown row has a
	 * parent in the full tree, and false as well when building the sorted tree throws.
	 */
	public boolean isShowArrows(){
		Node currentNode = (Node) mAdapter.getItem(0);
		try {
			//首先取得所有排序后的节点
			List<Node> nodes = TreeHelper.getSortedNodes(allSyllabusDatas, 1, 2);
			//在完整的树中找到与第一项ID相同的节点
			for (int i = 0; i < nodes.size(); i++) {
				if (nodes.get(i).getId() == currentNode.getId()) {
					currentNode = nodes.get(i);
					break;
				}
			}
			//有父节点时才可以向上返回
			if (currentNode.getParent() != null) {
				return true;
			}
			return false;
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}
		return false;
	}
	
	/**
	 * A failure leaves the lists and the current adapter untouched.
	 */
	@Override
	public void onResponseFailed(RequestModel req, AccessResult result) {

	}

	@Override
	public void onPreExecute(String url, RequestModel req) {

	}

	@Override
	public void onPostExecute(String url, RequestModel req, boolean loaclOriginalData, boolean canRequestsService) {

	}

	@Override
	public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> clazz, DBCtrl dbctrl, DBAccessResult result) {

	}

	@Override
	public void onLocalModifyCacheFailed(Class<? extends ResponseModel> clazz, DBCtrl dbctrl, DBAccessResult result) {

	}
}
