/*
 * Binds one row of a course-detail tree for each tree node. It indents the row by node depth,
 * unwraps the node's TreeDir content into a response model, and styles the row according to the
 * model's class and structure type. Leaf rows get click listeners that move a single highlight and
 * then report to an IEventCallback. The callback first receives the old and new highlighted
 * positions, then one request: open an exam list, start an exam, play video or audio, or open a
 * document. Binding and clicks share the highlight state (one highlighted model plus two
 * positions), and binding a row whose model is in resume-study status also records it as
 * highlighted.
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

/**
 * One binder instance serves every row of its tree, so the highlight fields below are shared by
 * all rows rather than kept per row.
 */
public class CourseGroupViewBinderV6 extends TreeViewBinder<CourseGroupViewHolderV6> {

    private Context mContext;
    /**
     * Adapter position of the row highlighted before the latest highlight change; starts at 0 and
     * is sent to the callback as the row to restore.
     */
    private int mPrevHighlightPos;
    /**
     * Adapter position of the currently highlighted row; starts at 0 until the first highlight is
     * recorded.
     */
    private int mNowHighlightPos;
    /**
     * The one model this binder has put into resume-study status; it is switched back off when
     * another model takes the highlight.
     */
    private BaseResponseModelV6 mClickedItemModel;
    /**
     * When false, the learned icon is never made visible, because it stays hidden from the
     * per-bind reset.
     */
    private boolean mIsShowLearnedOrNotFlag = true;

    private IEventCallback mIEventCallback;

    /**
     * The context supplies display metrics for the indent and the text colours. The callback may
     * be null: taps then still move the highlight but report nothing.
     */
    public CourseGroupViewBinderV6(Context context, IEventCallback callback) {
        this.mContext = context;
        this.mIEventCallback = callback;
    }

    @Override
    public CourseGroupViewHolderV6 provideViewHolder(View itemView) {
        return new CourseGroupViewHolderV6(itemView);
    }

