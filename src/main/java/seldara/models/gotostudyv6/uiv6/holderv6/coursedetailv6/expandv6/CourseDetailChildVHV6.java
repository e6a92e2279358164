/*
 * Holds the widgets of one child row in the course detail expandable list, so binding code can
 * fill them without repeated lookups. The constructor first hands the row view to ChildViewHolder,
 * then initView resolves nine widgets by id and caches them in fields. Callers read the widgets
 * through the getters and record which group and child the row shows through the position setters.
 * Every setter only swaps a cached reference.
 */
package seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.gotostudyv6.uiv6.widgetv6.CCCircularProgressBar;

/**
 * 课程详情子节点
 */
public class CourseDetailChildVHV6 extends CourseDetailBaseChildViewHolderV6
{
    //-------------------------------------------------------------------------------------
    // 属性数据定义
    //-------------------------------------------------------------------------------------
    private int                     mGroupPosition             = -1;
    /**
     * Both indices start at -1, meaning not yet bound; only setGroupPosition and setChildPosition
     * change them, so readers must treat -1 as unset.
     */
    private int                     mChildPosition             = -1;
    //树形结构根节点
    private LinearLayout            mTreeNodeRootLlt;
    //树形结构节点类型 图片
    private ImageView               mNodeTypeImgView;
    //树形结构节点标题 已学习或待学习
    private ImageView               mNodeHasLearnedImgView;
    //树形结构节点标题
    private TextView                mNodeTitleTxtView;
    //父节点下拉或收缩标示
    private ImageView               mNodeArrowImgView;
    //操作区域
    private RelativeLayout          mOperationRlt;
    //多媒体文件下载进度条
    private CCCircularProgressBar   mDownloadProgressBar;
    //多媒体文件下载进度条覆盖
    private ImageView               mMultiMediaMaskImgView;
    //继续学习或参加考试按钮
    private TextView                mResumeStudyOrExamTxtViewBtn;
    //-------------------------------------------------------------------------------------
    // 业务方法定义
    //-------------------------------------------------------------------------------------

    /**
     * 构造器
     *
     * @param topView
     */
    public CourseDetailChildVHV6(View topView)
    {
        // Java requires the superclass constructor to run first; it stores the row view as the
        // holder's itemView before any widget lookup happens.
        super(topView);
        // initView searches only inside topView, so this must be the inflated row; an id absent
        // from that layout leaves its field null, and a widget of another type makes the cast
        // throw ClassCastException.
        this.initView(topView);
    }

    //初始化UI控件
    private void initView(View treeNodeBView)
    {
        //树形结构根节点
        this.mTreeNodeRootLlt = (LinearLayout) treeNodeBView.findViewById(R.id.treeNodeRootLlt);
        //树形结构节点类型 图片
        this.mNodeTypeImgView = (ImageView) treeNodeBView.findViewById(R.id.nodeTypeImgView);
        //树形结构节点标题 已学习或待学习
        this.mNodeHasLearnedImgView = (ImageView) treeNodeBView.findViewById(R.id.nodeHasLearnedImgView);
        //树形结构节点标题
        this.mNodeTitleTxtView = (TextView) treeNodeBView.findViewById(R.id.nodeTitleTxtView);
        //操作区域
        this.mOperationRlt = (RelativeLayout)treeNodeBView.findViewById(R.id.operationRlt);
        //继续学习或参加考试按钮
        this.mResumeStudyOrExamTxtViewBtn = (TextView)treeNodeBView.findViewById(R.id.resumeStudyOrExam);
        //多媒体文件下载进度条
        this.mDownloadProgressBar = (CCCircularProgressBar)treeNodeBView.findViewById(R.id.multiMediaDownloadProgress);
        //多媒体文件下载进度条覆盖
        this.mMultiMediaMaskImgView = (ImageView)treeNodeBView.findViewById(R.id.progressBarStatusMaskImgView);
        //父节点的展开或收缩箭头
        this.mNodeArrowImgView = (ImageView)treeNodeBView.findViewById(R.id.nodeArrowImgView);
    }

