/*
 * Subclasses supply only convert. The adapter inflates layoutId for every row and passes each
 * bound position's item to convert. The list is held as passed, not copied, so changes to it show
 * only after a notify call.
 */
package com.taltaren.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list, each row inflated from one layout and filled by convert.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected final Context context;
    protected final List<T> datas;
    private final int layoutId;

    public CommonRecycleAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself while parent supplies its
        // layout params.
        return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder never reaches datas.get.
        return datas == null ? 0 : datas.size();
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);
}
