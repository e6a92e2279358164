/*
 * Supplies a two-level list of notes, where each group row shows a NoteInfoGroupRespModel's
 * product name and its course-note list supplies the child rows. Data comes in through
 * updateListData, which gathers pages into the group list, or through setGroup, which swaps in a
 * caller's list. Both getGroupView and getChildView inflate a row once and cache its views in a
 * ViewHolder stored as the view's tag, so reused rows skip findViewById. Ids are plain positions,
 * and hasStableIds reports false, so the widget does not treat them as lasting identities.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.models.mypersonalcenter.network.reqmodels.NoteListReqModel;
import seldara.models.mypersonalcenter.network.respmodels.NoteInfoChildRespModel;
import seldara.models.mypersonalcenter.network.respmodels.NoteInfoGroupRespModel;
import seldara.models.mypersonalcenter.network.respmodels.NoteListRespModel;

public class ExpandableListViewNoteAdapter extends BaseExpandableListAdapter {
    /**
     * Stays null until the first updateListData or setGroup call, and getGroupCount reports zero
     * while it is null.
     */
    private List<NoteInfoGroupRespModel> group;
    private Context context;
    public ExpandableListViewNoteAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getGroupCount() {
        if (group == null) {
            return 0;
        }
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group entry and a group without a course-note list both count as zero children.
        if ((group.get(groupPosition)) != null) {
            if (group.get(groupPosition).getCourseNote() != null) {
                return group.get(groupPosition).getCourseNote().size();
            } else {
                return 0;
            }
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
        // Each missing level gives null rather than an exception, but a childPosition past the end
        // of the note list still throws from get.
        if (group != null){
            if (group.get(groupPosition) != null) {
                if (group.get(groupPosition).getCourseNote() != null){
                    return group.get(groupPosition).getCourseNote().get(childPosition);
                }else {
                    return null;
                }
            }else{
                return null;
            }
        }else {
            return null;
        }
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

    /**
     * 更新数据
     */
    public void updateListData(NoteListReqModel request, NoteListRespModel response) {

        // Page 1 clears what is held, and any other page appends. For example, page 1 with 5
        // groups then page 2 with 3 gives 8, and a later page 1 with 4 leaves 4. Neither path
        // calls notifyDataSetChanged, so the caller must do it.
        List<NoteInfoGroupRespModel> responseList = response.getList();
        int pageNo = request.getPageNo();
        if (group == null) {
            //如果为空实例
            group = Collections.synchronizedList(new ArrayList<NoteInfoGroupRespModel>());
        } else if (group != null) {
            //假如不为空，则每次新请求一页数据的时候都要清空上次数据
            if (pageNo == 1) {
                group.clear();
            }
        }
        //此处需要判断是否为空，这里不区分pageNo
        if (responseList != null) {
            // A null response list appends nothing, but for page 1 the clear above has already
            // run, so the adapter ends up empty.
            this.group.addAll(responseList);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With no parent passed, the root's layout_* attributes from the XML are not applied
            // to the inflated row.
            convertView = LayoutInflater.from(context).inflate(R.layout.mynote_group_item, null);
            holder.item_group_TextView = (TextView) convertView.findViewById(R.id.item_group_TextView);
            holder.item_group_ImageView = (ImageView) convertView.findViewById(R.id.item_group_ImageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The background is set on every bind because a reused row keeps whichever background it
        // was last given.
        if (isExpanded) {//ture is Expanded or false is not isExpanded
            holder.item_group_ImageView.setBackgroundResource(R.drawable.mynote_group_bg1);
        } else {
            holder.item_group_ImageView.setBackgroundResource(R.drawable.mynote_group_bg);
        }
        holder.item_group_TextView.setText(group.get(groupPosition).getProductName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // An exception while binding is logged and the row shows placeholders. If no holder could
        // be set up, the exception is thrown on.
        ViewHolder holder = null;
        try {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.mynote_child_item, null);
                holder.item_child_TextView = (TextView) convertView.findViewById(R.id.item_child_TextView);
                holder.item_child_date = (TextView) convertView.findViewById(R.id.item_child_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if ((group.get(groupPosition).getCourseNote ()) != null
                    && group.get(groupPosition).getCourseNote ().get(childPosition) != null) {
                holder.item_child_TextView.setText(group.get(groupPosition).getCourseNote ().get(childPosition).getKnowledgeName ());
                String createTime = group.get(groupPosition).getCourseNote ().get(childPosition).getCreateTime();
                String updateTime = group.get(groupPosition).getCourseNote ().get(childPosition).getUpdateTime();

                // The date prefers updateTime, falls back to createTime and then to "— —". For
                // example, an empty updateTime with a set createTime shows createTime.
                if (TextUtils.isEmpty(updateTime)) {//更新是否为空
                    if (TextUtils.isEmpty(createTime)) {//如果更新时间为空，再判断创建时间是否为空
                        holder.item_child_date.setText("— —");
                    } else {
                        holder.item_child_date.setText(createTime);
                    }
                } else {
                    holder.item_child_date.setText(updateTime);
                }
            } else {
                // A group with no course-note list, or a null entry, shows placeholders in both fields.
                holder.item_child_TextView.setText("— —");
                holder.item_child_date.setText("— —");
            }
        } catch (Exception e) {
            Log.e("ExpandableListViewNoteAdapter", "getChildView", e);
            if (holder == null || holder.item_child_TextView == null || holder.item_child_date == null) {
                throw new RuntimeException(e);
            }
            holder.item_child_TextView.setText("— —");
            holder.item_child_date.setText("— —");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shared by group and child rows, and each row type fills only its own pair of fields.
     */
    class ViewHolder {
        TextView item_group_TextView;
        ImageView item_group_ImageView;
        TextView item_child_TextView;
        TextView item_child_date;
    }

    public List<NoteInfoGroupRespModel> getGroup() {
        return group;
    }

    public void setGroup(List<NoteInfoGroupRespModel> group) {
        // Stores the reference as given, so later updateListData calls change the caller's list in
        // place, and no change notification is sent.
        this.group = group;
    }
}
