/*
 * Lists the knowledge items of a course section, each row showing a type icon, a name and a
 * learned marker, and highlights at most one row. The caller passes a row index to
 * setSelectedItem, which records it in a SparseBooleanArray. getView reads that array on every
 * bind to choose the background and text colour, so a new selection appears once the rows are
 * redrawn.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;

import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;

public class LearnListViewVideoAdapter extends BaseAdapter {

    /**
     * Recomputed by every setSelectedItem call; true once an earlier selection exists.
     */
    boolean isSingle = true;
    SparseBooleanArray selected;
    /**
     * Last selected position, or -1 while nothing has been selected yet.
     */
    int old = -1;
    private LayoutInflater mInflater;
    private List<LearnDetailGroupChildInfoKnowRespModel> mList;
    private Context mContext;

    public LearnListViewVideoAdapter(Context context,
                                     List<LearnDetailGroupChildInfoKnowRespModel> list) {
        this.mContext = context;
        // The list is kept by reference rather than copied.
        this.mList = list;
        mInflater = LayoutInflater.from(context);
        selected = new SparseBooleanArray();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // The method must return the recycled view when one is given, so the separate view
        // variable is set in both branches.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.learnlist_detailfourth_item,
                    parent, false);
            holder.titleIcon = (ImageView) view
                    .findViewById(R.id.groupImageViewLeft);
            holder.titleTextView = (TextView) view
                    .findViewById(R.id.groupTextView);
            holder.isKnowledgeLearned = (ImageView) view.findViewById(R.id.isKnowledgeLearned);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Resource types "1", "2" and "5" each get their own icon. Any other value clears the
        // background with 0, so a recycled row keeps no earlier icon.
        if (mList.get(position).getCourseResourceType().equals("1")) {
            holder.titleIcon.setBackgroundResource(R.drawable.curriculumsvideo);
        } else if (mList.get(position).getCourseResourceType().equals("2")) {
            holder.titleIcon.setBackgroundResource(R.drawable.curriculumsexam);
        } else if (mList.get(position).getCourseResourceType().equals("5")) {
            holder.titleIcon.setBackgroundResource(R.drawable.curriculumsvoice);
        } else {
            holder.titleIcon.setBackgroundResource(0);
        }

        // 判定此行的显示背景是否被选中
        if (selected.get(position)) {
            // 选中项背景
            view.setBackgroundResource(R.color.e6e6e6);
            holder.titleTextView.setTextColor(mContext.getResources().getColor(
                    R.color.yellow));

        } else {
            view.setBackgroundResource(R.color.white);
            holder.titleTextView.setTextColor(mContext.getResources().getColor(
                    R.color.child_textView));
        }

        // Any non-zero learned value makes the marker visible.
        if (mList.get(position).getLearned() == 0) {
            holder.isKnowledgeLearned.setVisibility(View.GONE);
        } else {
            holder.isKnowledgeLearned.setVisibility(View.VISIBLE);
        }
       String childTextView= mList.get(position).getName();
        // Strips all spaces and line breaks so the name fits on one line; for example, "Part
        // 1\nIntro" becomes "Part1Intro".
        childTextView=childTextView.replaceAll(" ", "");
        childTextView=childTextView.replaceAll("\n", "");
        holder.titleTextView.setText(childTextView);
        return view;
    }

    /**
     * 点击单个单选项
     *
     * @param arg0
     */
    public void setSelectedItem(int arg0) {
        // When an earlier selection exists it is set false before the new one is marked, so only
        // one position is ever true. For example, selecting 2 and then 5 leaves 2 false and 5
        // true, and selecting the same row twice keeps it marked.
        isSingle = old != -1;
        if (isSingle) {
            selected.put(old, false);
        }
        selected.put(arg0, true);
        old = arg0;
    }

    static class ViewHolder {
        ImageView titleIcon;
        TextView titleTextView;
        ImageView isKnowledgeLearned;
    }

}
