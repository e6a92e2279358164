/*
 * Binds each row of a course-detail tree to a cached holder. It picks indentation, icons, colours
 * and click actions from the concrete type of the model wrapped in the node's TreeDir content.
 * bindView computes the indent and unwraps the model, then onBindDataToView resets the optional
 * views and branches on exam, course or structure models and on their structure type. Click
 * listeners made during binding call onSetHighlightItemViewInfo, which moves the in-resume marker
 * from model to model and records the previous and current positions. They then pass both
 * positions and the item's identifiers to the host's IEventCallback. The highlight state lives in
 * this one binder instance, so all rows bound through it share it.
 */
package seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.taltaren.R;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailCourseServerRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailExamServerRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailStructureRespModel;
import seldara.models.gotostudyv6.datav6.simulate.coursedetail.TreeDir;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class CourseChildViewBinderV6 extends TreeViewBinder<CourseChildViewHolderV6> {

    /**
     * Gates the studied mark. onBindDataToView hides the mark first, and only the branches under
     * this flag make it visible again, so when false the mark never shows. Defaults to true.
     */
    private boolean mIsShowLearnedOrNotFlag = true;
    private Context mContext = null;
    private IEventCallback mIEventCallback = null;

    /**
     * The model most recently flagged as in-resume through this binder. Each new highlight clears
     * this model's flag before flagging the next one.
     */
    private BaseResponseModelV6 mClickedItemModel;
    /**
     * Previous and current highlighted row positions. They shift on each highlight, are passed to
     * onHighlightClickedItem, and both start at 0.
     */
    private int mPrevHighlightPos = 0;
    private int mNowHighlightPos = 0;

    /**
     * The context supplies resources on every bind, for the dp conversion and the colours. A null
     * context makes bindView throw inside its try block and leaves the row unbound. A null handler
     * means clicks only update the highlight state.
     */
    public CourseChildViewBinderV6(Context context, IEventCallback handler) {
        this.mContext = context;
        this.mIEventCallback = handler;
    }

    @Override
    public CourseChildViewHolderV6 provideViewHolder(View view) {
        return new CourseChildViewHolderV6(view);
    }

    @Override
    public void bindView(CourseChildViewHolderV6 viewHolder, int position, TreeNode treeNode) {
        try{
            final int paddingDp = 20;
            // 为每个item设置左边距
            int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,mContext.getResources().getDisplayMetrics());
            // Left padding grows by one step per tree level, plus 10 px. At 20 dp and density 2.0,
            // paddingPx is 40, so height 0 gives 40*1+10 = 50 px and height 2 gives 40*3+10 = 130
            // px. Right padding stays at 40 px.
            viewHolder.itemView.setPadding(paddingPx * (treeNode.getHeight() + 1) + 10, 0, paddingPx, 0);
            TreeDir treeDir = (TreeDir) treeNode.getContent();
            BaseResponseModelV6 baseResponseModelV6 = (BaseResponseModelV6)treeDir.getModelData();
            // position is the adapter position at bind time. It is used only when the model is
            // already in resume status while binding; clicks read the holder's current position
            // instead.
            onBindDataToView(viewHolder,baseResponseModelV6,treeNode.isExpand(),position);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holders are recycled, so each call first hides every optional view and then turns on only
     * what the model's type needs. Title text, colour and listener are written only in the
     * branches that set them.
     */
    private void onBindDataToView(CourseChildViewHolderV6 viewHolder, final BaseResponseModelV6 modelV6,boolean isExpandFlag,int position) {
        try {
            // Reset step: without it, a reused holder would keep the arrow, type icon, studied
            // mark or progress views of the row it showed before.
            viewHolder.getOperationRlt().setVisibility(View.GONE);
            viewHolder.getDownloadProgressBar().setVisibility(View.GONE);
            viewHolder.getMultiMediaMaskImgView().setVisibility(View.GONE);
            viewHolder.getNodeArrowImgView().setVisibility(View.GONE);
            viewHolder.getNodeHasLearnedImgView().setVisibility(View.GONE);
            viewHolder.getNodeTypeImgView().setVisibility(View.GONE);
            viewHolder.getResumeStudyOrExamTxtViewBtn().setVisibility(View.GONE);
            // Top-level group rows get the f6f6f6 background, all other rows white; both are set
            // so a recycled row cannot keep the other colour.
            if(modelV6.isRootGroupItem()){
                viewHolder.getTreeNodeRootLlt().setBackgroundResource(R.color.color_f6f6f6);
            }else{
                viewHolder.getTreeNodeRootLlt().setBackgroundResource(R.color.color_ffffff);
            }
            // Copies the model's resume flag onto the holder at bind time, overwriting the value
            // from the row's previous use.
            if(modelV6.isInResumeStudyStatus()){
                viewHolder.setIsInResumeStatus(true);
            }else{
                viewHolder.setIsInResumeStatus(false);
            }
            // Exam models are drawn only when their structure type is 2. In resume status the
            // title uses the f9a94F accent colour and the selected exam icon; otherwise it uses
            // 505050 and the unselected icon.
            if(modelV6 instanceof LearnDetailExamServerRespModel){
                final LearnDetailExamServerRespModel examServerRespModel = (LearnDetailExamServerRespModel)modelV6;
                if(examServerRespModel.getStructureType() == 2){
                    viewHolder.getNodeTitleTxtView().setText(examServerRespModel.getExamName());
                    viewHolder.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    if(modelV6.isInResumeStudyStatus()){
                        // Binding a row that is already in resume status registers it again as the
                        // highlighted model and shifts the stored positions. For example, binding
                        // row 9 while now is 4 gives prev 4 and now 9; no callback fires here.
                        onSetHighlightItemViewInfo(modelV6,position);
                        viewHolder.getNodeHasLearnedImgView().setImageResource(R.drawable.course_has_learned_checked);
                        viewHolder.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_f9a94F));
                        viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_exam_selected);
                    }else{
                        viewHolder.getNodeHasLearnedImgView().setImageResource(R.drawable.course_has_learned_checked);
                        viewHolder.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                        viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_exam_unselected);
                    }
                    viewHolder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                    // A studyStatus of 1 hides the studied mark with GONE, which collapses its
                    // space; any other value shows it.
                    if(isShowLearnedOrNotFlag()){
                        if(examServerRespModel.getStudyStatus() == 1){
                            viewHolder.getNodeHasLearnedImgView().setVisibility(View.GONE);
                        }else{
                            viewHolder.getNodeHasLearnedImgView().setVisibility(View.VISIBLE);
                        }
                    }
                    // setOnClickListener replaces whatever listener the recycled root had. The
                    // position is read from the holder when clicked.
                    viewHolder.getTreeNodeRootLlt().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The highlight is updated before the callback, so
                            // onHighlightClickedItem gets the new pair. Clicking row 7 while row 3
                            // was highlighted sends (3, 7).
                            onSetHighlightItemViewInfo(modelV6,viewHolder.getAdapterPosition());
                            if(mIEventCallback != null){
                                mIEventCallback.onHighlightClickedItem(mPrevHighlightPos,mNowHighlightPos);
                                // Arguments fill the interface by position. The exam structure id
                                // lands in topStructId and the exam id in specialStructId, while
                                // knowledgeId, examStructId and resourceId get 0L.
                                mIEventCallback.onOpenExamListPage(examServerRespModel.getRootServerStructureId(),examServerRespModel.getExamName(),examServerRespModel.getExamSturctureId(),examServerRespModel.getExamId(),0L,0L,0L,examServerRespModel.getComprehensiveFlag(),examServerRespModel.getExamIsmultiple(),examServerRespModel.getExamIsmultipleOther(),examServerRespModel.getExamStatus(),examServerRespModel);
                            }
                        }
                    });
                }
            }else if(modelV6 instanceof LearnDetailCourseServerRespModel){
                // Course models show as headers. The operation area and arrow are shown, the
                // studied mark is hidden, and the arrow image follows the expand state that
                // bindView read from the tree node.
                LearnDetailCourseServerRespModel serverRespModel = (LearnDetailCourseServerRespModel)modelV6;
                viewHolder.getNodeTitleTxtView().setText(serverRespModel.getCourseName());
                viewHolder.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                viewHolder.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                viewHolder.getNodeHasLearnedImgView().setVisibility(View.GONE);
                viewHolder.getOperationRlt().setVisibility(View.VISIBLE);
                viewHolder.getNodeArrowImgView().setVisibility(View.VISIBLE);
                if (isExpandFlag) {
                    viewHolder.getNodeArrowImgView().setImageResource(R.drawable.course_expanded);
                } else {
                    viewHolder.getNodeArrowImgView().setImageResource(R.drawable.course_collapsed);
                }
            }else if(modelV6 instanceof LearnDetailStructureRespModel){
                // Final because the click listeners below read its identifiers when the row is
                // tapped, after this method has returned.
                final LearnDetailStructureRespModel serverRespModel = (LearnDetailStructureRespModel)modelV6;
                viewHolder.getNodeTitleTxtView().setText(serverRespModel.getStructureName());
                viewHolder.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                // Unlike the exam branch, a studied structure row uses INVISIBLE, which keeps the
                // mark's space in the layout.
                if(isShowLearnedOrNotFlag()){
                    if(serverRespModel.getStudyStatus() == 1){
                        viewHolder.getNodeHasLearnedImgView().setVisibility(View.INVISIBLE);
                    }else{
                        viewHolder.getNodeHasLearnedImgView().setVisibility(View.VISIBLE);
                    }
                }
                // Structure type picks the row kind: 1 is a file-backed item, 2 an exam, 3 a node
                // with an expand arrow. Any other value keeps only the title and studied-mark
                // state set above.
                switch(serverRespModel.getStructureType()){
                    case 1:
                        // An empty or null file type leaves the row with its title and studied
                        // mark but no type icon.
                        if(!TextUtils.isEmpty(serverRespModel.getKnowledgeFileType())){
                            if(modelV6.isInResumeStudyStatus()){
                                onSetHighlightItemViewInfo(modelV6,position);
                                viewHolder.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_f9a94F));
                                viewHolder.getNodeHasLearnedImgView().setImageResource(R.drawable.course_has_learned_checked);
                            }else{
                                viewHolder.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                                viewHolder.getNodeHasLearnedImgView().setImageResource(R.drawable.course_has_learned_checked);
                            }
                            // The file type match is exact and case-sensitive: "mp4" and "m3u8"
                            // open as video, "mp3" as audio, and any other non-empty type as PDF.
                            if(serverRespModel.getKnowledgeFileType().equals("mp4") || serverRespModel.getKnowledgeFileType().equals("m3u8")){
                                if(modelV6.isInResumeStudyStatus()){
                                    viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_video_selected);
                                }else{
                                    viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_video_unselected);
                                }
                                viewHolder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                                viewHolder.getTreeNodeRootLlt().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onSetHighlightItemViewInfo(modelV6,viewHolder.getAdapterPosition());
                                        if(mIEventCallback != null){
                                            mIEventCallback.onHighlightClickedItem(mPrevHighlightPos,mNowHighlightPos);
                                            // Uses the seven-argument onPlayMedia, with "video" as
                                            // the media kind and getProgressForward in the last
                                            // slot.
                                            mIEventCallback.onPlayMedia("video", serverRespModel.getRootServerStructureId(),serverRespModel.getCourseServiceId(),serverRespModel.getKnowledgeId(),serverRespModel.getResourcePath(),serverRespModel.getStructureName(),serverRespModel.getProgressForward());
                                        }
                                    }
                                });
                            }
                            else if(serverRespModel.getKnowledgeFileType().equals("mp3")){
                                if(modelV6.isInResumeStudyStatus()){
                                    viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_audio_selected);
                                }else{
                                    viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_audio_unselected);
                                }
                                viewHolder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                                viewHolder.getTreeNodeRootLlt().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onSetHighlightItemViewInfo(modelV6,viewHolder.getAdapterPosition());
                                        if(mIEventCallback != null){
                                            mIEventCallback.onHighlightClickedItem(mPrevHighlightPos,mNowHighlightPos);
                                            mIEventCallback.onPlayMedia("audio", serverRespModel.getRootServerStructureId(),serverRespModel.getCourseServiceId(),serverRespModel.getKnowledgeId(),serverRespModel.getResourcePath(),serverRespModel.getStructureName(),serverRespModel.getStudyStatus());
                                        }
                                    }
                                });
                            }
                            else{
                                if(modelV6.isInResumeStudyStatus()){
                                    viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_pdf_selected);
                                }else{
                                    viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_pdf_unselected);
                                }
                                viewHolder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                                viewHolder.getTreeNodeRootLlt().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onSetHighlightItemViewInfo(modelV6,viewHolder.getAdapterPosition());
                                        if(mIEventCallback != null){
                                            mIEventCallback.onHighlightClickedItem(mPrevHighlightPos,mNowHighlightPos);
                                            // PDF rows send getPdfPath as the url rather than
                                            // getResourcePath.
                                            mIEventCallback.onPlayPdf(serverRespModel.getRootServerStructureId(),serverRespModel.getCourseServiceId(),serverRespModel.getKnowledgeId(),serverRespModel.getPdfPath(),serverRespModel.getStructureName());
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    case 2:
                        if(modelV6.isInResumeStudyStatus()){
                            onSetHighlightItemViewInfo(modelV6,position);
                            viewHolder.getNodeHasLearnedImgView().setImageResource(R.drawable.course_has_learned_checked);
                            viewHolder.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_f9a94F));
                            viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_exam_selected);
                        }else{
                            viewHolder.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                            viewHolder.getNodeTypeImgView().setImageResource(R.drawable.course_exam_unselected);
                            viewHolder.getNodeHasLearnedImgView().setImageResource(R.drawable.course_has_learned_checked);
                        }
                        viewHolder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                        viewHolder.getTreeNodeRootLlt().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onSetHighlightItemViewInfo(modelV6,viewHolder.getAdapterPosition());
                                if(mIEventCallback != null){
                                    mIEventCallback.onHighlightClickedItem(mPrevHighlightPos,mNowHighlightPos);
                                    // specialStructId and topStructId are sent as 0L. An empty or
                                    // null resource id becomes 0; otherwise it is parsed as a
                                    // decimal long when the row is clicked.
                                    mIEventCallback.onStartExam(
                                            serverRespModel.getRootServerStructureId(),
                                            serverRespModel.getStructureName(),
                                            0L,
                                            0L,
                                            serverRespModel.getKnowledgeId(),
                                            serverRespModel.getExamOnlyServiceId(),
                                            TextUtils.isEmpty(serverRespModel.getResourceId())?0:Long.parseLong(serverRespModel.getResourceId()),
                                            serverRespModel.getComprehensiveFlag(),
                                            serverRespModel.getExamIsmultiple(),
                                            serverRespModel.getExamIsmultipleOther(),
                                            serverRespModel.getExamStatus()
                                            ,serverRespModel);
                                }
                            }
                        });
                        break;
                    case 3:
                        // Type-3 rows act like course headers: neutral colour, operation area and
                        // arrow shown, studied mark hidden, arrow image chosen by the expand
                        // state.
                        viewHolder.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                        viewHolder.getOperationRlt().setVisibility(View.VISIBLE);
                        viewHolder.getNodeArrowImgView().setVisibility(View.VISIBLE);
                        viewHolder.getNodeHasLearnedImgView().setVisibility(View.GONE);
                        if(isExpandFlag){
                            viewHolder.getNodeArrowImgView().setImageResource(R.drawable.course_expanded);
                        }else{
                            viewHolder.getNodeArrowImgView().setImageResource(R.drawable.course_collapsed);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the flag on the previous model, sets it on modelV6, and moves the current position
     * into prev. Calling it again for the same model keeps that model flagged and makes prev equal
     * the old now. A null modelV6 throws after mClickedItemModel is already null; the exception is
     * swallowed and both positions stay unchanged.
     */
    private void onSetHighlightItemViewInfo(BaseResponseModelV6 modelV6,int pos){
        try{
            if(mClickedItemModel != null){
                mClickedItemModel.setInResumeStudyStatus(false);
            }
            mClickedItemModel = modelV6;
            mClickedItemModel.setInResumeStudyStatus(true);
            mPrevHighlightPos = mNowHighlightPos;
            mNowHighlightPos = pos;
        }catch(Exception e){}
    }

    public IEventCallback getIEventCallback() {
        return mIEventCallback;
    }

    public void setIEventCallback(IEventCallback mIEventCallback) {
        this.mIEventCallback = mIEventCallback;
    }

    /**
     * Read on each bind, so a change affects a row only when that row is bound again.
     */
    public boolean isShowLearnedOrNotFlag() {
        return mIsShowLearnedOrNotFlag;
    }

    public void setIsShowLearnedOrNotFlag(boolean mIsShowLearnedOrNotFlag) {
        this.mIsShowLearnedOrNotFlag = mIsShowLearnedOrNotFlag;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for every row; the holder looks up its child views in it by id.
        return R.layout.layout_learndetail_tree_leaf_v6;
    }

    /**
     * Host actions fired from row clicks. The current position given to onHighlightClickedItem is
     * the row's adapter position when clicked.
     */
    public static interface IEventCallback {
        void onPlayMedia(String playType,long rootServerStructId,long courseServiceId,long knowledgeId,String playPath,String filaName,int progressForward);

        void onPlayMedia(String playType,long rootServerStructId,long courseServiceId,long knowledgeId,String playPath,String filaName,int studyStatus,int progressForward);

        void onDownloadMedia(String mediaType,long structId,long serviceId,String downloadPath,String downloadUrl);

        void onPlayPdf(long rootServerStructId,long serviceId,long knowledgeId,String url,String fileName);

        void onStartExam(long rootStructId,String structName,long specialStructId,long topStructId,long knowledgeId,long examStructId,long examResourceId,String examFlagStr,int examIsMultiMedia,int examIsMultiMediaOther,int examStatus,BaseResponseModelV6 modelV6);

        void onResumeExam();

        void onOpenExamListPage(long rootStructId,String structName,long topStructId,long specialStructId,long knowledgeId,long examStructId,long resourceId,String examFlagStr,int examIsMultiMedia,int examIsMultiMediaOther,int examStatus,BaseResponseModelV6 modelV6);

        /**
         * Called with the (previous, current) highlight positions after each click, e.g. (3, 7);
         * both values come from the binder's shared fields.
         */
        void onHighlightClickedItem(int prevHighlightPos,int nowHighlightPos);

    }

}
