/*
 * Fetches the course-category tree from the server and shows it in a ListView through a tree
 * adapter. The user can step down into a second-level node's subtree and back up.
 * requestCourseTypeData sends the request. onResponseSucceed merges the two returned category
 * groups, under synthetic heading rows, into allCourseTypeDatas and displays them. Clicking a
 * level-2 node narrows showCurrentCourseTypeDatas to that node's subtree and rebuilds the adapter,
 * and upThreeLevel rebuilds from the full list to move two levels up. The context must be a
 * MainActivity whose fragment 1 is a ChooseCourseFragment, because the code casts to both.
 */
package seldara.models.choosecourse.utils;

import android.content.Context;
import android.widget.ListView;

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
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.MainActivity;
import seldara.bases.utils.LogOutUtil;
import seldara.models.choosecourse.database.ctrls.CourseTypeDBCtrl;
import seldara.models.choosecourse.network.reqmodels.ReqCourseTypeModel;
import seldara.models.choosecourse.network.respmodels.Node;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;
import seldara.models.choosecourse.ui.adapter.CourseTypeTreeListViewAdapter;
import seldara.models.choosecourse.ui.adapter.TreeListViewAdapter;
import seldara.models.choosecourse.ui.fragment.ChooseCourseFragment;

public class CourseTypeTreeUtil implements Responsive{

    private Context context;
    private ListView courseTypeTree;

    /** 所有数据 */
    private List<RespCourseTypeModel> allCourseTypeDatas = new ArrayList<>();

    /** 当前显示的数据 */
    private List<RespCourseTypeModel> showCurrentCourseTypeDatas = new ArrayList<>();

    /**
     * A new adapter is created on every setAdapter call. upThreeLevel reads its first row to find
     * the current root.
     */
    private CourseTypeTreeListViewAdapter<RespCourseTypeModel> mAdapter;

    /**
     * Ids of the synthetic rows added in onResponseSucceed. DANGDAICOURSE and ZIJIANCOURSE also
     * become the parentId of server entries in their group whose parentId is 0.
     */
    public static final int ALLCOURSE = -1;
    public static final int ZIJIANCOURSE = -2;
    public static final int DANGDAICOURSE = -3;

    public CourseTypeTreeUtil(Context context, ListView courseTypeTree) {
        this.context = context;
        this.courseTypeTree = courseTypeTree;
    }

    /**
     * 获取课程分类信息
     */
    public void requestCourseTypeData() {
        String requestUrl = context.getString(R.string.Url_Server) + context.getString(R.string.ChooseCourse_Type);
        OptionalRequestParams optionParams = new OptionalRequestParams();
        optionParams.setTimeoutValues(new int[]{-1, 20000});
        optionParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionParams.setKeyOfJsonData("data");
        ReqCourseTypeModel reqCourseTypeModel = new ReqCourseTypeModel();
        reqCourseTypeModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        RequestWrapper requestWrapper = RequestWrapper.newInstance(requestUrl, reqCourseTypeModel, optionParams);
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(RespCourseTypeListModel.class, new CourseTypeDBCtrl(), null);
        BaseApplication.sendRequest(this, requestWrapper, responseWrapper);
    }

