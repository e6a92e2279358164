/*
 * Feeds an ExpandableListView with course groups and, under each, their knowledge items, and
 * caches row views in a ViewHolder kept as the view tag. The child list is indexed by the same
 * group position as the group list, so child.get(i) lists the rows under group.get(i). Group rows
 * hide their right arrow for typeId "3" and otherwise pick the arrow drawable from the expanded
 * state. Child rows pick a left icon and the arrow's visibility from the resource type, then show
 * a learned marker and the item name.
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

import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;

/**
 * 学习课程详情界面 课程和任务适配器
 */
public class ExpandableListViewChildssAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<LearnDetailGroupChildInfoRespModel> group;
    private List<List<LearnDetailGroupChildInfoKnowRespModel>> child;

    /**
     * Stores the caller's lists by reference, so changes made to them later show up in the next
     * count and view calls. The child list must hold an entry for every group position.
     */
    public ExpandableListViewChildssAdapter(Context context,
                                            List<LearnDetailGroupChildInfoRespModel> group, List<List<LearnDetailGroupChildInfoKnowRespModel>> child) {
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
        // An empty inner list gives the group 0 children, and getGroupView also reads this to
        // choose the arrow drawable.
        return child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids because hasStableIds returns false. Children at the same index in
        // different groups share one id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View coveter, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled view, the group layout is inflated and its views are found once, then
        // cached in the tag for later reuse.
        if (coveter == null) {
            coveter = LayoutInflater.from(context).inflate(
                    R.layout.learnlist_details_group_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) coveter
                    .findViewById(R.id.groupTextView);
            holder.groupLinearLayout = (LinearLayout) coveter
                    .findViewById(R.id.groupRelativeLayout);
            holder.groupImageViewLeft = (ImageView) coveter
                    .findViewById(R.id.groupImageViewLeft);
            holder.groupImageViewRight = (ImageView) coveter
                    .findViewById(R.id.groupImageViewRight);
            holder.childObligatoryImageViewS = (ImageView) coveter.findViewById(R.id.childObligatoryImageViewS);
            holder.childTextViewS = (TextView) coveter
                    .findViewById(R.id.childTextViewS);
            coveter.setTag(holder);
        } else {
            holder = (ViewHolder) coveter.getTag();
        }
        // Here the group typeId is a String, and a null value throws. "3" hides the arrow and any
        // other value shows it again, which a recycled row that last held a "3" group needs.
        if (group.get(groupPosition).getTypeId().equals("3")) {
            holder.groupImageViewRight.setVisibility(View.GONE);
        } else {
            holder.groupImageViewRight.setVisibility(View.VISIBLE);
        }

        String get = "";
        get = group.get(groupPosition).getCourseName();
        holder.textView.setText(get.replaceAll(" ", "").replaceAll("\n", ""));
        // The drawable is set even while the arrow is hidden. It only shows for groups whose
        // typeId is not "3".
        if (!isExpanded) {
            holder.groupImageViewRight
                    .setBackgroundResource(R.drawable.groupright_normall);
        } else {
            holder.groupImageViewRight
                    .setBackgroundResource(R.drawable.groupright_press);
        }
        // Checked last so it wins over the expanded state: an expanded group with no children
        // shows groupright_normall, not groupright_press.
        if (child.get(groupPosition).size() == 0) {
            holder.groupImageViewRight
                    .setBackgroundResource(R.drawable.groupright_normall);
        }
        return coveter;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View coveter, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child rows use the knowledge item layout and bind their own fields; the group fields of
        // this holder stay null.
        if (coveter == null) {
            coveter = LayoutInflater.from(context).inflate(
                    R.layout.learnlist_details_childs_knowlage_item, null);
            holder = new ViewHolder();
            holder.textView = coveter.findViewById(R.id.childTextView);
            holder.childObligatoryImageView = (ImageView) coveter.findViewById(R.id.childObligatoryImageView);
            holder.childTextViewD = (TextView) coveter.findViewById(R.id.childTextViewD);
            holder.titleIcon = (ImageView) coveter.findViewById(R.id.groupImageViewLeft);
            holder.childImageViewIsLearn = (ImageView) coveter.findViewById(R.id.childImageViewIsLearn);
            holder.childImageViewRight = (ImageView) coveter.findViewById(R.id.childImageViewRight);

            coveter.setTag(holder);
        } else {
            holder = (ViewHolder) coveter.getTag();
        }
        // A null resource type is checked first so the equals calls below cannot throw. In that
        // case only the right arrow is hidden, and the left icon shows none.
        holder.titleIcon.setBackgroundResource(0);
        if (child.get(groupPosition).get(childPosition).getCourseResourceType() == null) {
            holder.childImageViewRight.setVisibility(View.GONE);
        } else if (child.get(groupPosition).get(childPosition).getCourseResourceType().equals("1")) {
            holder.titleIcon.setBackgroundResource(R.drawable.curriculumsvideo);
            holder.childImageViewRight.setVisibility(View.GONE);
        } else if (child.get(groupPosition).get(childPosition).getCourseResourceType().equals("2")) {
            holder.titleIcon.setBackgroundResource(R.drawable.curriculumsexam);
            holder.childImageViewRight.setVisibility(View.GONE);
        } else if (child.get(groupPosition).get(childPosition).getCourseResourceType().equals("5")) {
            holder.titleIcon.setBackgroundResource(R.drawable.curriculumsvoice);
            holder.childImageViewRight.setVisibility(View.GONE);
        } else if (child.get(groupPosition).get(childPosition).getTypeId() == 3) {
            holder.childImageViewRight.setVisibility(View.GONE);
        } else {
            holder.childImageViewRight.setVisibility(View.VISIBLE);
        }
        // Both states are set each time because recycled rows carry the last item's visibility.
        // Only the value 1 shows the learned marker.
        if (child.get(groupPosition).get(childPosition).getLearned() == 1) {
            holder.childImageViewIsLearn.setVisibility(View.VISIBLE);
        } else {
            holder.childImageViewIsLearn.setVisibility(View.GONE);
        }
        // Removes all spaces and newlines, so "Lesson 2\nReview" is shown as "Lesson2Review".
        holder.textView.setText(child.get(groupPosition).get(childPosition).getName().replaceAll(" ", "").replaceAll("\n", ""));
        return coveter;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shared by group and child rows. Each instance fills only the fields found in the layout it
     * was inflated from.
     */
    class ViewHolder {
        TextView textView, childTextViewD, childTextViewS;
        LinearLayout groupLinearLayout;
        ImageView groupImageViewLeft, groupImageViewRight, titleIcon, childImageViewRight;
        ImageView childObligatoryImageView, childObligatoryImageViewS, childImageViewIsLearn;
        TextView text;
    }

}
