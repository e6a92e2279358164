/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder
 * (com.chad.library.adapter.base, not served here): a RecyclerView holder that fills row views
 * by id.
 */
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }
}