    @Override
    public void onPreExecute(String requestUrl, RequestModel requestModel) {

    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean b) {
        LogUtil.e("CourseTypeTreeUtils", "onResponseSucceed");

        // Clearing first makes each response replace the earlier data instead of adding to it.
        // Because showCurrentCourseTypeDatas may be the same list object, it is emptied too.
        allCourseTypeDatas.clear();

        if (requestModel instanceof ReqCourseTypeModel) {
            LogUtil.e("fromDB", "fromDB==" + b);
            RespCourseTypeListModel respCourseTypeListModel = (RespCourseTypeListModel) responseModel;

            // The "all courses" row goes first, and each group follows with its own synthetic
            // heading appended at the end of that group.
            allCourseTypeDatas.add(new RespCourseTypeModel(ALLCOURSE, "全部课程", "-2", "-2", -100, 0));
            List<RespCourseTypeModel> dangdaiCourses = respCourseTypeListModel.getDangdaiCourse();
            // The heading is added to the response's own list. addAll copies references, so the
            // loop below, which runs afterwards, still changes the objects that allCourseTypeDatas
            // holds. That loop sets content type "-3" on every entry, the heading included, and
            // moves entries whose parentId is 0 under DANGDAICOURSE.
            dangdaiCourses.add(new RespCourseTypeModel(DANGDAICOURSE, "当代课程", "-1", "-1", -1, 1));
            allCourseTypeDatas.addAll(dangdaiCourses);
            for (int i = 0; i < respCourseTypeListModel.getDangdaiCourse().size(); i++) {
                RespCourseTypeModel respCourseTypeModel = respCourseTypeListModel.getDangdaiCourse().get(i);
                respCourseTypeModel.setContentType("-3");
                if (respCourseTypeModel.getParentId() == 0) {
                    respCourseTypeModel.setParentId(-3);
                }
            }

            // The same steps run for the second group, using content type "-2" and parent
            // ZIJIANCOURSE.
            List<RespCourseTypeModel> zijianCourses = respCourseTypeListModel.getOrgCourse();
            zijianCourses.add(new RespCourseTypeModel(ZIJIANCOURSE, "自建课程", "-1", "-1", -1, 2));
            allCourseTypeDatas.addAll(zijianCourses);
            for (int i = 0; i < respCourseTypeListModel.getOrgCourse().size(); i++) {
                RespCourseTypeModel respCourseTypeModel = respCourseTypeListModel.getOrgCourse().get(i);
                respCourseTypeModel.setContentType("-2");
                if (respCourseTypeModel.getParentId() == 0) {
                    respCourseTypeModel.setParentId(-2);
                }
            }
            LogUtil.e("CourseTypeTag", "allCourseTypeDatas==" + allCourseTypeDatas.size());
            // This assigns the same list object, not a copy, so the full data is shown until a
            // drill-down replaces the reference.
            showCurrentCourseTypeDatas = allCourseTypeDatas;
            setAdapter();
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        LogUtil.e("CourseTypeTreeUtils", "onResponseFailed");
        // A String content equal to "222" logs the user out. Any other failure is only logged.
        if (accessResult.getContent() instanceof String && "222".equals(accessResult.getContent())) {
            LogOutUtil.logOut(context);
        }
    }

    @Override
    public void onPostExecute(String s, RequestModel requestModel, boolean b, boolean b1) {

    }

    public void setAdapter() {
        try {
            // Each call builds a new adapter over whatever showCurrentCourseTypeDatas currently
            // holds, so it must be called again after that list is changed.
            mAdapter = new CourseTypeTreeListViewAdapter<RespCourseTypeModel>(courseTypeTree, context, showCurrentCourseTypeDatas, 1);
            courseTypeTree.setAdapter(mAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // Only non-leaf nodes at level 2 cause a drill-down. Clicks on any other node are
                // ignored here.
                if (node.isLeaf())    //叶子节点不响应点击
                    return;
                if (node.getLevel() == 2){
                    downThreeLevel(node);
                    ((ChooseCourseFragment)((MainActivity)context).getFragment(1)).leftMenuArrow();
                }
            }
        });
    }

    /**
     * Collects the node, then each child followed by all of that child's descendants in
     * depth-first order, and shows just that subtree. For example, node N with children C1 (which
     * has child G) and C2 gives N, C1, G, C2.
     */
    public void downThreeLevel(Node node){
        ArrayList<RespCourseTypeModel> nodes = new ArrayList<>();
        queryDownOrUpThreeData(nodes, node);
        List<Node> children = node.getChildren();
        for(int i = 0; i < children.size(); i++){
            queryDownOrUpThreeData(nodes, children.get(i));
            addFileBean(nodes, children.get(i));
        }
        showCurrentCourseTypeDatas = nodes;
        setAdapter();
    }

    public void addFileBean(List<RespCourseTypeModel> nodes, Node node){
        // A leaf ends the recursion. Its own model was already added by the caller before it
        // recursed.
        if (node.isLeaf()) return;
        for(int i = 0; i < node.getChildren().size(); i++){
            Node node1 = (Node) node.getChildren().get(i);
            queryDownOrUpThreeData(nodes, node1);
            addFileBean(nodes, node1);
        }
    }

    public void queryDownOrUpThreeData(List<RespCourseTypeModel> nodes, Node node1){
        // This cast needs the tree to have been built from RespCourseTypeModel objects, which
        // setAdapter ensures.
        nodes.add((RespCourseTypeModel) node1.getObject());
    }

    /** 上升三级 */
    public void upThreeLevel(){
        // The first row on screen is the root of the current view; after a drill-down, that is the
        // clicked level-2 node.
        Node node = (Node) mAdapter.getItem(0);
        try {
            // Looks up the same id in a tree built again from the full list, and from then on uses
            // that node's parent links.
            List<Node> arrayNode = TreeHelper.getSortedNodes(allCourseTypeDatas, 1, 1);
            for(int i = 0; i < arrayNode.size(); i++){
                if(arrayNode.get(i).getId() == node.getId()){
                    node = arrayNode.get(i);
                    break;
                }
            }
            // A node with no parent is already at the top, so nothing changes.
            if (node.getParent() == null)
                return;
            else{
                // With no grandparent, the whole tree is shown again and the menu is reset.
                if (node.getParent().getParent() == null){
                    ((ChooseCourseFragment)((MainActivity)context).getFragment(1)).leftMenuDefault();
                    showCurrentCourseTypeDatas = allCourseTypeDatas;
                    setAdapter();
                    return;
                }
                // When the grandparent has no parent of its own, the menu is reset before the
                // grandparent's subtree is shown.
                if (node.getParent().getParent() != null && node.getParent().getParent().getParent() == null){
                    ((ChooseCourseFragment)((MainActivity)context).getFragment(1)).leftMenuDefault();
                }
                // Moving up is done by showing the grandparent's subtree, the same way a click
                // drills down.
                downThreeLevel(node.getParent().getParent());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
