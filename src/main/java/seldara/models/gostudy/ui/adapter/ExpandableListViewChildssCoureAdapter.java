/*
 * Feeds an ExpandableListView with product groups and the courses listed under each one, and
 * caches row views in a ViewHolder kept as the view tag. The child list is indexed by group
 * position, and when it is entirely empty every group reports no children. Groups whose int typeId
 * is 3 show a test image instead of the arrow, and show the childObligatoryImageViewS icon and the
 * tappable childTextViewS only when getUserTestCount() is above 0. Tapping that text passes the
 * group position to the listener registered through setAdapterSecondF1OnClickListener.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;

import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildRespModel;

/**
 * 学习课程详情界面 展开列表
 */
public class ExpandableListViewChildssCoureAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<LearnDetailGroupChildRespModel> group;
    private List<List<LearnDetailGroupChildInfoRespModel>> child;

    /**
     * Keeps the caller's list references without copying them, so later edits to those lists are
     * seen by subsequent count and view calls.
     */
    public ExpandableListViewChildssCoureAdapter(Context context,
                                                 List<LearnDetailGroupChildRespModel> group, List<List<LearnDetailGroupChildInfoRespModel>> child){
        this.context = context;
        this.group = group;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty outer child list makes every group report 0 instead of being indexed. A
        // non-empty list must hold an entry for each group position asked.
        if (child.size() > 0) {
            return child.get(groupPosition).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this has no empty-list guard. It is only reached for positions
        // that getChildrenCount reported.
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View coveter, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled view, the group layout is inflated and all its views, including the
        // test image, are looked up once and cached in the tag.
        if (coveter == null) {
            coveter = LayoutInflater.from(context).inflate(
                    R.layout.learnlist_details_group_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) coveter
                    .findViewById(R.id.groupTextView);
            holder.groupLinearLayout = (LinearLayout) coveter
                    .findViewById(R.id.groupLinearLayout);
            holder.groupImageViewLeft = (ImageView) coveter
                    .findViewById(R.id.groupImageViewLeft);
            holder.groupImageViewRight = (ImageView) coveter
                    .findViewById(R.id.groupImageViewRight);
            holder.childObligatoryImageViewS = (ImageView) coveter.findViewById(R.id.childObligatoryImageViewS);
            holder.childTextViewS = (TextView) coveter
                    .findViewById(R.id.childTextViewS);
            holder.groupImageViewTest = (ImageView) coveter.findViewById(R.id.groupImageViewTest);
            coveter.setTag(holder);
        } else {
            holder = (ViewHolder) coveter.getTag();
        }
        // Each branch sets every view's visibility, so a recycled row that last showed a type 3
        // group is fully reset. For example, typeId 3 with getUserTestCount() 0 shows only the
        // test image, while typeId 1 shows only the arrow.
        if (group.get(groupPosition).getTypeId() == 3) {
            holder.groupImageViewTest.setVisibility(View.VISIBLE);
            if (group.get(groupPosition).getUserTestCount() > 0) {
                holder.childObligatoryImageViewS.setVisibility(View.VISIBLE);
                holder.childTextViewS.setVisibility(View.VISIBLE);
            } else {
                holder.childObligatoryImageViewS.setVisibility(View.GONE);
                holder.childTextViewS.setVisibility(View.GONE);
            }
            holder.groupImageViewRight.setVisibility(View.GONE);
        } else {
            holder.groupImageViewTest.setVisibility(View.GONE);
            holder.childObligatoryImageViewS.setVisibility(View.GONE);
            holder.childTextViewS.setVisibility(View.GONE);
            holder.groupImageViewRight.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on every bind and captures this call's
        // groupPosition. A recycled row therefore reports the group it currently shows.
        holder.childTextViewS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setAdapterSecondF1OnClickListener before the
                // text can be tapped, because it is called without a null check.
                adapterSecondF1OnClickListener.sendTestHuiGuSecondF1(groupPosition);
            }
        });
        String get = "";
        // Groups show the product name with all spaces and newlines removed, e.g. "Math 101"
        // becomes "Math101".
        get = group.get(groupPosition).getProductName();
        holder.textView.setText(get.replaceAll(" ", "").replaceAll("\n", ""));
        if (!isExpanded) {
            holder.groupImageViewRight
                    .setBackgroundResource(R.drawable.groupright_normall);
        } else {
            holder.groupImageViewRight
                    .setBackgroundResource(R.drawable.groupright_press);
        }
        // The outer check keeps an empty child list from being indexed. A group with no children
        // keeps groupright_normall even when expanded.
        if (child.size() > 0) {
            if (child.get(groupPosition).size() == 0) {
                holder.groupImageViewRight
                        .setBackgroundResource(R.drawable.groupright_normall);
            }
        }
        return coveter;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View coveter, ViewGroup viewGroup) {
        ViewHolder holder;
        if (coveter == null) {
            // Child rows inflate learnlist_details_child_item and bind no learned marker, so only
            // the name and the right arrow change per item.
            coveter = LayoutInflater.from(context).inflate(
                    R.layout.learnlist_details_child_item, null);
            holder = new ViewHolder();
            holder.textView = coveter.findViewById(R.id.childTextView);
            holder.childObligatoryImageView = (ImageView) coveter.findViewById(R.id.childObligatoryImageView);
            holder.childTextViewD = (TextView) coveter.findViewById(R.id.childTextViewD);
            holder.titleIcon = (ImageView) coveter.findViewById(R.id.groupImageViewLeft);
            holder.childImageViewRight = (ImageView) coveter.findViewById(R.id.childImageViewRight);
            coveter.setTag(holder);
        } else {
            holder = (ViewHolder) coveter.getTag();
        }
        // The child typeId is a String here, and a null value throws. "3" hides the arrow and any
        // other value shows it.
        if (child.get(groupPosition).get(childPosition).getTypeId().equals("3")) {
            holder.childImageViewRight.setVisibility(View.GONE);
        } else {
            holder.childImageViewRight.setVisibility(View.VISIBLE);
        }
        holder.textView.setText(child.get(groupPosition).get(childPosition).getCourseName().replaceAll(" ", "").replaceAll("\n", ""));
        return coveter;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        TextView textView, childTextViewD, childTextViewS;
        LinearLayout groupLinearLayout;
        ImageView groupImageViewLeft, groupImageViewRight, titleIcon, childImageViewRight;
        ImageView childObligatoryImageView, childObligatoryImageViewS, groupImageViewTest;
        TextView text;
    }

    /**
     * Stays null until the setter is called; only the childTextViewS click in group rows uses it.
     */
    private AdapterSecondF1OnClickListener adapterSecondF1OnClickListener;

    public void setAdapterSecondF1OnClickListener(AdapterSecondF1OnClickListener adapterSecondF1OnClickListener) {
        this.adapterSecondF1OnClickListener = adapterSecondF1OnClickListener;
    }

    /**
     * Lets the hosting screen react to a tap on a type 3 group's text. It receives the tapped
     * group's position, which indexes both lists.
     */
    public interface AdapterSecondF1OnClickListener {
        void sendTestHuiGuSecondF1(int groupPosition);
    }

}
