/*
 * Loads one product's syllabus list from the server and shows it as an expandable tree in a
 * ListView, with support for drilling into a branch and stepping back out. The request is sent
 * with this object as the Responsive listener, so onResponseSucceed, onResponseFailed and the
 * execute hooks are called back by BaseApplication. A successful response reports its first entry
 * through FragmentCallBack, drops top-level entries, links courses to their syllabus, and builds a
 * SyllabusTreeNewAdapter whose click handler expands nodes or drills down. Drill-down depth and
 * the saved lists are static and outlive the instance until destorySyllabus resets them.
 */
package seldara.models.choosecourse.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.utils.LogOutUtil;
import seldara.models.choosecourse.database.ctrls.SyllabusTreeDBCtrl;
import seldara.models.choosecourse.network.reqmodels.ReqSyllabusModel;
import seldara.models.choosecourse.network.respmodels.Node;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusCourseKnowledge;
import seldara.models.choosecourse.network.respmodels.RespSyllabusCourseModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusListModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusModel;
import seldara.models.choosecourse.ui.adapter.SyllabusTreeNewAdapter;
import seldara.models.choosecourse.ui.adapter.TreeListViewAdapter;

public class SyllabusTreeUtilsNew implements Responsive {

    /**
     * Single shared instance; after the first getInstance call, later context and ListView
     * arguments are ignored until destorySyllabus clears it.
     */
    private static SyllabusTreeUtilsNew syllabusTreeUtil;
    private Context context;
    protected RelativeLayout loading;
    /**
     * Current drill-down depth: 0 shows the full tree, and each downThreeLevel adds 1.
     */
    private static Integer hierarchy_Key = 0;
    /**
     * Stack of earlier lists keyed by depth: key k holds the list that was shown just before the
     * k-th drill-down, so stepping up from depth k+1 restores entry k+1.
     */
    private static HashMap<Integer, List> hierarchyStructure = new HashMap<>();
    private FragmentCallBack callBack;
    private ListView syllabusTree;
    private SyllabusTreeNewAdapter mAdapter;
    public RespSyllabusModel courseNode;

    private Node selectNode;
    /**
     * Full syllabus list from the last successful response, after top-level entries are removed;
     * upThreeLevel restores it when depth returns to 0.
     */
    private List allSyllabusDatas = new ArrayList();
    private List showCurrentSyllabusDatas = new ArrayList();
    /**
     * When true, showDialogView and hideDialogView leave the loading overlay untouched; each
     * requestSyllabusTreeData resets it to false.
     */
    private boolean isHideRequestDialog;
    private boolean isShowErrorNoticeToast;

    private SyllabusTreeUtilsNew(Context context, ListView syllabusTree) {
        this.context = context;
        this.syllabusTree = syllabusTree;
    }

    public static SyllabusTreeUtilsNew getInstance(Context context, ListView syllabusTree) {
        if (syllabusTreeUtil == null) {
            syllabusTreeUtil = new SyllabusTreeUtilsNew(context, syllabusTree);
        }
        return syllabusTreeUtil;
    }

    /**
     * Must be called before a request for the overlay to appear; with a null layout, both overlay
     * methods do nothing.
     */
    public void init(RelativeLayout loading) {
        this.loading = loading;
    }

    /**
     * Clears the static singleton and navigation state so the next getInstance builds a fresh
     * instance at depth 0.
     */
    public static void destorySyllabus() {
        syllabusTreeUtil = null;
        hierarchy_Key = 0;
        hierarchyStructure.clear();
    }

    /**
     * The URL is built from two string resources, and the response is parsed as
     * RespSyllabusListModel with a SyllabusTreeDBCtrl for the local cache, so onResponseSucceed
     * may also be called with cached data.
     */
    public void requestSyllabusTreeData(RespCourseModel respCourseModel) {
        setHideRequestDialog(false);
        String address = context.getString(R.string.Url_Server) + context.getString(R.string.ChooseCourse_Syllabus);
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setKeyOfJsonData("data");
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setTimeoutValues(new int[]{-1, 20000});

        ReqSyllabusModel reqModel = new ReqSyllabusModel();
        reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        reqModel.setProductId(respCourseModel.getProductId());
        BaseApplication.sendRequest(this, RequestWrapper.newInstance(address, reqModel), ResponseWrapper.newInstance(RespSyllabusListModel.class, new SyllabusTreeDBCtrl(), null));
    }

