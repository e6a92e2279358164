/*
 * Loads a course tree from the server for one product and shows it as a two-level expandable tree.
 * When the activity is created, the fragment builds an empty TreeViewAdapter and sends the
 * request. A successful response is cached in a static field and flattened: the children of every
 * top-level structure become the page's root items and inherit the structure's type where their
 * own is not positive. Each root item becomes a tree node with its direct children, and deeper
 * levels are built from the model only when a node is expanded. The host must set the product id
 * before onActivityCreated, and it can register a callback that receives the course-added flag and
 * the account id.
 */
package seldara.models.gotostudyv6.uiv6.fragmentv6.coursedetailv6;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailReqModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailStructureRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailTreeRespModelV6;
import seldara.models.gotostudyv6.datav6.simulate.coursedetail.TreeDir;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6.CourseChildViewBinderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6.CourseChildViewHolderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6.CourseGroupViewBinderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6.CourseGroupViewHolderV6;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class CourseDetailTreeViewFragmentV6 extends CourseDetailBaseFragment {

    private String TAG = "CourseDetailTreeViewFragmentV6";

    /**
     * The flattened root items the tree is built from; filled by a response, onRefreshView or the
     * setter. When it is null, an empty tree is shown.
     */
    private List<BaseResponseModelV6> mPageDataList;      //该页面的数据
    private TreeViewAdapter mAdapter;
    private OnChildEventCallback mOnChildEventCallback;     //回调
    private OnGroupEventCallback mOnGroupEventCallback;     //回调
    /**
     * Sent as the request's account item id, so it must be set before onActivityCreated fires the
     * request.
     */
    private long mProductId;
    /**
     * Stays 1 until a successful response overwrites it with the server's value.
     */
    private int mIsAdd = 1;
    private IOnCallbackListener mIOnCallbackListener;

    /**
     * Static, so every instance shares it and it outlives this fragment; it holds the last
     * successful response from any instance.
     */
    public static LearnDetailTreeRespModelV6 treeRespModelV6;   //缓存树

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created before the request goes out, so a response has an adapter to
        // refresh.
        initAdapter();

        onReqCourseTreeList();
    }

    private void onReqCourseTreeList() {
        try {
            //默认参数
            OptionalRequestParams mOptionalReqParams = new OptionalRequestParams();   //请求附加数据
            mOptionalReqParams
                    .setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);           // access interface mode是表单提交模式
            mOptionalReqParams.setKeyOfJsonData("data");                 // the key of json data中JSON格式数据
            mOptionalReqParams.setSecurityConfig(
                    SecurityConfig.newInstance(0)); // 提交数据的加密解密模式
            mOptionalReqParams.setTimeoutValues(
                    new int[]{-1, 8000});                // (缓存过期, 网络超时)时间

            //专用参数
            LearnDetailReqModelV6 requestModel = new LearnDetailReqModelV6();
            // Only the product id and the stored user token vary here; the account id is fixed at
            // 0.
            requestModel.setAccountId(0L);
            requestModel.setAccountItemId(getProductId());
            requestModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

            // The endpoint is the server base string resource followed by the study-detail path
            // resource.
            Object o = RequestWrapper
                    .newInstance(getActivity().getResources().getString(R.string.Url_Server) +
                            getActivity().getResources().getString(R.string.StudyDetail_Course), requestModel, mOptionalReqParams);
            // This fragment is passed as the receiver, so the result comes back through
            // onResponseSucceed or onResponseFailed, with the body parsed as
            // LearnDetailTreeRespModelV6.
            BaseApplication.sendRequest(this, (RequestWrapper) o,
                    ResponseWrapper.newInstance(
                            LearnDetailTreeRespModelV6.class, null, null));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseSucceed(RequestModel request,
                                  ResponseModel response, boolean fromCache) {
        super.onResponseSucceed(request, response, fromCache);

        try{
            // Requests of other types are left to the base class.
            if (request instanceof LearnDetailReqModelV6) {
                // Cached before processing, so the cache keeps the response even if processing
                // then fails.
                treeRespModelV6 = (LearnDetailTreeRespModelV6)response;
                onProcessCourseDetailTreeResp((LearnDetailTreeRespModelV6)response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseFailed(RequestModel arg0, AccessResult arg1) {
        // On failure the tree keeps whatever it showed before; nothing here clears it or retries.
        super.onResponseFailed(arg0, arg1);
    }

    @Override
    protected void initView(View convertView) {
        // The base sets mRecyclerView and a layout manager; this replaces the layout manager with
        // another vertical one.
        super.initView(convertView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Both callbacks are created here because initAdapter, which runs later in
        // onActivityCreated, hands them to the binders; if they were created later, the binders
        // would receive null.
        mOnGroupEventCallback = new OnGroupEventCallback();
        mOnChildEventCallback = new OnChildEventCallback();
    }

    /**
     * Starts with an empty node list; content arrives later through refresh in
     * onUpdateFragmentContent.
     */
    private void initAdapter() {
        final List<TreeNode> dirs = new ArrayList<>();
        CourseChildViewBinderV6 mCourseChildViewBinderV6 =  new CourseChildViewBinderV6(getActivity(), mOnChildEventCallback);
        mCourseChildViewBinderV6.setIsShowLearnedOrNotFlag(false);
        CourseGroupViewBinderV6 mCourseGroupViewBinderV6 =  new CourseGroupViewBinderV6(getActivity(), mOnGroupEventCallback);
        mCourseGroupViewBinderV6.setIsShowLearnedOrNotFlag(false);
        mAdapter = new TreeViewAdapter(dirs, Arrays.asList(mCourseChildViewBinderV6, mCourseGroupViewBinderV6));
        mAdapter.setOnTreeNodeClickListener(new OnCourseTreeNodeClickListener());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateFragmentContent() {
        try{
            // Rebuilds every node from the models on each call, so expansion state from earlier
            // nodes is not carried over.
            if(mPageDataList != null) {
                mAdapter.refresh(onPackageRespModelToTreeNode(mPageDataList));
            } else {
                mAdapter.refresh(new ArrayList<TreeNode>());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRefreshView(List<BaseResponseModelV6> data) {
        try{
            // Replaces the data and redraws at once, unlike setPageDataList, which only stores the
            // list.
            mPageDataList = data;
            onUpdateFragmentContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the response. For example, two structures with 3 and 2 children produce 5 root
     * items, each marked as a root group item.
     */
    private void onProcessCourseDetailTreeResp(LearnDetailTreeRespModelV6 respModel) {
        try {
            List<BaseResponseModelV6> dataList = new ArrayList<>();

            //缓存课程是否已添加
            setIsAdd(respModel.getProductMap().getIsAdd());

            int size = respModel.getProductMap().getStructures().size();
            for(int i = 0; i < size; i++) {
                LearnDetailStructureRespModel model = respModel.getProductMap().getStructures().get(i);
                List<BaseResponseModelV6> childList = model.getChildList();

                for(int j = 0; j < childList.size(); j++) {
                    // A child whose type is 0 or below takes the parent's type: a child with type
                    // 0 under a structure of type 2 becomes type 2, while a child of type 3 keeps
                    // 3.
                    if(childList.get(j).getStructureType() <= 0) {
                        childList.get(j).setStructureType(model.getStructureType());
                    }

                    childList.get(j).setRootGroupItem(true);
                }

                dataList.addAll(childList);
            }

            mPageDataList= dataList;
            // The view is redrawn before the host is notified, so the tree is already updated when
            // the callbacks run.
            onUpdateFragmentContent();

            //回调
            if(mIOnCallbackListener != null) {
                // Called only when a host listener is set: first the added flag, then the account
                // id from the response's product map.
                mIOnCallbackListener.onUpdateIfCourseAdded(getIsAdd());
                mIOnCallbackListener.onSetAccountId(respModel.getProductMap().getAccountId());      //设置当前购买课程的AccountId
            }

        } catch (Exception e) {
            // Any missing map or list aborts here; mPageDataList and the shown tree keep their
            // previous values, but the added flag may already be updated.
            printLog(TAG, "------onProcessCourseDetailTreeResp---解析课程详情数据失败------");
            e.printStackTrace();
        }
    }

    private void printLog(String tag, String msg) {
        Log.e(tag, msg);
    }


    /**
     * Builds nodes for a list of models; if the build throws partway, the nodes made so far are
     * still returned.
     */
    public List<TreeNode> onPackageRespModelToTreeNode(List<BaseResponseModelV6> data) {
        List<TreeNode> treeNodes = new ArrayList<>();
        try{
            onPackageRespModelToTreeNode(data, treeNodes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return treeNodes;
    }

    /**
     * Used when a node is expanded: it returns nodes for the model's children, each carrying its
     * own children, so one expansion reveals two more levels.
     */
    public List<TreeNode> onPackageRespModelToTreeNode(BaseResponseModelV6 data) {
        List<TreeNode> treeNodes = new ArrayList<>();
        try{
            List<BaseResponseModelV6> childList = data.getChildList();

            // Only when both parent and child are structure models is the parent's courseServiceId
            // copied down, before the nodes are built.
            if(data instanceof LearnDetailStructureRespModel) {
                int size = childList.size();
                for(int i = 0; i < size; i++) {
                    if(childList.get(i) instanceof LearnDetailStructureRespModel) {
                        ((LearnDetailStructureRespModel)childList.get(i)).setCourseServiceId(((LearnDetailStructureRespModel)data).getCourseServiceId());
                    }
                }
            }

            onPackageRespModelToTreeNode(childList, treeNodes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return treeNodes;
    }

    /**
     * Adds one node per model, with its direct children as child nodes, to the caller's list. A
     * null child list throws, ends the loop and keeps only the nodes added before it.
     */
    private void onPackageRespModelToTreeNode(List<BaseResponseModelV6> dataList, List<TreeNode> treeNodes) {
        try{
            int size = dataList.size();
            for(int i = 0; i < size; i++) {
                BaseResponseModelV6 respModel = dataList.get(i);

                TreeNode<TreeDir> treeNode = new TreeNode(new TreeDir(respModel));   //构建树结构对象
                treeNodes.add(treeNode);

                //子节点
                List<BaseResponseModelV6> childList = respModel.getChildList();
                int subSize = childList.size();
                for(int j = 0; j < subSize; j++) {
                    // The same type inheritance as in the response processing, applied here to
                    // each level as it is built.
                    if(childList.get(j).getStructureType() <= 0) {
                        childList.get(j).setStructureType(respModel.getStructureType());
                    }

                    treeNode.addChild(new TreeNode<>(new TreeDir(childList.get(j))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<BaseResponseModelV6> getPageDataList() {
        return mPageDataList;
    }

    public void setPageDataList(List<BaseResponseModelV6> mPageDataList) {
        this.mPageDataList = mPageDataList;
    }

    public long getProductId() {
        return mProductId;
    }

    public void setProductId(long mProductId) {
        this.mProductId = mProductId;
    }

    public int getIsAdd() {
        return mIsAdd;
    }

    public void setIsAdd(int mIsAdd) {
        this.mIsAdd = mIsAdd;
    }

    public IOnCallbackListener getIOnCallbackListener() {
        return mIOnCallbackListener;
    }

    public void setIOnCallbackListener(IOnCallbackListener mIOnCallbackListener) {
        this.mIOnCallbackListener = mIOnCallbackListener;
    }

    private void onTreeLeafClick(BaseResponseModelV6 model) {

    }

    private void onTreeNodeClick(BaseResponseModelV6 model) {

    }

    private class OnCourseTreeNodeClickListener implements TreeViewAdapter.OnTreeNodeClickListener {

        @Override
        public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
            try {
                // Every node's content is a TreeDir that wraps the model it was built from.
                BaseResponseModelV6 model = (BaseResponseModelV6) ((TreeDir)node.getContent()).getModelData();

                if (node.isLeaf()) {
                    onTreeLeafClick(model);
                } else {
                    //延迟超过500毫秒才允许操作
                    long timeStamp = 0l;
                    try{
                        timeStamp = (long) holder.itemView.getTag();
                        if (System.currentTimeMillis() - timeStamp < 500) {
                            return true;
                        }

                    } catch (Exception e) {
                        holder.itemView.setTag(System.currentTimeMillis());
                    }
                    // Records this accepted click as the new reference time.
                    holder.itemView.setTag(System.currentTimeMillis());

                    //节点点击回调
                    onTreeNodeClick(model);

                    //展开树
                    boolean isExpand = !node.isExpand();

                    if(isExpand) {
                        // The children are rebuilt from the model on every expansion and replace
                        // the previous ones, so the shown subtree always matches the current model
                        // data.
                        node.setChildList(new ArrayList<TreeNode>());
                        List<TreeNode> treeNodes = onPackageRespModelToTreeNode(model);
                        if(treeNodes != null && treeNodes.size() > 0) {
                            int size = treeNodes.size();
                            for(int i = 0; i < size; i++) {
                                node.addChild(treeNodes.get(i));
                            }

                            // Only this row is notified, and only when at least one child node was
                            // built.
                            mAdapter.notifyItemChanged(holder.getLayoutPosition());
                        }
                    }

                    //处理右箭头状态
                    ImageView mNodeArrowImgView = null;
                    // Only these two holder types expose an arrow; for any other holder, the icon
                    // is left untouched.
                    if(holder instanceof CourseGroupViewHolderV6) {
                        mNodeArrowImgView = ((CourseGroupViewHolderV6)holder).getNodeArrowImgView();
                    } else if(holder instanceof CourseChildViewHolderV6) {
                        mNodeArrowImgView = ((CourseChildViewHolderV6)holder).getNodeArrowImgView();
                    }

                    if(mNodeArrowImgView != null) {
                        if(isExpand) {
                            mNodeArrowImgView.setImageResource(R.drawable.groupright_press);
                        } else {
                            mNodeArrowImgView.setImageResource(R.drawable.groupright_normall);
                        }
                    }
                }

            } catch(Exception e) {
                e.printStackTrace();
            }
            // Accepted clicks, and ones that threw, return false; only debounced clicks return
            // true.
            return false;
        }
    }

    /**
     * Handed to the group binder in initAdapter; of its methods, only onResumeExam and
     * onDownloadMedia do anything, and they only log.
     */
    private class OnGroupEventCallback implements CourseGroupViewBinderV6.IEventCallback {

        @Override
        public void onPlayMedia(String sourceUrl, long structureId, long courseServiceId, long contentId, String structureName, String parentName, int structureType) {
        }

        @Override
        public void onPlayMedia(String sourceUrl, long structureId, long courseServiceId, long contentId, String structureName, String parentName, int structureType, int contentType) {
        }

        @Override
        public void onPlayPdf(long structureId, long courseServiceId, long contentId, String sourceUrl, String structureName) {

        }

        @Override
        public void onStartExam(long paperId, String paperName, long structureId, long accountId, long courseServiceId, long productId, long productStructureId, String resourceUrl, int paperState, int status, int useTime, BaseResponseModelV6 model) {
        }

        @Override
        public void onResumeExam() {
            printLog(TAG, "------OnGroupEventCallback.onResumeExam------");
        }

        @Override
        public void onOpenExamListPage(long paperId, String paperName, long structureId, long accountId, long courseServiceId, long productId, long productStructureId, String resourceUrl, int paperState, int status, int useTime, BaseResponseModelV6 model) {

        }

        @Override
        public void onHighlightClickedItem(int groupPosition, int childPosition) {
        }

        @Override
        public void onDownloadMedia(String url, long structureId, long contentId, String name, String type) {
            printLog(TAG, "------OnGroupEventCallback.onDownloadMedia------");
        }
    }

    /**
     * Handed to the child binder in initAdapter; none of its methods act on the events.
     */
    private class OnChildEventCallback implements CourseChildViewBinderV6.IEventCallback {
        @Override
        public void onPlayMedia(String sourceUrl, long structureId, long courseServiceId, long contentId, String structureName, String parentName, int structureType) {

        }

        @Override
        public void onPlayMedia(String sourceUrl, long structureId, long courseServiceId, long contentId, String structureName, String parentName, int structureType, int contentType) {
        }

        @Override
        public void onPlayPdf(long structureId, long courseServiceId, long contentId, String sourceUrl, String structureName) {

        }

        @Override
        public void onStartExam(long paperId, String paperName, long structureId, long accountId, long courseServiceId, long productId, long productStructureId, String resourceUrl, int paperState, int status, int useTime, BaseResponseModelV6 model) {

        }

        @Override
        public void onResumeExam() {
        }

        @Override
        public void onOpenExamListPage(long paperId, String paperName, long structureId, long accountId, long courseServiceId, long productId, long productStructureId, String resourceUrl, int paperState, int status, int useTime, BaseResponseModelV6 model) {

        }

        @Override
        public void onHighlightClickedItem(int groupPosition, int childPosition) {
        }

        @Override
        public void onDownloadMedia(String url, long structureId, long contentId, String name, String type) {
        }

    }

    /**
     * Set by the host and called after each successfully processed tree response.
     */
    public static interface IOnCallbackListener {

        public void onSetAccountId(long accountId);

        public void onUpdateIfCourseAdded(int isLearn);
    }
}
