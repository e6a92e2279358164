/*
 * Feeds an Android ExpandableListView with course groups and the knowledge items under each one,
 * and caches each row's child views in a ViewHolder stored as the view's tag. The group list and
 * the child list run in parallel: child.get(i) holds the rows shown under group.get(i), so every
 * count, lookup and view call uses the same group position for both. Group rows show the course
 * name and an arrow that follows the expanded state. Child rows show an icon chosen by resource
 * type, a learned marker and the item name.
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

public class ExpandableListViewChildsKnowAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<LearnDetailGroupChildInfoRespModel> group;
    private List<List<LearnDetailGroupChildInfoKnowRespModel>> child;

    /**
     * Keeps the caller's list references without copying them, so later edits to those lists
     * change what the next count and view calls return. The child list needs an entry for each
     * group position the list asks about.
     */
    public ExpandableListViewChildsKnowAdapter(Context context,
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
        // A group whose inner list is empty reports 0 and is drawn with no child rows.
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

    /**
     * Ids are plain positions and hasStableIds returns false. This child id ignores the group, so
     * child 0 of every group gets id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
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
        // A null convertView means no recycled row is available, so the group layout is inflated
        // and its views are looked up once. The holder kept in the tag lets reuse skip
        // findViewById.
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
            coveter.setTag(holder);
        } else {
            holder = (ViewHolder) coveter.getTag();
        }
        String get = "";
        get = group.get(groupPosition).getCourseName();
        // Removes every space and newline, so "Unit 1\nIntro" is shown as "Unit1Intro".
        holder.textView.setText(get.replaceAll(" ", "").replaceAll("\n", ""));
        if (!isExpanded) {
            holder.groupImageViewRight
                    .setBackgroundResource(R.drawable.groupright_normall);
        } else {
            holder.groupImageViewRight
                    .setBackgroundResource(R.drawable.groupright_press);
        }
        // Runs after the expanded check and overrides it, so a group with no children keeps
        // groupright_normall even while expanded.
        if (child.get(groupPosition).size()==0 ){
            holder.groupImageViewRight
                    .setBackgroundResource(R.drawable.groupright_normall);
        }
        return coveter;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View coveter, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child rows inflate their own layout and bind only child fields; the group fields of this
        // holder stay null.
        if (coveter == null) {
            coveter = LayoutInflater.from(context).inflate(
                    R.layout.learnlist_details_childs_knowlage_item, null);
            holder = new ViewHolder();
            holder.textView = coveter.findViewById(R.id.childTextView);
            holder.childObligatoryImageView = (ImageView) coveter.findViewById(R.id.childObligatoryImageView);
            holder.groupImageViewLeftChild = (ImageView) coveter.findViewById(R.id.groupImageViewLeft);
            holder.childImageViewIsLearn = (ImageView) coveter.findViewById(R.id.childImageViewIsLearn);
            holder.childImageViewRight = (ImageView) coveter.findViewById(R.id.childImageViewRight);
            coveter.setTag(holder);
        } else {
            holder = (ViewHolder) coveter.getTag();
        }

        // The resource type is compared as a string, and a null type throws. Types other than "1",
        // "2" and "5" show no left icon, and the right arrow unless typeId is 3.
        if(child.get(groupPosition).get(childPosition).getCourseResourceType().equals("1")){
            holder.groupImageViewLeftChild.setBackgroundResource(R.drawable.curriculumsvideo);
            holder.childImageViewRight.setVisibility(View.GONE);
        }else if(child.get(groupPosition).get(childPosition).getCourseResourceType().equals("2")){
            holder.groupImageViewLeftChild.setBackgroundResource(R.drawable.curriculumsexam);
            holder.childImageViewRight.setVisibility(View.GONE);
        }else if(child.get(groupPosition).get(childPosition).getCourseResourceType().equals("5")){
            holder.groupImageViewLeftChild.setBackgroundResource(R.drawable.curriculumsvoice);
            holder.childImageViewRight.setVisibility(View.GONE);
        }else{
            // Clears the left icon so a recycled row that last showed a video, exam or voice item
            // does not keep that drawable.
            holder.groupImageViewLeftChild.setBackgroundResource(0);
            if (child.get(groupPosition).get(childPosition).getTypeId() == 3) {
                holder.childImageViewRight.setVisibility(View.GONE);
            } else {
                holder.childImageViewRight.setVisibility(View.VISIBLE);
            }
        }
        // Visibility is set both ways because the row may be recycled from an item in the other
        // state. Only getLearned() == 1 shows the marker.
        if (child.get(groupPosition).get(childPosition).getLearned() == 1) {
            holder.childImageViewIsLearn.setVisibility(View.VISIBLE);
        } else {
            holder.childImageViewIsLearn.setVisibility(View.GONE);
        }
        holder.textView.setText(child.get(groupPosition).get(childPosition).getName().replaceAll(" ", "").replaceAll("\n", ""));
        return coveter;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One holder type serves both row kinds. Each instance fills only the fields its layout was
     * bound with.
     */
    class ViewHolder {
        TextView textView, childTextViewD;
        LinearLayout groupLinearLayout;
        ImageView groupImageViewLeft, groupImageViewRight, childImageViewRight;
        private ImageView groupImageViewLeftChild;
        ImageView childObligatoryImageView, childImageViewIsLearn;
        TextView text;
    }
}
