/*
 * Base for two-level expandable lists in which both groups and children are BaseResponseModelV6
 * items. A subclass sets a layout id and a holder class name for each level before the list asks
 * for its first row. Creating a holder inflates that layout, gets the holder from
 * ViewHolderFactoryV6 by the stored name, tags the view with it and runs the subclass's style
 * hook. Binding passes straight to the subclass's abstract bind hooks.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailBaseChildViewHolderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailBaseGroupViewHolderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.factoryv6.ViewHolderFactoryV6;

public abstract class BaseRecyclerAdapterV6 extends ExpandableRecyclerAdapter<BaseResponseModelV6, BaseResponseModelV6, CourseDetailBaseGroupViewHolderV6, CourseDetailBaseChildViewHolderV6> {

    private LayoutInflater mInflater;
    private Context mContext = null;
    private List<BaseResponseModelV6> mGroupWithChildDataList = null;
    /**
     * Stays -1 until a subclass sets it, and onCreate*ViewHolder inflates whatever value is here,
     * so it must be set before the first row is created.
     */
    private int mGroupLayoutResId = -1;
    private int mChildLayoutResId = -1;

    /**
     * Fully qualified class name passed to ViewHolderFactoryV6 to choose the holder for each new
     * row.
     */
    private String mGroupViewHolderName = null;
    private String mChildViewHolderName = null;

    public BaseRecyclerAdapterV6(Context context, List<BaseResponseModelV6> parentItemList) {
        super(parentItemList);
        mContext = context;
        mGroupWithChildDataList = parentItemList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the new list and hands it to setParentList with expansion state not preserved, then
     * notifyDataSetChanged rebinds every visible row.
     */
    public void refreshViewByDataList(List<BaseResponseModelV6> mGroupWithChildDataList) {
        this.mGroupWithChildDataList = mGroupWithChildDataList;
        setParentList(mGroupWithChildDataList, false);
        notifyDataSetChanged();
    }

    /**
     * The body is empty and super is not called, so this adapter performs no collapse work when a
     * group holder reports one.
     */
    @Override
    protected void parentCollapsedFromViewHolder(int flatParentPosition) {
    }

    @Override
    public CourseDetailBaseGroupViewHolderV6 onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        final View groupView = mInflater.inflate(this.getGroupLayoutResId(), parentViewGroup, false);
        CourseDetailBaseGroupViewHolderV6 rcvGroupVH = ViewHolderFactoryV6.getGroupViewHolder(getGroupViewHolderName(), groupView);
        // The tag lets any code that holds only the row view get its holder back.
        groupView.setTag(rcvGroupVH);
        // Runs once for each new holder, not on each bind, so styles that differ per item belong
        // in the bind hooks instead.
        onResetGroupLayoutStyle(rcvGroupVH);

        return rcvGroupVH;
    }

    @Override
    public void onBindParentViewHolder(CourseDetailBaseGroupViewHolderV6 parentViewHolder, int parentPosition, BaseResponseModelV6 parent) {
        onBindGroupVH(parentViewHolder, parentPosition, parent);
    }

    @Override
    public CourseDetailBaseChildViewHolderV6 onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        final View childView = mInflater.inflate(this.getChildLayoutResId(), childViewGroup, false);
        CourseDetailBaseChildViewHolderV6 rcvChildVH = ViewHolderFactoryV6.getChilViewHolder(getChildViewHolderName(), childView);
        childView.setTag(rcvChildVH);
        onResetChildLayoutStyle(rcvChildVH);

        return rcvChildVH;
    }

    @Override
    public void onBindChildViewHolder(CourseDetailBaseChildViewHolderV6 childViewHolder, int parentPosition, int childPosition, BaseResponseModelV6 child) {
        onBindChildVH(childViewHolder, parentPosition, childPosition, child);
    }

    public int getGroupLayoutResId() {
        return mGroupLayoutResId;
    }

    public void setGroupLayoutResId(int groupLayoutResId) {
        this.mGroupLayoutResId = groupLayoutResId;
    }

    public int getChildLayoutResId() {
        return mChildLayoutResId;
    }

    public void setChildLayoutResId(int childLayoutResId) {
        this.mChildLayoutResId = childLayoutResId;
    }

    public String getGroupViewHolderName() {
        return mGroupViewHolderName;
    }

    public void setGroupViewHolderName(String groupViewHolderName) {
        this.mGroupViewHolderName = groupViewHolderName;
    }

    public String getChildViewHolderName() {
        return mChildViewHolderName;
    }

    public void setChildViewHolderName(String childViewHolderName) {
        this.mChildViewHolderName = childViewHolderName;
    }

    /**
     * The position is the parent's position in the list; the child hook also gets the index within
     * that parent.
     */
    public abstract void onBindGroupVH(CourseDetailBaseGroupViewHolderV6 vh, int position, BaseResponseModelV6 data);

    public abstract void onBindChildVH(CourseDetailBaseChildViewHolderV6 vh, int groupPosition, int childPosition, BaseResponseModelV6 data);

    /**
     * Called once, right after a holder is created, for fixed styling such as padding.
     */
    public abstract void onResetGroupLayoutStyle(CourseDetailBaseGroupViewHolderV6 vh);

    public abstract void onResetChildLayoutStyle(CourseDetailBaseChildViewHolderV6 vh);

}
