/*
 * Stand-in for SmartViewHolder of the app's adapter module adapter.smart.com.smartadapter (not
 * in the tree): finds and caches the views of one list row by id.
 */
package adapter.smart.com.smartadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class SmartViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    SmartViewHolder(View convertView) {
        this.convertView = convertView;
    }

    View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }
}