    @Override
    public void bindView(CourseGroupViewHolderV6 holder, int position, TreeNode node) {
        try {
            // Left padding is (depth + 1) steps of 20dp plus 10 raw pixels; the (int) cast applies
            // to the dp value before the multiply. Example at density 2.0: 20dp is 40px, so depth
            // 0 gives 50px and depth 2 gives 130px. Right padding is a fixed 20dp.
            holder.itemView.setPadding(
                (node.getHeight() + 1) * (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                        mContext.getResources().getDisplayMetrics()) + 10, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    mContext.getResources().getDisplayMetrics()), 0);
            // The node content must be a TreeDir whose model data is a BaseResponseModelV6. Any
            // other content throws here, and the surrounding catch leaves the row as it was.
            final BaseResponseModelV6 modelData = (BaseResponseModelV6) ((TreeDir) node.getContent())
                .getModelData();
            boolean isExpand = node.isExpand();
            onBindDataToView(holder, modelData, isExpand, position);
        } catch (Exception e) {

        }
    }

    private void onBindDataToView(CourseGroupViewHolderV6 holder,
                                  final BaseResponseModelV6 modelData, boolean isExpand,
                                  final int position) {
        try {
            // Rows are recycled, so every optional view is hidden first. Each branch below then
            // turns on only the views its row type needs.
            holder.getOperationRlt().setVisibility(View.GONE);
            holder.getDownloadProgressBar().setVisibility(View.GONE);
            holder.getMultiMediaMaskImgView().setVisibility(View.GONE);
            holder.getNodeArrowImgView().setVisibility(View.GONE);
            holder.getNodeHasLearnedImgView().setVisibility(View.GONE);
            holder.getNodeTypeImgView().setVisibility(View.GONE);
            holder.getResumeStudyOrExamTxtViewBtn().setVisibility(View.GONE);
            // The background is set on every bind so a recycled row never keeps the other kind's
            // background.
            if (modelData.isRootGroupItem()) {
                holder.getTreeNodeRootLlt().setBackgroundResource(R.color.color_f6f6f6);
            } else {
                holder.getTreeNodeRootLlt().setBackgroundResource(R.color.color_ffffff);
            }
            // The holder keeps a copy of the model's resume flag as it stood at this bind.
            if (modelData.isInResumeStudyStatus()) {
                holder.setIsInResumeStatus(true);
            } else {
                holder.setIsInResumeStatus(false);
            }
            // The model's class picks the branch. A model of none of the three classes gets only
            // the reset above.
            if (modelData instanceof LearnDetailExamServerRespModel) {
                final LearnDetailExamServerRespModel model = (LearnDetailExamServerRespModel) modelData;
                /**
                 * 2--考试
                 */
                int type = model.getStructureType();
                // Only structure type 2 is handled for exam models; any other value gets just the
                // reset above.
                switch (type) {
                    case 2:
                        holder.getNodeTitleTxtView().setText(model.getExamName());
                        // Clearing compound drawables on every bind drops any that were set on
                        // this TextView earlier.
                        holder.getNodeTitleTxtView()
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                                null);
                        if (modelData.isInResumeStudyStatus()) {
                            // Binding an exam that is in resume status records it as the highlight
                            // at its bind position. A later tap elsewhere can then report this row
                            // as the previous highlight.
                            onSetHighlightItemViewInfo(modelData, position);
                            holder.getNodeHasLearnedImgView()
                                .setImageResource(R.drawable.course_has_learned_checked);
                            holder.getNodeTitleTxtView()
                                .setTextColor(mContext.getResources()
                                    .getColor(R.color.color_f9a94F));
                            holder.getNodeTypeImgView()
                                .setImageResource(R.drawable.course_exam_selected);
                        } else {
                            holder.getNodeHasLearnedImgView()
                                .setImageResource(R.drawable.course_has_learned_checked);
                            holder.getNodeTitleTxtView()
                                .setTextColor(mContext.getResources()
                                    .getColor(R.color.color_505050));
                            holder.getNodeTypeImgView()
                                .setImageResource(R.drawable.course_exam_unselected);
                        }
                        holder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                        // Status 1 hides the learned icon with GONE, so the title takes its space.
                        // Structure rows use INVISIBLE instead.
                        if (isShowLearnedOrNotFlag()) {
                            if (model.getStudyStatus() == 1) {
                                holder.getNodeHasLearnedImgView()
                                    .setVisibility(View.GONE);
                            } else {
                                holder.getNodeHasLearnedImgView()
                                    .setVisibility(View.VISIBLE);
                            }
                        }
                        holder.getTreeNodeRootLlt()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The highlight must be recorded before the callback, which
                                    // reads the updated positions. Example: with the highlight at
                                    // 3, a tap on row 7 sends (3, 7). The position is the row's
                                    // adapter position when tapped.
                                    onSetHighlightItemViewInfo(modelData, holder.getAdapterPosition());
                                    if (mIEventCallback != null) {
                                        mIEventCallback.onHighlightClickedItem
                                            (mPrevHighlightPos,
                                                mNowHighlightPos);
                                        // The three literal zeros fill examRecordId,
                                        // examOnlyServiceId and redoneFlag in the callback's
                                        // parameter order.
                                        mIEventCallback.onOpenExamListPage
                                            (model.getRootServerStructureId(),
                                                model.getExamName(),
                                                model.getExamSturctureId(),
                                                model.getExamId(), 0, 0, 0,
                                                model.getComprehensiveFlag(),
                                                model.getExamIsmultiple(),
                                                model.getExamIsmultipleOther(),
                                                model.getExamStatus(), modelData);
                                    }

                                }
                            });
                        break;
                }
            } else if (modelData instanceof LearnDetailCourseServerRespModel) {
                // Course rows act as group headers. They show the operation area and an arrow
                // whose image follows the node's expand state, and this branch sets no click
                // listener.
                LearnDetailCourseServerRespModel model = (LearnDetailCourseServerRespModel) modelData;
                // The text colour is set on every bind, overwriting any highlight colour left from
                // the row's earlier use.
                holder.getNodeTitleTxtView().setText(model.getCourseName());
                holder.getNodeTitleTxtView()
                    .setTextColor(mContext.getResources().getColor(R.color.color_505050));
                holder.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
                holder.getNodeHasLearnedImgView().setVisibility(View.GONE);
                holder.getOperationRlt().setVisibility(View.VISIBLE);
                holder.getNodeArrowImgView().setVisibility(View.VISIBLE);
                if (isExpand) {
                    holder.getNodeArrowImgView().setImageResource(R.drawable.course_expanded);
                } else {
                    holder.getNodeArrowImgView()
                        .setImageResource(R.drawable.course_collapsed);
                }
            } else if (modelData instanceof LearnDetailStructureRespModel) {
                /**  1-资源 2-考试 3-章节
                 */
                final LearnDetailStructureRespModel model = (LearnDetailStructureRespModel) modelData;
                holder.getNodeTitleTxtView().setText(model.getStructureName());
                holder.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
                // Status 1 makes the learned icon INVISIBLE, which keeps its space so titles stay
                // aligned. Chapter rows hide the icon again in case 3.
                if (isShowLearnedOrNotFlag()) {
                    if (model.getStudyStatus() == 1) {
                        holder.getNodeHasLearnedImgView().setVisibility(View.INVISIBLE);
                    } else {
                        holder.getNodeHasLearnedImgView().setVisibility(View.VISIBLE);
                    }
                }
                int structureType = model.getStructureType();
                switch (structureType) {
                    case 1:
                        // A resource with an empty or null file type is shown with title only: no
                        // type icon and no new click listener.
                        if (!TextUtils.isEmpty(model.getKnowledgeFileType())) {
                            if (modelData.isInResumeStudyStatus()) {
                                onSetHighlightItemViewInfo(modelData, position);
                                holder.getNodeTitleTxtView()
                                    .setTextColor(mContext.getResources()
                                        .getColor(R.color.color_f9a94F));
                                holder.getNodeHasLearnedImgView()
                                    .setImageResource(R.drawable.course_has_learned_checked);
                            } else {
                                holder.getNodeTitleTxtView()
                                    .setTextColor(mContext.getResources()
                                        .getColor(R.color.color_505050));
                                holder.getNodeHasLearnedImgView()
                                    .setImageResource(R.drawable.course_has_learned_checked);
                            }
                            // Matching is exact and case-sensitive. Every file type other than
                            // mp4, m3u8 or mp3, such as "MP4" or "doc", takes the document branch.
                            if (model.getKnowledgeFileType().equals("mp4")
                                || model.getKnowledgeFileType().equals("m3u8")) {
                                if (modelData.isInResumeStudyStatus()) {
                                    holder.getNodeTypeImgView()
                                        .setImageResource(R.drawable.course_video_selected);
                                } else {
                                    holder.getNodeTypeImgView()
                                        .setImageResource(R.drawable.course_video_unselected);
                                }
                                holder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                                // The listener reads the adapter position when tapped rather than
                                // the bind position, because rows can shift after binding.
                                holder.getTreeNodeRootLlt()
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onSetHighlightItemViewInfo(modelData, holder.getAdapterPosition());
                                            if (mIEventCallback != null) {
                                                mIEventCallback.onHighlightClickedItem
                                                    (mPrevHighlightPos,
                                                        mNowHighlightPos);
                                                // Video uses the onPlayMedia overload that also
                                                // carries progressForward.
                                                mIEventCallback.onPlayMedia("video",
                                                    model.getRootServerStructureId(),
                                                    model.getCourseServiceId(),
                                                    model.getKnowledgeId(),
                                                    model.getResourcePath(),
                                                    model.getStructureName(),
                                                    model.getProgressForward(),
                                                    model.getStudyStatus());
                                            }
                                        }
                                    });
                            } else if (model.getKnowledgeFileType().equals("mp3")) {
                                if (modelData.isInResumeStudyStatus()) {
                                    holder.getNodeTypeImgView()
                                        .setImageResource(R.drawable.course_audio_selected);
                                } else {
                                    holder.getNodeTypeImgView()
                                        .setImageResource(R.drawable.course_audio_unselected);
                                }
                                holder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                                // Audio uses the shorter onPlayMedia overload, which carries no
                                // playback progress.
                                holder.getTreeNodeRootLlt().setOnClickListener((view) -> {
                                    onSetHighlightItemViewInfo(modelData, holder.getAdapterPosition());
                                    if (mIEventCallback != null) {
                                        mIEventCallback.onHighlightClickedItem
                                            (mPrevHighlightPos, mNowHighlightPos);
                                        mIEventCallback.onPlayMedia("audio",
                                            model.getRootServerStructureId(),
                                            model.getCourseServiceId(),
                                            model.getKnowledgeId(),
                                            model.getResourcePath(),
                                            model.getStructureName(),
                                            model.getStudyStatus());
                                    }
                                });
                            } else {
                                if (modelData.isInResumeStudyStatus()) {
                                    holder.getNodeTypeImgView()
                                        .setImageResource(R.drawable.course_pdf_selected);
                                } else {
                                    holder.getNodeTypeImgView()
                                        .setImageResource(R.drawable.course_pdf_unselected);
                                }
                                holder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                                // Document rows pass the model's PDF path rather than its resource
                                // path.
                                holder.getTreeNodeRootLlt().setOnClickListener((view) -> {
                                    onSetHighlightItemViewInfo(modelData, holder.getAdapterPosition());
                                    if (mIEventCallback != null) {
                                        mIEventCallback.onHighlightClickedItem
                                            (mPrevHighlightPos, mNowHighlightPos);
                                        String pdfPath = model.getPdfPath();
                                        String structureName = model.getStructureName();
                                        mIEventCallback.onPlayPdf(model.getRootServerStructureId(),
                                            model.getCourseServiceId(),
                                            model.getKnowledgeId(), pdfPath, structureName);
                                    }
                                });
                            }
                        }
                        break;
                    case 2:
                        // Exam structures take the highlight while in resume status, the same way
                        // exam models do.
                        if (modelData.isInResumeStudyStatus()) {
                            onSetHighlightItemViewInfo(modelData, position);
                            holder.getNodeHasLearnedImgView()
                                .setImageResource(R.drawable.course_has_learned_checked);
                            holder.getNodeTitleTxtView()
                                .setTextColor(mContext.getResources()
                                    .getColor(R.color.color_f9a94F));
                            holder.getNodeTypeImgView()
                                .setImageResource(R.drawable.course_exam_selected);
                        } else {
                            holder.getNodeTitleTxtView()
                                .setTextColor(mContext.getResources()
                                    .getColor(R.color.color_505050));
                            holder.getNodeTypeImgView()
                                .setImageResource(R.drawable.course_exam_unselected);
                            holder.getNodeHasLearnedImgView()
                                .setImageResource(R.drawable.course_has_learned_checked);
                        }
                        holder.getNodeTypeImgView().setVisibility(View.VISIBLE);
                        holder.getTreeNodeRootLlt()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onSetHighlightItemViewInfo(modelData, holder.getAdapterPosition());
                                    if (mIEventCallback != null) {
                                        mIEventCallback.onHighlightClickedItem
                                            (mPrevHighlightPos,
                                                mNowHighlightPos);
                                        // Example resource ids: an empty or null id is sent as 0,
                                        // and "42" is sent as 42L. The exam structure id and exam
                                        // id are sent as 0.
                                        mIEventCallback.onStartExam(
                                            model.getRootServerStructureId(),
                                            model.getStructureName(), 0, 0,
                                            model.getKnowledgeId(),
                                            model.getExamOnlyServiceId(),
                                            TextUtils.isEmpty(model.getResourceId())
                                                ? 0 :
                                                Long.parseLong(model.getResourceId()),
                                            model.getComprehensiveFlag(),
                                            model.getExamIsmultiple(),
                                            model.getExamIsmultipleOther(),
                                            model.getExamStatus(),
                                            model);
                                    }
                                }
                            });
                        break;
                    // Chapter rows show the expand arrow and the operation area, and no click
                    // listener is set in this case.
                    case 3:
                        holder.getNodeTitleTxtView()
                            .setTextColor(mContext.getResources().getColor(R.color.color_505050));
                        holder.getOperationRlt().setVisibility(View.VISIBLE);
                        holder.getNodeArrowImgView().setVisibility(View.VISIBLE);
                        // This runs after the study-status check above, so chapter rows always
                        // hide the learned icon, whatever the flag.
                        holder.getNodeHasLearnedImgView().setVisibility(View.GONE);
                        if (isExpand) {
                            holder.getNodeArrowImgView()
                                .setImageResource(R.drawable.course_expanded);
                        } else {
                            holder.getNodeArrowImgView()
                                .setImageResource(R.drawable.course_collapsed);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the single highlight to modelData at the given position. The old model's resume flag
     * is cleared and the new one's set, so at most one model through this binder is in resume
     * status. Example: with mNowHighlightPos at 3, a call with 7 leaves prev 3 and now 7.
     * Re-highlighting the same model leaves its flag true and makes prev equal to now. A tap on a
     * detached row can pass RecyclerView.NO_POSITION (-1), which is stored as given.
     */
    private void onSetHighlightItemViewInfo(BaseResponseModelV6 modelData, final int position) {
        try {
            if (mClickedItemModel != null) {
                mClickedItemModel.setInResumeStudyStatus(false);
            }
            mClickedItemModel = modelData;
            mClickedItemModel.setInResumeStudyStatus(true);
            // Previous must be copied before the current position is overwritten, or both would
            // end up equal.
            mPrevHighlightPos = mNowHighlightPos;
            mNowHighlightPos = position;
        } catch (Exception e) {

        }

    }

    @Override
    public int getLayoutId() {
        // Every row is inflated from this layout, and its ids must match the lookups in
        // CourseGroupViewHolderV6.
        return R.layout.layout_learndetail_tree_node_v6;
    }

    public IEventCallback getIEventCallback() {
        return mIEventCallback;
    }

    /**
     * Listeners read this field when tapped, so a new callback also applies to rows bound before
     * the change.
     */
    public void setIEventCallback(IEventCallback IEventCallback) {
        this.mIEventCallback = IEventCallback;
    }

    /**
     * On each tap, onHighlightClickedItem is sent first, followed by one open, start or play
     * request for that row.
     */
    public interface IEventCallback {
        void onStartExam(long rootServerStructureId, String resourceName, long examStructureId,
                         long examId, long knowledgeId, long examOnlyServiceId, long resourceId,
                         String comprehensiveFlag, int examIsmultiple, int examIsmultipleOther,
                         int examStatus, BaseResponseModelV6 model);

        void onResumeExam();

        void onOpenExamListPage(long rootServerStructureId, String resourceName,
                                long examStructureId, long examId, long examRecordId,
                                long examOnlyServiceId, long redoneFlag, String comprehensiveFlag,
                                int examIsmultiple, int examIsmultipleOther,
                                int examStatus, BaseResponseModelV6 model);

        void onPlayMedia(String mediaType, long rootServerStructureId, long courseServiceId,
                         long knowledgeId, String resourcePath, String structureName,
                         int progressForward, int studyStatus);

        void onPlayMedia(String mediaType, long rootServerStructureId, long courseServiceId,
                         long knowledgeId, String resourcePath, String structureName,
                         int studyStatus);

        void onDownloadMedia(String mediaType, long rootServerStructureId, long courseServiceId,
                             String secondDirPath, String structureName);

        void onPlayPdf(long rootServerStructureId, long courseServiceId,
                       long knowledgeId, String pdfPath, String structureName);

        /**
         * Receives both positions after the move, so the receiver can redraw the old and new
         * highlighted rows.
         */
        void onHighlightClickedItem(int prevHighlightPos, int nowHighlightPos);
    }

    public boolean isShowLearnedOrNotFlag() {
        return mIsShowLearnedOrNotFlag;
    }

    /**
     * Takes effect only on rows bound after the change; this setter triggers no rebind.
     */
    public void setIsShowLearnedOrNotFlag(boolean isShowLearnedOrNotFlag) {
        this.mIsShowLearnedOrNotFlag = isShowLearnedOrNotFlag;
    }

}
