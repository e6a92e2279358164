/*
 * Feeds a two-level expandable list in which both the top rows and their children are
 * LearnDetailGroupChildInfoRespModel items. group holds the top level and child.get(i) holds the
 * rows under group i, so both lists must match in length. Each view method inflates or recycles a
 * row, writes the course name with spaces and line breaks removed, and hides the right arrow for
 * items whose string type id is "3". No click callbacks are attached here.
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

//对learnlist_details_group_item.xml和learnlist_details_child_item.xml部分的数据初始化
public class ExpandableListViewChildsAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<LearnDetailGroupChildInfoRespModel> group;
    /**
     * Parallel to group by index; a group whose list here is empty shows only the normal arrow
     * drawable.
     */
    private List<List<LearnDetailGroupChildInfoRespModel>> child;

    public ExpandableListViewChildsAdapter(Context context, List<LearnDetailGroupChildInfoRespModel> group, List<List<LearnDetailGroupChildInfoRespModel>> child) {
        this.context = context;
        this.group = group;
        this.child = child;
    }

    //返回group的个数
    @Override
    public int getGroupCount() {
        return group.size();
    }

    //返回该group中有多少个child
    @Override
    public int getChildrenCount(int groupPosition) {
        return child.get(groupPosition).size();
    }

    //返回group的内容
    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    //返回child的内容
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    //取得用于显示给定分组的视图 这个方法仅返回分组的视图对象
    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows inflate the group layout and cache their views in a holder tag; recycled rows
        // read the holder back instead of searching the view tree again.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.learnlist_details_group_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.groupTextView);
            holder.groupRelativeLayout = (LinearLayout) convertView.findViewById(R.id.groupRelativeLayout);
            holder.groupImageViewLeft = (ImageView) convertView.findViewById(R.id.groupImageViewLeft);
            holder.groupImageViewRight = (ImageView) convertView.findViewById(R.id.groupImageViewRight);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = group.get(groupPosition).getCourseName();
        // E.g. "Fire Safety\nBasics" is shown as "FireSafetyBasics", since every space and newline
        // is removed.
        holder.textView.setText(name.replaceAll(" ", "").replaceAll("\n", ""));

        // b is the expanded flag: true picks the pressed arrow and false the normal one, while an
        // empty child list overrides both to normal.
        if (!b) {
            holder.groupImageViewRight.setBackgroundResource(R.drawable.groupright_normall);
        } else {
            holder.groupImageViewRight.setBackgroundResource(R.drawable.groupright_press);
        }
        if (child.get(groupPosition).size() == 0) {
            holder.groupImageViewRight.setBackgroundResource(R.drawable.groupright_normall);
        }
        // Type "3" hides the arrow entirely, so the drawable chosen above only matters for other
        // types. Visibility is set both ways because recycled rows keep their last state.
        if(group.get(groupPosition).getTypeId().equals("3")){
            holder.groupImageViewRight.setVisibility(View.GONE);
        }else{
            holder.groupImageViewRight.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    //取得显示给定分组给定子位置的数据用的视图
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.learnlist_details_child_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.childTextView);
            holder.childObligatoryImageView = (ImageView) convertView.findViewById(R.id.childObligatoryImageView);
            holder.childImageViewRight = (ImageView) convertView.findViewById(R.id.childImageViewRight);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Child rows show the right arrow for every type except "3". Setting both states keeps a
        // recycled row from carrying over the previous item's visibility.
        if(child.get(groupPosition).get(childPosition).getTypeId().equals("3")){
            holder.childImageViewRight.setVisibility(View.GONE);
        }else{
            holder.childImageViewRight.setVisibility(View.VISIBLE);
        }
        String name = child.get(groupPosition).get(childPosition).getCourseName();
        holder.textView.setText(name.replaceAll(" ", "").replaceAll("\n", ""));

        return convertView;
    }

    //是否选中指定位置上的子元素
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are the raw positions returned by getGroupId and getChildId, which matches reporting
     * unstable ids.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Shared by group and child rows; each view method fills only the fields present in its
     * layout.
     */
    class ViewHolder {
        TextView textView;
        TextView text;
        LinearLayout groupRelativeLayout;
        ImageView groupImageViewLeft;
        ImageView childObligatoryImageView;
        ImageView childImageViewRight;
        TextView childTextViewD;
        ImageView groupImageViewRight;
    }

}
