/*
 * Caches the child views of one tree row, found by id once when the holder is created. It exposes
 * them through getters and setters to CourseChildViewBinderV6, which reconfigures them on every
 * bind. It also stores a resume flag that the binder sets from the bound model each time.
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

public class CourseChildViewHolderV6 extends TreeViewBinder.ViewHolder {
    /**
     * Every view field starts null and stays null if its id is missing from the layout, since
     * findViewById returns null then.
     */
    private LinearLayout mTreeNodeRootLlt = null;
    private ImageView mNodeTypeImgView = null;
    private ImageView mNodeHasLearnedImgView = null;
    private TextView mNodeTitleTxtView = null;
    private RelativeLayout mOperationRlt = null;
    private TextView mResumeStudyOrExamTxtViewBtn = null;
    private CCCircularProgressBar mDownloadProgressBar = null;
    private ImageView mMultiMediaMaskImgView = null;
    private ImageView mNodeArrowImgView = null;

    /**
     * Copy of the bound model's resume status. It is rewritten on every bind, so it describes the
     * last model shown in this row.
     */
    private boolean mIsInResumeStatus = false;

    public CourseChildViewHolderV6(View view) {
        super(view);
        // Lookups run once here; every later bind reuses these cached references.
        initView(view);
    }

    private void initView(View view) {
        // A view whose class differs from its cast throws ClassCastException, which is printed.
        // The fields after the failing lookup then stay null.
        try {
            mTreeNodeRootLlt = (LinearLayout) view.findViewById(R.id.treeNodeRootLlt);
            mNodeTypeImgView = (ImageView) view.findViewById(R.id.nodeTypeImgView);
            mNodeHasLearnedImgView = (ImageView) view.findViewById(R.id.nodeHasLearnedImgView);
            mNodeTitleTxtView = (TextView) view.findViewById(R.id.nodeTitleTxtView);
            mOperationRlt = (RelativeLayout) view.findViewById(R.id.operationRlt);
            // The id resumeStudyOrExam differs from the field name; the binder only ever hides
            // this view.
            mResumeStudyOrExamTxtViewBtn = (TextView) view.findViewById(R.id.resumeStudyOrExam);

            // This id must hold a CCCircularProgressBar for the cast to succeed; the binder hides
            // it and the mask image on every bind.
            mDownloadProgressBar = (CCCircularProgressBar) view.findViewById(R.id.multiMediaDownloadProgress);
            mMultiMediaMaskImgView = (ImageView) view.findViewById(R.id.progressBarStatusMaskImgView);


            mNodeArrowImgView = (ImageView) view.findViewById(R.id.nodeArrowImgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LinearLayout getTreeNodeRootLlt() {
        return mTreeNodeRootLlt;
    }

    /**
     * Setters replace a cached reference. The binder reads views through the getters on each bind,
     * so a replaced view is used from the next bind on.
     */
    public void setTreeNodeRootLlt(LinearLayout mTreeNodeRootLlt) {
        this.mTreeNodeRootLlt = mTreeNodeRootLlt;
    }

    public ImageView getNodeTypeImgView() {
        return mNodeTypeImgView;
    }

    public void setNodeTypeImgView(ImageView mNodeTypeImgView) {
        this.mNodeTypeImgView = mNodeTypeImgView;
    }

    public ImageView getNodeHasLearnedImgView() {
        return mNodeHasLearnedImgView;
    }

    public void setNodeHasLearnedImgView(ImageView mNodeHasLearnedImgView) {
        this.mNodeHasLearnedImgView = mNodeHasLearnedImgView;
    }

    public TextView getNodeTitleTxtView() {
        return mNodeTitleTxtView;
    }

    public void setNodeTitleTxtView(TextView mNodeTitleTxtView) {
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

    public CCCircularProgressBar getDownloadProgressBar() {
        return mDownloadProgressBar;
    }

    public void setDownloadProgressBar(CCCircularProgressBar mDownloadProgressBar) {
        this.mDownloadProgressBar = mDownloadProgressBar;
    }

    public ImageView getMultiMediaMaskImgView() {
        return mMultiMediaMaskImgView;
    }

    public void setMultiMediaMaskImgView(ImageView mMultiMediaMaskImgView) {
        this.mMultiMediaMaskImgView = mMultiMediaMaskImgView;
    }

    public ImageView getNodeArrowImgView() {
        return mNodeArrowImgView;
    }

    public void setNodeArrowImgView(ImageView mNodeArrowImgView) {
        this.mNodeArrowImgView = mNodeArrowImgView;
    }

    public boolean isIsInResumeStatus() {
        return mIsInResumeStatus;
    }

    public void setIsInResumeStatus(boolean mIsInResumeStatus) {
        this.mIsInResumeStatus = mIsInResumeStatus;
    }

}