    //-------------------------------------------------------------------------------------
    // Getter,Setter方法定义
    //-------------------------------------------------------------------------------------

    public int getGroupPosition()
    {
        // Returns -1 until setGroupPosition has been called on this holder.
        return this.mGroupPosition;
    }

    public void setGroupPosition(int mGroupPosition)
    {
        this.mGroupPosition = mGroupPosition;
    }

    public int getChildPosition()
    {
        // Returns -1 until setChildPosition has been called; since RecyclerView reuses holders
        // across rows, the value is only as current as the last bind.
        return this.mChildPosition;
    }

    public void setChildPosition(int mChildPosition)
    {
        this.mChildPosition = mChildPosition;
    }

    public LinearLayout getTreeNodeRootLlt()
    {
        // Returns the view cached by initView, or whatever a setter stored later; it is null if
        // the layout had no treeNodeRootLlt.
        return this.mTreeNodeRootLlt;
    }

    public void setTreeNodeRootLlt(LinearLayout mTreeNodeRootLlt)
    {
        // Replaces only the cached reference; the row's view hierarchy is left untouched.
        this.mTreeNodeRootLlt = mTreeNodeRootLlt;
    }

    public ImageView getNodeTypeImgView()
    {
        return this.mNodeTypeImgView;
    }

    public void setNodeTypeImgView(ImageView mNodeTypeImgView)
    {
        this.mNodeTypeImgView = mNodeTypeImgView;
    }

    public ImageView getNodeHasLearnedImgView()
    {
        return this.mNodeHasLearnedImgView;
    }

    public void setNodeHasLearnedImgView(ImageView mNodeHasLearnedImgView)
    {
        this.mNodeHasLearnedImgView = mNodeHasLearnedImgView;
    }

    public TextView getNodeTitleTxtView()
    {
        return this.mNodeTitleTxtView;
    }

    public void setNodeTitleTxtView(TextView mNodeTitleTxtView)
    {
        this.mNodeTitleTxtView = mNodeTitleTxtView;
    }

    public RelativeLayout getOperationRlt() {
        return mOperationRlt;
    }

    public void setOperationRlt(RelativeLayout mOperationRlt) {
        this.mOperationRlt = mOperationRlt;
    }

    public TextView getResumeStudyOrExamTxtViewBtn() {
        return mResumeStudyOrExamTxtViewBtn;
    }

    public void setResumeStudyOrExamTxtViewBtn(TextView mResumeStudyOrExamTxtViewBtn) {
        this.mResumeStudyOrExamTxtViewBtn = mResumeStudyOrExamTxtViewBtn;
    }

    /**
     * Returns the widget found under multiMediaDownloadProgress, which the cast in initView
     * requires to be a CCCircularProgressBar.
     */
    public CCCircularProgressBar getDownloadProgressBar() {
        return mDownloadProgressBar;
    }

    public void setDownloadProgressBar(CCCircularProgressBar mDownloadProgressBar) {
        this.mDownloadProgressBar = mDownloadProgressBar;
    }

    /**
     * The mask is looked up under progressBarStatusMaskImgView, a separate id from the progress
     * bar itself.
     */
    public ImageView getMultiMediaMaskImgView() {
        return mMultiMediaMaskImgView;
    }

    public void setMultiMediaMaskImgView(ImageView mMultiMediaMaskImgView) {
        this.mMultiMediaMaskImgView = mMultiMediaMaskImgView;
    }

    /**
     * The child row caches nodeArrowImgView too, so it resolves the same nine ids as
     * CourseDetailGroupVHV6.
     */
    public ImageView getNodeArrowImgView() {
        return mNodeArrowImgView;
    }

    public void setNodeArrowImgView(ImageView mNodeArrowImgView) {
        this.mNodeArrowImgView = mNodeArrowImgView;
    }
}
