/*
 * ListView recycles rows by view type, and here the view type is the index of the item's layout in
 * layoutIds. getView gets that index through getItemViewType, obtains a holder for the matching
 * layout, lets convert fill it and returns the holder's view.
 */
package com.taltaren.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltaren.adpter.holder.CommonViewHolder;

import java.util.List;

/**
 * A ListView adapter whose rows come from several layouts: getLayoutIndex picks the layout of each
 * item, convert fills it.
 */
public abstract class MultiCommonAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> datas;
    /**
     * getLayoutIndex must return 0 to layoutIds.length - 1. ListView requires view types below
     * getViewTypeCount, and any other index makes layoutIds[layoutIndex] throw.
     */
    private final int[] layoutIds;

    public MultiCommonAdapter(Context context, List<T> datas, int[] layoutIds) {
        this.context = context;
        this.datas = datas;
        this.layoutIds = layoutIds;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Example: two layouts give two types, so a recycled convertView of type 1 is only offered
        // to items of type 1.
        return layoutIds.length;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIndex(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutIndex = getItemViewType(position);
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutIds[layoutIndex], position);
        convert(holder, getItem(position), position, layoutIndex);
        return holder.getConvertView();
    }

    public abstract int getLayoutIndex(T item);

    public abstract void convert(CommonViewHolder holder, T item, int position, int layoutIndex);
}