    public void onPreExecute(String taskName, RequestModel request) {
        showDialogView();
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean fromLocal) {
        // Ignores responses to any other kind of request that reaches this listener.
        if (!(request instanceof ReqSyllabusModel))
            return;
        RespSyllabusListModel resp = (RespSyllabusListModel) response;
        if (resp != null) {
            allSyllabusDatas = resp.getList();
            if (allSyllabusDatas != null) {

                // The first entry is captured as courseNode and handed to the callback before any
                // removal, so it survives the filter below; setCallBack must have been called,
                // since there is no null check.
                if (allSyllabusDatas.size() >= 1) {
                    courseNode = (RespSyllabusModel) allSyllabusDatas.get(0);
                    Log.d("courseNode", courseNode.isLearn() + "");

                    callBack.courseNode(courseNode);
                }


                // Only runs when there are at least two entries, so a single entry is kept even
                // with parent id 0; walking backward keeps the indices still to visit valid after
                // each remove.
                if (allSyllabusDatas != null && allSyllabusDatas.size() > 1) {
                    for (int i = allSyllabusDatas.size() - 1; i >= 0; i--) {
                        if (allSyllabusDatas.get(i) instanceof RespSyllabusModel) {
                            if (((RespSyllabusModel) allSyllabusDatas.get(i)).getParentId() == 0) {
                                allSyllabusDatas.remove(i);
                            }
                        }
                    }
                }

                // Gives every course under each syllabus that syllabus's productId as its parent
                // id, which ties course nodes to their syllabus.
                for (Object object : allSyllabusDatas) {
                    if (object instanceof RespSyllabusModel) {
                        RespSyllabusModel model = (RespSyllabusModel) object;
                        List<RespSyllabusCourseModel> digitList = model.getCourseServerList();
                        if (digitList != null && digitList.size() > 0) {
                            for (RespSyllabusCourseModel model1 : digitList) {
                                model1.setParentId(model.getProductId());
                            }
                        }
                    }
                }
                // Both fields now refer to the same list object, and downThreeLevel later pushes
                // this reference onto the stack.
                showCurrentSyllabusDatas = allSyllabusDatas;
                setAdapter(allSyllabusDatas);
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult failInfo) {
        // Only a string failure content of "222" triggers logout through LogOutUtil; other
        // failures change nothing here.
        if (failInfo.getContent() instanceof String) {
            String errorCode = (String) failInfo.getContent();
            if ("222".equals(errorCode)) {
                LogOutUtil.logOut(context);
            }
        }
    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> responseModelClz, DBCtrl ctrl, DBAccessResult result) {

    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> responseModelClz, DBCtrl ctrl, DBAccessResult result) {

    }

    /**
     * The method reads only isSucceed: the overlay is hidden here when it is false, and hasCache
     * is ignored.
     */
    @Override
    public void onPostExecute(String taskName, RequestModel request, boolean isSucceed, boolean hasCache) {
        // The third argument tells a cached delivery: only the network result hides the overlay,
        // whether or not it succeeded.
        if (!isSucceed) {
            hideDialogView();
        }
    }

    private void showDialogView() {
        // Resets the overlay before showing it; making the overlay clickable lets it consume
        // touches so the list below can't be tapped while loading.
        hideDialogView();
        if (!isHideRequestDialog && loading != null) {
            GifView gifView = loading.findViewById(R.id.gv_center_loading);
            gifView.setMovieResource(R.raw.gv_loadanimation);
            loading.setClickable(true);
            loading.setVisibility(View.VISIBLE);
        }

    }

    private void hideDialogView() {
        if (!isHideRequestDialog && loading != null) {
            loading.setClickable(false);
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the adapter on every call: order is 0 at the full tree and 1 once drilled down. If
     * the constructor throws, mAdapter keeps its previous value.
     */
    public void setAdapter(List<RespSyllabusModel> list) {
        int order = hierarchy_Key == 0 ? 0 : 1;
        try {
            mAdapter = new SyllabusTreeNewAdapter<>(syllabusTree, context, list, order);
            syllabusTree.setAdapter(mAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Each click first adds child rows for the clicked payload, then returns early for leaves
        // with nothing to show, and otherwise may drill down.
        mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                List<RespSyllabusCourseModel> list = new ArrayList<>();

                if (node.getObject() instanceof RespSyllabusModel) {
                    Log.d("11111", "11111");
                    // For a syllabus row, its course list is turned into nodes and passed in
                    // reverse order to addExtraListNode at the clicked position; list stays in
                    // scope for the leaf checks below.
                    list = ((RespSyllabusModel) node.getObject()).getCourseServerList();
                    if (null != list && list.size() >= 1) {
                        try {
                            List<Node<RespSyllabusCourseModel>> nodes = TreeHelper.getSortedNodes(list, 0, 2);
                            List<Node<RespSyllabusCourseModel>> list1 = new ArrayList<>();
                            for (int i = nodes.size() - 1; i >= 0; i--) {
                                list1.add(nodes.get(i));
                            }
                            mAdapter.addExtraListNode(position, list1);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }


                    }
                }

                List<RespSyllabusCourseKnowledge> knowledgelist = new ArrayList<>();
                if (node.getObject() instanceof RespSyllabusCourseModel) {
                    Log.d("22222", "22222");
                    knowledgelist = ((RespSyllabusCourseModel) node.getObject()).getKnowledgeList();
                    if (knowledgelist == null) {
                        knowledgelist = new ArrayList<>();
                    }
                    if (knowledgelist != null && knowledgelist.size() > 0) {
                        // Knowledge items are added one by one, but this is skipped when the node
                        // already has exactly as many children as there are items, so repeated
                        // clicks don't add them again.
                        if (node.getChildren() == null || node.getChildren().size() != knowledgelist.size()) {
                            for (int i = 0; i < knowledgelist.size(); i++) {
                                RespSyllabusCourseKnowledge model = knowledgelist.get(i);
                                mAdapter.addExtraNode(position, model.getName(), model);
                            }
                        }
                    }
                }
                if (node.getObject() instanceof RespSyllabusModel) {
                    Log.d("33333", "33333");
                    if (node.isLeaf()) {
                        if (list == null || list.size() == 0) {
                            Log.d("44", "44");
                            return;
                        }
                    }
                } else if (node.getObject() instanceof RespSyllabusCourseModel) {
                    Log.d("55555", "55555");
                    if (node.isLeaf()) {
                        if (knowledgelist.size() == 0) {
                            Log.d("66", "66");
                            return;
                        }
                    }
                }
                else if (node.getObject() instanceof RespSyllabusCourseKnowledge) {
                    Log.d("77777", "77777");
                    RespSyllabusCourseKnowledge resp = (RespSyllabusCourseKnowledge) node.getObject();
                    if (node.isLeaf()) {
                        Log.d("123", "123");
                        if (resp.isListening()) {
                            callBack.playViedo(resp.getCourseResourcePath(),resp.getName());
                        }
                        return;
                    }
                } else {
                    Log.d("88888", "88888");
                    if (node.isLeaf()) {
                        Log.d("99", "99");
                        return;
                    }
                }

                // At depth 0, a level-1 node drills down and a parentless clicked node is
                // remembered for upThreeLevel; deeper levels drill on level-2 nodes. For a leaf
                // that is not a syllabus, list is still the empty list created above, so the size
                // check returns instead of drilling.
                if (hierarchy_Key == 0) {
                    if (node.getParent() == null) {
                        selectNode = node;
                    }
                    if (node.getLevel() == 1) {
                        if (node.isLeaf()) {
                            if (list.size() == 0) {
                                return;
                            }
                        }
                        downThreeLevel(node);
                    }
                } else {
                    if (node.getLevel() == 2) {
                        if (node.isLeaf()) {
                            if (list.size() == 0) {
                                return;
                            }
                        }
                        downThreeLevel(node);
                    }

                }
            }
        });

    }

    /**
     * Pushes the current list, then shows the clicked node followed by each child and that child's
     * descendants in depth-first order. For example, node A with children B (holding C) and D
     * gives [A, B, C, D].
     */
    public void downThreeLevel(Node node) {
        hierarchy_Key = hierarchy_Key + 1;
        hierarchyStructure.put(hierarchy_Key, showCurrentSyllabusDatas);
        List downData = new ArrayList();
        queryDownOrUpThreeData(downData, node);
        List<Node> childs = node.getChildren();
        for (int i = 0; i < childs.size(); i++) {
            Node fBean = childs.get(i);
            queryDownOrUpThreeData(downData, fBean);
            addFileBean(downData, fBean);
        }
        showCurrentSyllabusDatas = downData;
        setAdapter(downData);
        LogUtil.e("hierarchyStructure", "hierarchy_Key==" + hierarchy_Key + "  hierarchyStructure.size==" + hierarchyStructure.size());
    }

    // 递归添加下三层数据
    public void addFileBean(List bean, Node Bean) {
        if (Bean.isLeaf())
            return;
        else {
            for (int i = 0; i < Bean.getChildren().size(); i++) {
                Node fBean = (Node) Bean.getChildren().get(i);
                queryDownOrUpThreeData(bean, fBean);
                addFileBean(bean, fBean);
            }
        }
    }

    // 添加节点的数据到列表
    public void queryDownOrUpThreeData(List downData, Node fBean) {
        downData.add(fBean.getObject());
    }

    /**
     * Clears the loading flag on the first visible row and steps depth down by one, never below 0.
     * At 0 it restores the full list, empties the stack and re-expands selectNode. Otherwise it
     * reloads the list saved at key depth+1: from depth 2, it reloads entry 2, the list shown at
     * depth 1.
     */
    public void upThreeLevel() {
        Node node = (Node) mAdapter.getItem(0);
        if (node.getObject() instanceof RespSyllabusModel) {
            ((RespSyllabusModel) node.getObject()).setLoadingRespSyllabusCourseModel(false);
        }
        if (hierarchy_Key != 0) {
            hierarchy_Key = hierarchy_Key - 1;
        } else {
            hierarchy_Key = 0;
        }
        if (hierarchy_Key == 0) {
            setAdapter(allSyllabusDatas);
            hierarchyStructure.clear();
            recover(allSyllabusDatas);
            mAdapter.parentExpand(selectNode);
        } else {
            showCurrentSyllabusDatas = hierarchyStructure.get(hierarchy_Key + 1);
            setAdapter(showCurrentSyllabusDatas);
            recover(allSyllabusDatas);
            mAdapter.upThreeLevelExpand(0);
        }
        LogUtil.e("hierarchyStructure", "hierarchy_Key==" + hierarchy_Key + "  hierarchyStructure.size==" + hierarchyStructure.size());
    }

    /**
     * Clears the loading flag on every syllabus model in the given list; both branches of
     * upThreeLevel pass the full list.
     */
    private void recover(List list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof RespSyllabusModel) {
                ((RespSyllabusModel) list.get(i)).setLoadingRespSyllabusCourseModel(false);
            }
        }
    }

    /**
     * Returns true when the first row shown differs by id from the first node TreeHelper builds
     * from the full list; if that build throws, it returns false.
     */
    public boolean isShowArrows() {
        Node node = (Node) mAdapter.getItem(0);
        try {
            List<Node<RespSyllabusModel>> nodes = TreeHelper.getSortedNodes(allSyllabusDatas, 1, 2);
            if (node.getId() != nodes.get(0).getId()) {
                return true;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the field itself rather than a copy, so callers that change it change the tree data.
     */
    public List getAllSyllabusDatas() {
        return allSyllabusDatas;
    }

    public void setHideRequestDialog(boolean hideRequestDialog) {
        isHideRequestDialog = hideRequestDialog;
    }
    public void setCallBack(FragmentCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * courseNode receives the first entry of each successful response; playViedo receives the
     * resource path and name of a knowledge leaf marked as listening.
     */
    public interface FragmentCallBack{
        void courseNode(RespSyllabusModel model);
        void playViedo(String path,String name);
    }
}
