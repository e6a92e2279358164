/*
 * Builds a list in which each row is one course category: element 0 of each inner list is the
 * category header, and the remaining elements fill a grid of subcategories inside that row.
 * getView binds the header and wraps the same inner list in a new GridViewAdapter, which shifts
 * every grid index by one to skip the header. Tapping the header or a grid cell starts
 * ChooseCourseActivity with the whole inner list, the tapped element's id as a string and the
 * current training type, then plays a slide transition. setNodeAry must be called before the list
 * asks for its count.
 */
package seldara.models.choosecourse.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;

import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;
import seldara.models.choosecourse.ui.activity.ChooseCourseActivity;
import seldara.models.choosecourse.ui.views.InnerGridView;

public class ChooseListViewAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    /**
     * One inner list per row, and each inner list needs at least one element, because getView
     * reads index 0 as the row header.
     */
    private ArrayList<ArrayList<RespCourseTypeModel>> nodeAry;
    private Activity activity;
    /**
     * The value is read when a tap happens, not when a row is bound, so calling
     * setInnerOrOutterType later also affects rows already on screen.
     */
    private int mInnerOrOutterType =0;  //是内训0还是外训1

    public ChooseListViewAdapter(Activity activity){
        this.activity =activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setNodeAry(ArrayList<ArrayList<RespCourseTypeModel>> nodeAry) {
        this.nodeAry = nodeAry;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if setNodeAry has not been called yet.
        return nodeAry.size();
    }

    @Override
    public Object getItem(int position) {
        return nodeAry.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder{
        TextView name;
        InnerGridView gridview;
        RelativeLayout head_item;
        ImageView imageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses its cached views, but everything below is rebound on every call,
        // so the row never keeps data from its previous position.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_item, null);
            holder.name = (TextView)convertView.findViewById(R.id.textView1);
            holder.gridview = (InnerGridView)convertView.findViewById(R.id.gridview);
            holder.head_item = (RelativeLayout)convertView.findViewById(R.id.head_item);
            holder.imageView = (ImageView)convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Stripes alternate by position: 0, 2 and 4 get the green line, and 1, 3 and 5 get the
        // orange one.
        if(position%2 == 0){
            holder.imageView.setBackgroundResource(R.drawable.green_line2);
        }else{
            holder.imageView.setBackgroundResource(R.drawable.orange_line2);
        }

        ArrayList<RespCourseTypeModel> nodes = nodeAry.get(position);
        RespCourseTypeModel node = nodes.get(0);
        holder.name.setText(node.getCategoryName());
        // Each bind creates a new grid adapter and a new header listener, replacing the ones left
        // from the position the recycled row last showed.
        holder.gridview.setAdapter(new GridViewAdapter(inflater, nodes));
        holder.head_item.setOnClickListener(new ListOnClickListener(nodes));
        return convertView;
    }

    class GridViewAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<RespCourseTypeModel> nodes;

        public GridViewAdapter(LayoutInflater inflater,ArrayList<RespCourseTypeModel> nodes){
            this.inflater = inflater;
            this.nodes= nodes;
        }

        @Override
        public int getCount() {
            // Element 0 is the header shown by the outer row, so a list of 5 gives 4 grid cells
            // and a list holding only the header gives 0.
            return nodes.size() - 1;
        }

        @Override
        public Object getItem(int position) {
            return nodes.get(position + 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class GridViewHolder{
            TextView name;
            LinearLayout child_item;
        }

        @Override
        public View getView(final int position,View convertView, ViewGroup parent) {
            GridViewHolder holder;
            if(convertView == null) {
                holder = new GridViewHolder();
                convertView = inflater.inflate(R.layout.gridview_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.textView1);
                holder.child_item = (LinearLayout)convertView.findViewById(R.id.child_item);
                convertView.setTag(holder);
            }else{
                holder = (GridViewHolder)convertView.getTag();
            }
            // Uses the same +1 offset as getItem, so grid cell 0 shows nodes[1].
            String categoryName = nodes.get(position + 1).getCategoryName();
            String txt = checkTxt(categoryName);
            holder.name.setText(txt);
            // The lambda captures this cell's position and the row's list, so a tap sends the
            // tapped subcategory's id together with the full category list.
            holder.child_item.setOnClickListener(v -> {
                Intent intent = new Intent(activity,ChooseCourseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("nodes", nodes);
                bundle.putString("selectId", String.valueOf(nodes.get(position + 1).getCategoryId()));
                bundle.putInt("innerOrOutterType", getInnerOrOutterType());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // overridePendingTransition is called right after startActivity so that the slide
                // animation applies to this launch.
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            });
            return convertView;
        }
    }

    /**
     * Shortens names longer than 8 characters to their first 7 plus "...". For example, a
     * 10-character name becomes 7 characters plus "...", while an 8-character name is returned
     * unchanged. A null name throws NullPointerException.
     */
    private String checkTxt(String txt){
        if(txt.length()>8){
            String txt1 = txt.substring(0,7);
            txt1+="...";
            return txt1;
        }else{
            return txt;
        }
    }

    /**
     * Handles a tap on the row header and sends the same extras as a grid cell tap.
     */
    class ListOnClickListener implements View.OnClickListener{
        ArrayList<RespCourseTypeModel> nodes;
        public ListOnClickListener(ArrayList<RespCourseTypeModel> nodes){
            this.nodes =nodes;
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity,ChooseCourseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("nodes", nodes);
            // Index 0 is the header, so a header tap selects the category itself rather than a
            // subcategory.
            bundle.putString("selectId", String.valueOf(nodes.get(0).getCategoryId()));
            bundle.putInt("innerOrOutterType", getInnerOrOutterType());
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public int getInnerOrOutterType() {
        return mInnerOrOutterType;
    }

    public void setInnerOrOutterType(int type) {
        mInnerOrOutterType = type;
    }
}
