/*
 * Feeds a two-level expandable list where both levels are LearnDetailGroupChildRespModel items:
 * group holds the top rows and child.get(i) holds the rows under group i, so both lists must match
 * in length. The count and lookup methods read those lists directly on every call. The two view
 * methods inflate or recycle a row, fill a shared ViewHolder and toggle icons by type id 3 and
 * test count. Taps on the small test label of a group or child row go to the F3 or F4 listener,
 * which the caller registers through the setters before such taps can arrive.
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

import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildRespModel;

/**
 * 对learnlist_details_group_item.xml和learnlist_details_child_item.xml部分的数据初始化
 */
public class ExpandableListViewChildAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<LearnDetailGroupChildRespModel> group;
    /**
     * Indexed in parallel with group; an index past its end throws in getChildrenCount, getChild
     * and both view methods.
     */
    private List<List<LearnDetailGroupChildRespModel>> child;

    public ExpandableListViewChildAdapter(Context context, List<LearnDetailGroupChildRespModel> group, List<List<LearnDetailGroupChildRespModel>> child) {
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
        // Views are looked up only once per new row; recycled rows reuse the holder stored as the
        // tag, which saves repeated findViewById calls.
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
        // Type id 3 shows the test icon and hides the expand arrow, and the test-count label
        // appears only when getUserTestCount is above zero. Every branch sets each view both ways,
        // because a recycled row could still carry the previous row's visibility.
        if(group.get(groupPosition).getTypeId()==3){
            holder.groupImageViewTest.setVisibility(View.VISIBLE);
            if(group.get(groupPosition).getUserTestCount()>0){
                holder.childObligatoryImageViewS.setVisibility(View.VISIBLE);
                holder.childTextViewS.setVisibility(View.VISIBLE);
            }else{
                holder.childObligatoryImageViewS.setVisibility(View.GONE);
                holder.childTextViewS.setVisibility(View.GONE);
            }
            holder.groupImageViewRight.setVisibility(View.GONE);
        }else{
            holder.groupImageViewTest.setVisibility(View.GONE);
            holder.childObligatoryImageViewS.setVisibility(View.GONE);
            holder.childTextViewS.setVisibility(View.GONE);
            holder.groupImageViewRight.setVisibility(View.VISIBLE);
        }

        //单击小方框时回调监听器
        holder.childTextViewS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterSecondF3OnClickListener.sendTestHuiGuSecondF3(groupPosition);
            }
        });

        String name = group.get(groupPosition).getProductName();
        // Strips all spaces and line breaks, e.g. "Safety Rules\nPart 2" becomes
        // "SafetyRulesPart2".
        holder.textView.setText(name.replaceAll(" ", "").replaceAll("\n", ""));
        // The arrow drawable follows expansion, but a group with no children is forced back to the
        // normal drawable; e.g. an expanded group whose child list is empty still shows
        // groupright_normall.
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
        // Child rows inflate the child layout and fill a different subset of ViewHolder fields;
        // fields not found here stay null.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.learnlist_details_child_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.childTextView);
            holder.childObligatoryImageView = (ImageView) convertView.findViewById(R.id.childObligatoryImageView);
            holder.childTextViewD = (TextView) convertView.findViewById(R.id.childTextViewD);
            holder.groupImageViewLeft = (ImageView) convertView.findViewById(R.id.groupImageViewLeft);
            holder.childImageViewIsLearn = (ImageView) convertView.findViewById(R.id.childImageViewIsLearn);
            holder.childImageViewRight = (ImageView) convertView.findViewById(R.id.childImageViewRight);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For type id 3 the left image shows test_overdue_courses, the learned mark follows
        // isLearn, and the test label needs a positive user test count. Other types hide all of
        // these and show only the right arrow.
        if(child.get(groupPosition).get(childPosition).getTypeId()==3){
            holder.groupImageViewLeft.setVisibility(View.VISIBLE);
            holder.groupImageViewLeft.setBackgroundResource(R.drawable.test_overdue_courses);
            if(child.get(groupPosition).get(childPosition).isLearn()){
                holder.childImageViewIsLearn.setVisibility(View.VISIBLE);
            }else{
                holder.childImageViewIsLearn.setVisibility(View.GONE);
            }
            if(child.get(groupPosition).get(childPosition).getUserTestCount()>0){
                holder.childObligatoryImageView.setVisibility(View.VISIBLE);
                holder.childTextViewD.setVisibility(View.VISIBLE);
            }else{
                holder.childObligatoryImageView.setVisibility(View.GONE);
                holder.childTextViewD.setVisibility(View.GONE);
            }
            holder.childImageViewRight.setVisibility(View.GONE);
        }else{
            holder.groupImageViewLeft.setVisibility(View.GONE);
            holder.childObligatoryImageView.setVisibility(View.GONE);
            holder.childTextViewD.setVisibility(View.GONE);
            holder.childImageViewIsLearn.setVisibility(View.GONE);
            holder.childImageViewRight.setVisibility(View.VISIBLE);
        }



        //单击小方框时回调监听器
        holder.childTextViewD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterSecondF4OnClickListener.sendTestHuiGuSecondF4(groupPosition, childPosition);
            }
        });

        String name = child.get(groupPosition).get(childPosition).getProductName();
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
     * Ids are the plain positions, not derived from the data, which matches hasStableIds reporting
     * false.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * One holder type serves both row layouts; each view method assigns only the fields its own
     * layout contains.
     */
    class ViewHolder {
        TextView textView;
        TextView text;
        LinearLayout groupLinearLayout;
        ImageView groupImageViewLeft;
        ImageView childImageViewIsLearn;
        ImageView childObligatoryImageView;
        ImageView childImageViewRight;
        TextView childTextViewD;
        ImageView groupImageViewTest;
        ImageView childObligatoryImageViewS;
        TextView childTextViewS;
        ImageView groupImageViewRight;
    }

    /**
     * Receives group positions from taps on childTextViewS in group rows; stays null until
     * setAdapterSecondF3OnClickListener is called.
     */
    private  AdapterSecondF3OnClickListener adapterSecondF3OnClickListener;

    public interface AdapterSecondF3OnClickListener {
        void sendTestHuiGuSecondF3(int groupPosition);
    }

    public void setAdapterSecondF3OnClickListener(AdapterSecondF3OnClickListener adapterSecondF3OnClickListener) {
        this.adapterSecondF3OnClickListener = adapterSecondF3OnClickListener;
    }

    /**
     * Receives group and child positions from taps on childTextViewD in child rows; set through
     * setAdapterSecondF4OnClickListener.
     */
    private  AdapterSecondF4OnClickListener adapterSecondF4OnClickListener;

    public interface AdapterSecondF4OnClickListener {
        void sendTestHuiGuSecondF4(int groupPosition,int childPosition);
    }

    public void setAdapterSecondF4OnClickListener(AdapterSecondF4OnClickListener adapterSecondF4OnClickListener) {
        this.adapterSecondF4OnClickListener = adapterSecondF4OnClickListener;
    }

}
