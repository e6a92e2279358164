/*
 * Holds the child views of one course-tree row, looked up once when the row is created. The binder
 * can then restyle the row on every bind without searching the layout again. The getters hand
 * those views to CourseGroupViewBinderV6. The setters replace only the stored references and leave
 * the layout unchanged. The holder also keeps a resume-status flag that the binder rewrites on
 * each bind.
 */
package seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.gotostudyv6.uiv6.widgetv6.CCCircularProgressBar;

import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class CourseGroupViewHolderV6 extends TreeViewBinder.ViewHolder {

    private TextView mNodeTitleTxtView;
    private TextView mResumeStudyOrExamTxtViewBtn;
    private ImageView mNodeTypeImgView;
    private ImageView mNodeHasLearnedImgView;
    private ImageView mMultiMediaMaskImgView;
    private ImageView mNodeArrowImgView;
    private LinearLayout mTreeNodeRootLlt;
    private RelativeLayout mOperationRlt;
    private CCCircularProgressBar mDownloadProgressBar;
    /**
     * Copy of the bound model's resume-study flag as of the last bind; false until a bind sets it.
     */
    private boolean mIsInResumeStatus = false;

    public CourseGroupViewHolderV6(View view) {
        super(view);
        initView(view);
    }

    /**
     * Each id must exist in the row layout the binder inflates. A missing id leaves its field
     * null, because findViewById returns null. A view of the wrong type throws ClassCastException,
     * which is caught, so that field and every later one stay null.
     */
    private void initView(View itemView) {
        try {
            mTreeNodeRootLlt = (LinearLayout) itemView.findViewById(R.id.treeNodeRootLlt);
            mNodeTypeImgView = (ImageView) itemView.findViewById(R.id.nodeTypeImgView);
            mNodeHasLearnedImgView = (ImageView) itemView.findViewById(R.id.nodeHasLearnedImgView);
            mNodeTitleTxtView = (TextView) itemView.findViewById(R.id.nodeTitleTxtView);
            mOperationRlt = (RelativeLayout) itemView.findViewById(R.id.operationRlt);
            mResumeStudyOrExamTxtViewBtn = (TextView) itemView.findViewById(R.id.resumeStudyOrExam);
            // The progress view must be a CCCircularProgressBar in the layout, or the cast fails.
            mDownloadProgressBar = (CCCircularProgressBar) itemView.findViewById(R.id.multiMediaDownloadProgress);
            mMultiMediaMaskImgView = (ImageView) itemView.findViewById(R.id.progressBarStatusMaskImgView);
            mNodeArrowImgView = (ImageView) itemView.findViewById(R.id.nodeArrowImgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LinearLayout getTreeNodeRootLlt() {
        return mTreeNodeRootLlt;
    }

    /**
     * Swapping the reference does not move the view in the layout; the binder then styles and
     * attaches listeners to the new view instead.
     */
    public void setTreeNodeRootLlt(LinearLayout treeNodeRootLlt) {
        this.mTreeNodeRootLlt = treeNodeRootLlt;
    }

    public ImageView getNodeTypeImgView() {
        return mNodeTypeImgView;
    }

    public void setNodeTypeImgView(ImageView nodeTypeImgView) {
        this.mNodeTypeImgView = nodeTypeImgView;
    }

    public ImageView getNodeHasLearnedImgView() {
        return mNodeHasLearnedImgView;
    }

    public void setNodeHasLearnedImgView(ImageView nodeHasLearnedImgView) {
        this.mNodeHasLearnedImgView = nodeHasLearnedImgView;
    }

    public TextView getNodeTitleTxtView() {
        return mNodeTitleTxtView;
    }

    public void setNodeTitleTxtView(TextView nodeTitleTxtView) {
        this.mNodeTitleTxtView = nodeTitleTxtView;
    }

    public RelativeLayout getOperationRlt() {
        return mOperationRlt;
    }

    public void setOperationRlt(RelativeLayout operationRlt) {
        this.mOperationRlt = operationRlt;
    }

    public TextView getResumeStudyOrExamTxtViewBtn() {
        return mResumeStudyOrExamTxtViewBtn;
    }

    public void setResumeStudyOrExamTxtViewBtn(TextView resumeStudyOrExamTxtViewBtn) {
        this.mResumeStudyOrExamTxtViewBtn = resumeStudyOrExamTxtViewBtn;
    }

    public CCCircularProgressBar getDownloadProgressBar() {
        return mDownloadProgressBar;
    }

    public void setDownloadProgressBar(CCCircularProgressBar downloadProgressBar) {
        this.mDownloadProgressBar = downloadProgressBar;
    }

    public ImageView getMultiMediaMaskImgView() {
        return mMultiMediaMaskImgView;
    }

    public void setMultiMediaMaskImgView(ImageView multiMediaMaskImgView) {
        this.mMultiMediaMaskImgView = multiMediaMaskImgView;
    }

    public ImageView getNodeArrowImgView() {
        return mNodeArrowImgView;
    }

    public void setNodeArrowImgView(ImageView nodeArrowImgView) {
        this.mNodeArrowImgView = nodeArrowImgView;
    }

    public boolean isIsInResumeStatus() {
        return mIsInResumeStatus;
    }

    /**
     * Set by the binder on every bind, so the value always reflects the model currently shown in
     * this row.
     */
    public void setIsInResumeStatus(boolean isInResumeStatus) {
        this.mIsInResumeStatus = isInResumeStatus;
    }
}
