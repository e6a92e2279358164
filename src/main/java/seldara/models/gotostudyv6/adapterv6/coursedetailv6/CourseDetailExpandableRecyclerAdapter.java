/*
 * Shows a course tree as groups with children, and each row's look and tap action are chosen by
 * the item's structure type. Type 1 rows open the next level of the tree, type 2 rows open an exam
 * list, and type 3 rows only show a title. Groups and children use the same row layout; groups get
 * a grey background with 20dp padding on both sides, and children get a white background with a
 * 36dp left indent. The bind step stores positions on each holder, and at tap time the holder
 * reads them back to fetch the tapped model from this adapter's list and pass it to the registered
 * listener.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.taltaren.R;

import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailListItemRespModelV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailBaseChildViewHolderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailBaseGroupViewHolderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailChildVHV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailGroupVHV6;

public class CourseDetailExpandableRecyclerAdapter extends BaseRecyclerAdapterV6 {

    private String TAG = "CourseDetailExpandableRecyclerAdapter";

    /**
     * Null until setIOnItemClickListener is called. Each handler checks it at tap time, so a
     * listener set after rows are bound still gets their taps.
     */
    private IOnItemClickListener mIOnItemClickListener = null;
    private Context mContext = null;
    /**
     * Kept alongside the base class's private copy; refreshViewByDataList updates both so that
     * taps look up items in the current data.
     */
    private List<BaseResponseModelV6> mGroupWithChildDataList = null;

    public CourseDetailExpandableRecyclerAdapter(Context context, List<BaseResponseModelV6> parentItemList) {
        super(context, parentItemList);
        mContext = context;
        mGroupWithChildDataList = parentItemList;

        // Runs after super, so the layout ids and holder names are set before the RecyclerView can
        // ask for a holder.
        init();
    }

    /**
     * Both levels inflate the same layout and differ only in holder class, padding and background.
     * The holder names are plain strings, so moving or renaming those classes means editing them
     * here too.
     */
    private void init() {
        this.setGroupLayoutResId(R.layout.layout_learndetail_tree_node_v6);
        this.setGroupViewHolderName("seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailGroupVHV6");

        this.setChildLayoutResId(R.layout.layout_learndetail_tree_node_v6);
        this.setChildViewHolderName("seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailChildVHV6");
    }

    @Override
    public void refreshViewByDataList(List<BaseResponseModelV6> mGroupWithChildDataList) {
        // Set before the super call so that rows rebound by notifyDataSetChanged index into the
        // new list when tapped.
        this.mGroupWithChildDataList = mGroupWithChildDataList;
        super.refreshViewByDataList(mGroupWithChildDataList);
    }

    @Override
    public void onBindGroupVH(CourseDetailBaseGroupViewHolderV6 v, int position, BaseResponseModelV6 data) {
        // A failed cast or any other exception is only printed, and the row keeps what it showed
        // when last bound.
        try {
            final CourseDetailGroupVHV6 rcvGroupVH = (CourseDetailGroupVHV6) v;
            // The click handlers read this value back from the holder when tapped, so a recycled
            // holder always reports the position it was last bound to.
            rcvGroupVH.setGroupPosition(position);
            // 分组本身没有子项位置
            rcvGroupVH.setChildPosition(-1);

            LearnDetailListItemRespModelV6 ownItemEntity = (LearnDetailListItemRespModelV6) data;
            onBindGroupWidgetData(rcvGroupVH, ownItemEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the row's look by structure type. An unknown type falls to default and leaves the
     * recycled row unchanged. Example: type 2 with electiveRequired 1 and resume status on shows
     * the exam icon, the compulsory mark at the title's right end, an orange title and a
     * resume-exam label.
     */
    private void onBindGroupWidgetData(CourseDetailGroupVHV6 vhv6, LearnDetailListItemRespModelV6 rcvEntity) {
        try {
            int structureType = rcvEntity.getStructureType();
            switch (structureType) {
                case 1: // 章
                    vhv6.getNodeTypeImgView().setVisibility(View.GONE);
                    vhv6.getNodeTitleTxtView().setText(rcvEntity.getName());
                    // A value of 1 puts the compulsory drawable in the right-hand slot; any other
                    // value clears all four slots so that a recycled row loses the mark.
                    if (rcvEntity.getElectiveRequired() == 1) {
                        vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.course_compulsory), null);
                    } else {
                        vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }

                    // Resume status turns the title orange and shows the resume label. Otherwise
                    // the title goes back to grey, the arrow is shown and the label text is
                    // emptied.
                    if (rcvEntity.isInResumeStudyStatus()) {
                        vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_f9a94F));
                        vhv6.getOperationRlt().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setText("继续学习");
                    } else {
                        vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                        vhv6.getOperationRlt().setVisibility(View.VISIBLE);
                        vhv6.getNodeArrowImgView().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setText("");
                    }

                    vhv6.getTreeNodeRootLlt().setBackgroundResource(R.color.color_f6f6f6);

                    // The handler does not use the bound rcvEntity. It takes the group from the
                    // adapter's list, using the position stored on the holder.
                    vhv6.getTreeNodeRootLlt().setOnClickListener(view -> {
                        if (null != mIOnItemClickListener) {
                            mIOnItemClickListener.onGotoNextCourseTreePage(mGroupWithChildDataList.get(vhv6.getGroupPosition()));
                        }
                    });

                    break;
                case 2: // 考试
                    vhv6.getNodeTypeImgView().setVisibility(View.VISIBLE);
                    vhv6.getNodeTypeImgView().setImageResource(R.drawable.course_exam_unselected);

                    vhv6.getNodeTitleTxtView().setText(rcvEntity.getName());
                    vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    if (rcvEntity.getElectiveRequired() == 1) {
                        vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.course_compulsory), null);
                    } else {
                        vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }

                    if (rcvEntity.isInResumeStudyStatus()) {
                        vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_f9a94F));
                        vhv6.getOperationRlt().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setText("继续考试");
                    } else {
                        vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                        vhv6.getOperationRlt().setVisibility(View.VISIBLE);
                        vhv6.getNodeArrowImgView().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setText("");
                    }

                    vhv6.getTreeNodeRootLlt().setBackgroundResource(R.color.color_f6f6f6);

                    // Same lookup as type 1, but the group's model is sent to onOpenExamListPage.
                    vhv6.getTreeNodeRootLlt().setOnClickListener(view -> {
                        if (null != mIOnItemClickListener) {
                            mIOnItemClickListener.onOpenExamListPage(mGroupWithChildDataList.get(vhv6.getGroupPosition()));
                        }
                    });

                    break;
                // An exam item shows only its title: a recycled row drops the colour, the resume
                // label and the tap it had.
                case 3: // 考试项
                    // The exam icon is hidden and the title is drawn without any compound
                    // drawable.
                    vhv6.getNodeTypeImgView().setVisibility(View.GONE);
                    vhv6.getNodeTitleTxtView().setText(rcvEntity.getName());
                    vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                    vhv6.getResumeStudyOrExamTxtViewBtn().setText("");
                    vhv6.getTreeNodeRootLlt().setBackgroundResource(R.color.color_f6f6f6);
                    vhv6.getTreeNodeRootLlt().setOnClickListener(null);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 20dp is turned into pixels with the screen density, and the int cast drops any fraction.
     * Example: at density 2.75, 20dp gives 55px on the left and on the right.
     */
    @Override
    public void onResetGroupLayoutStyle(CourseDetailBaseGroupViewHolderV6 v) {
        CourseDetailGroupVHV6 rcvGroupVH = (CourseDetailGroupVHV6) v;
        rcvGroupVH.getTreeNodeRootLlt().setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics()), 0);
        rcvGroupVH.getTreeNodeRootLlt().setBackgroundResource(R.color.color_f6f6f6);
    }

    /**
     * Same steps as the group bind, with the child's index also stored for the tap lookup.
     */
    @Override
    public void onBindChildVH(CourseDetailBaseChildViewHolderV6 v, int parentPosition, int childPosition, BaseResponseModelV6 data) {
        try {
            final CourseDetailChildVHV6 rcvChildVH = (CourseDetailChildVHV6) v;
            rcvChildVH.setGroupPosition(parentPosition);
            // Both indexes are needed because a child's model is found through its group's child
            // list.
            rcvChildVH.setChildPosition(childPosition);

            LearnDetailListItemRespModelV6 ownItemEntity = (LearnDetailListItemRespModelV6) data;
            onBindChildWidgetData(rcvChildVH, ownItemEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the group version with a white background. The taps fetch the child model through
     * the group's child list by the two positions stored on the holder.
     */
    private void onBindChildWidgetData(CourseDetailChildVHV6 vhv6, LearnDetailListItemRespModelV6 rcvEntity) {
        try {
            int structureType = rcvEntity.getStructureType();
            switch (structureType) {
                case 1:
                    vhv6.getNodeTypeImgView().setVisibility(View.GONE);
                    vhv6.getNodeTitleTxtView().setText(rcvEntity.getName());
                    if (rcvEntity.getElectiveRequired() == 1) {
                        vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.course_compulsory), null);
                    } else {
                        vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }

                    if (rcvEntity.isInResumeStudyStatus()) {
                        vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_f9a94F));
                        vhv6.getOperationRlt().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setText("继续学习");
                    } else {
                        vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                        vhv6.getOperationRlt().setVisibility(View.VISIBLE);
                        vhv6.getNodeArrowImgView().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setText("");
                    }

                    // White, unlike the grey of group rows, so children stand apart from their
                    // group row.
                    vhv6.getTreeNodeRootLlt().setBackgroundResource(R.color.color_ffffff);

                    vhv6.getTreeNodeRootLlt().setOnClickListener(view -> {
                        if (null != mIOnItemClickListener) {
                            // Example: a holder with group position 2 and child position 0 passes
                            // mGroupWithChildDataList.get(2).getChildList().get(0).
                            mIOnItemClickListener.onGotoNextCourseTreePage(mGroupWithChildDataList.get(vhv6.getGroupPosition()).getChildList().get(vhv6.getChildPosition()));
                        }
                    });
                    break;
                case 2:
                    vhv6.getNodeTypeImgView().setVisibility(View.VISIBLE);
                    vhv6.getNodeTypeImgView().setImageResource(R.drawable.course_exam_unselected);

                    vhv6.getNodeTitleTxtView().setText(rcvEntity.getName());
                    vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    if (rcvEntity.getElectiveRequired() == 1) {
                        vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.course_compulsory), null);
                    } else {
                        vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }

                    if (rcvEntity.isInResumeStudyStatus()) {
                        vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_f9a94F));
                        vhv6.getOperationRlt().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setText("继续考试");
                    } else {
                        vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                        vhv6.getOperationRlt().setVisibility(View.VISIBLE);
                        vhv6.getNodeArrowImgView().setVisibility(View.VISIBLE);
                        vhv6.getResumeStudyOrExamTxtViewBtn().setText("");
                    }

                    vhv6.getTreeNodeRootLlt().setBackgroundResource(R.color.color_ffffff);

                    // Behaves the same as the lambda in case 1, but calls onOpenExamListPage.
                    vhv6.getTreeNodeRootLlt().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != mIOnItemClickListener) {
                                mIOnItemClickListener.onOpenExamListPage(mGroupWithChildDataList.get(vhv6.getGroupPosition()).getChildList().get(vhv6.getChildPosition()));
                            }
                        }
                    });
                    break;
                case 3:
                    vhv6.getNodeTypeImgView().setVisibility(View.GONE);
                    vhv6.getNodeTitleTxtView().setText(rcvEntity.getName());
                    vhv6.getNodeTitleTxtView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    vhv6.getNodeTitleTxtView().setTextColor(mContext.getResources().getColor(R.color.color_505050));
                    vhv6.getResumeStudyOrExamTxtViewBtn().setText("");
                    vhv6.getTreeNodeRootLlt().setBackgroundResource(R.color.color_ffffff);
                    // Removes any handler left from an earlier type 1 or type 2 binding, so
                    // tapping this row does nothing.
                    vhv6.getTreeNodeRootLlt().setOnClickListener(null);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResetChildLayoutStyle(CourseDetailBaseChildViewHolderV6 v) {
        CourseDetailChildVHV6 rcvChildVH = (CourseDetailChildVHV6) v;
        // 36dp on the left against the group's 20dp indents children 16dp deeper; the right side
        // stays at 20dp.
        rcvChildVH.getTreeNodeRootLlt().setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, mContext.getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics()), 0);
        rcvChildVH.getTreeNodeRootLlt().setBackgroundResource(R.color.color_ffffff);
    }

    public void setIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
        this.mIOnItemClickListener = mIOnItemClickListener;
    }

    /**
     * The adapter calls onGotoNextCourseTreePage for type 1 rows and onOpenExamListPage for type 2
     * rows, each with the tapped item's model.
     */
    public interface IOnItemClickListener {

        void onOpenExamListPage(BaseResponseModelV6 data);

        void onGotoNextCourseTreePage(BaseResponseModelV6 data);

        void onPlayVideo(String playAddressURL);

        void onPlayPdf(String playAddressURL);

        void onPlayAudio(String playAddressURL);
    }

    private void printLog(String methodName, String details) {
        // The method name is used as the log tag, and the message is logged at error level.
        Log.e(methodName, details);
    }

}
