/*
 * Base list adapter that leaves each subclass only the job of filling one row. getView gets a
 * reusable OmnipotentViewHolder for the row, passes it with the row's item to convert, and returns
 * the holder's root view.
 */
package seldara.bases.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 万能eAdapter基类
 *
 * @param <T>
 */
public abstract class OmnipotentAdapter<T> extends CommonAdapter<T> {

    /**
     * Layout inflated for every new row. It is fixed at construction, so all rows share one
     * layout, which the recycled-holder lookup depends on.
     */
    protected final int mItemLayoutId;

    public OmnipotentAdapter(Context context, int layoutId) {
        super(context);
        this.mItemLayoutId = layoutId;
    }

    public OmnipotentAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas);
        this.mItemLayoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OmnipotentViewHolder viewHolder = getViewHolder(convertView, parent, position);
        // getItem's result is cast to T without a check, so a wrong element type surfaces only
        // inside convert.
        convert(viewHolder, (T) getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(OmnipotentViewHolder helper, T item);

    private OmnipotentViewHolder getViewHolder(View convertView, ViewGroup parent, int position) {
        return OmnipotentViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }
}
