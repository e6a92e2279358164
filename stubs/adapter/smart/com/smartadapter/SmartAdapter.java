/*
 * Stand-in for SmartAdapter of the app's adapter module adapter.smart.com.smartadapter (not in
 * the tree): a ListView adapter over a list, each row inflated from one layout and filled by
 * convert.
 */
package adapter.smart.com.smartadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SmartAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> data;
    private final int layoutId;

    public SmartAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public abstract void convert(SmartViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmartViewHolder holder;
        if (convertView == null) {
            holder = new SmartViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
            holder.getConvertView().setTag(holder);
        } else {
            holder = (SmartViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
