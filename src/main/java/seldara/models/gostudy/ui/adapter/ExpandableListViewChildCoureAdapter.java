/*
 * Feeds a two-level expandable list whose top rows are LearnDetailGroupChildRespModel items and
 * whose rows under group i are the LearnDetailGroupChildInfoRespModel items in child.get(i), so
 * group and child must stay the same length. Group rows show the product name, a test icon for
 * type id 3, and an arrow that tracks expansion. Child rows show the course name and, for type
 * "3", a left marker image in place of the arrow. Only the group's test label reports taps,
 * through the F2 listener set with setAdapterSecondF2OnClickListener.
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
 * 对learnlist_details_group_item.xml和learnlist_details_child_item.xml部分的数据初始化
 */
public class ExpandableListViewChildCoureAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<LearnDetailGroupChildRespModel> group;
    /**
     * Indexed in parallel with group; child.get(i) lists group i's course items, and an empty list
     * there keeps group i's arrow in its normal drawable.
     */
    private List<List<LearnDetailGroupChildInfoRespModel>> child;

    public ExpandableListViewChildCoureAdapter(Context context, List<LearnDetailGroupChildRespModel> group, List<List<LearnDetailGroupChildInfoRespModel>> child) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per new row and kept in the holder tag; recycled rows skip the
        // lookups.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.learnlist_details_group_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.groupTextView);
            holder.groupLinearLayout = (LinearLayout) convertView.findViewById(R.id.groupRelativeLayout);
            holder.groupImageViewLeft = (ImageView) convertView.findViewById(R.id.groupImageViewLeft);
            holder.groupImageViewRight = (ImageView) convertView.findViewById(R.id.groupImageViewRight);
            holder.childObligatoryImageViewS = (ImageView) convertView.findViewById(R.id.childObligatoryImageViewS);
            holder.childTextViewS = (TextView) convertView.findViewById(R.id.childTextViewS);
            holder.groupImageViewTest = (ImageView) convertView.findViewById(R.id.groupImageViewTest);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Here the arrow also depends on the test count. A type-3 group with a positive
        // getUserTestCount shows the test label and hides the arrow, while a type-3 group with a
        // zero count hides the label and keeps the arrow. E.g. typeId 3 with count 0 gives the
        // test icon plus the arrow.
        if(group.get(groupPosition).getTypeId()==3){
            holder.groupImageViewTest.setVisibility(View.VISIBLE);
            if(group.get(groupPosition).getUserTestCount()>0) {
                holder.childObligatoryImageViewS.setVisibility(View.VISIBLE);
                holder.childTextViewS.setVisibility(View.VISIBLE);
                holder.groupImageViewRight.setVisibility(View.GONE);
            }else{
                holder.childObligatoryImageViewS.setVisibility(View.GONE);
                holder.childTextViewS.setVisibility(View.GONE);
                holder.groupImageViewRight.setVisibility(View.VISIBLE);
            }
        }else{
            holder.groupImageViewTest.setVisibility(View.GONE);
            holder.childObligatoryImageViewS.setVisibility(View.GONE);
            holder.childTextViewS.setVisibility(View.GONE);
            holder.groupImageViewRight.setVisibility(View.VISIBLE);
        }
        if(holder.groupImageViewTest.getVisibility()==0){
        }else {
        }
        //单击小方框时回调监听器
        holder.childTextViewS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterSecondF2OnClickListener.sendTestHuiGuSecondF2(groupPosition);
            }
        });

        String name = group.get(groupPosition).getProductName();
        // All spaces and line breaks are removed, so "Unit 1\nIntro" displays as "Unit1Intro".
        holder.textView.setText(name.replaceAll(" ", "").replaceAll("\n", ""));

        // Expanded groups use the pressed arrow drawable; a group whose child list is empty is
        // then reset to the normal one regardless.
        if (!isExpanded) {
            holder.groupImageViewRight.setBackgroundResource(R.drawable.groupright_normall);
        } else {
            holder.groupImageViewRight.setBackgroundResource(R.drawable.groupright_press);
        }
        if (child.get(groupPosition).size() == 0) {
            holder.groupImageViewRight.setBackgroundResource(R.drawable.groupright_normall);
        }

        return convertView;
    }

    //取得显示给定分组给定子位置的数据用的视图
        @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child rows fill only the text, obligatory icon, left image and right arrow fields; the
        // other holder fields stay null for these views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.learnlist_details_child_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.childTextView);
            holder.childObligatoryImageView = (ImageView) convertView.findViewById(R.id.childObligatoryImageView);
            holder.groupImageViewLeft = (ImageView) convertView.findViewById(R.id.groupImageViewLeft);
            holder.childImageViewRight = (ImageView) convertView.findViewById(R.id.childImageViewRight);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Child type ids are strings here, so the check compares against "3". That value shows the
        // test_overdue_courses marker on the left and hides the arrow; any other value hides the
        // marker and shows the arrow.
        if(child.get(groupPosition).get(childPosition).getTypeId().equals("3")){
            holder.groupImageViewLeft.setVisibility(View.VISIBLE);
            holder.groupImageViewLeft.setBackgroundResource(R.drawable.test_overdue_courses);
            holder.childImageViewRight.setVisibility(View.GONE);
        }else{
            holder.groupImageViewLeft.setVisibility(View.GONE);
            holder.childImageViewRight.setVisibility(View.VISIBLE);
        }
        if(holder.groupImageViewLeft.getVisibility()==0) {
            String name = child.get(groupPosition).get(childPosition).getCourseName();
            holder.textView.setText(name.replaceAll(" ", "").replaceAll("\n", ""));
        }else{
            String name = child.get(groupPosition).get(childPosition).getCourseName();
            holder.textView.setText(name.replaceAll(" ", "").replaceAll("\n", ""));
        }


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
     * Ids are plain positions, not derived from the data, which matches hasStableIds returning
     * false.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Shared by both row layouts; each view method assigns only the fields its layout contains.
     */
    class ViewHolder {
        TextView textView;
        TextView text;
        LinearLayout groupLinearLayout;
        ImageView groupImageViewLeft;
        ImageView childObligatoryImageView;
        ImageView childImageViewRight;
        TextView childTextViewD;
        ImageView groupImageViewTest;
        ImageView childObligatoryImageViewS;
        TextView childTextViewS;
        ImageView groupImageViewRight;
    }

    /**
     * Receives the group position when a group's childTextViewS is tapped; stays null until the
     * setter runs.
     */
    private  AdapterSecondF2OnClickListener adapterSecondF2OnClickListener;

    public interface AdapterSecondF2OnClickListener {
        void sendTestHuiGuSecondF2(int groupPosition);
    }

    public void setAdapterSecondF2OnClickListener(AdapterSecondF2OnClickListener adapterSecondF2OnClickListener) {
        this.adapterSecondF2OnClickListener = adapterSecondF2OnClickListener;
    }

}
