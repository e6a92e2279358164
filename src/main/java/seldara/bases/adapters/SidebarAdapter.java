/*
 * Sidebar menu adapter whose look comes from theme attributes. The constructor resolves the icon
 * array, the highlight background and two text colours once; setData supplies rows as maps with a
 * "title" entry, and setHighLightIdx chooses the highlighted row. Row i shows icon i, so icon
 * order must match data order.
 */
package seldara.bases.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;
import java.util.Map;

public class SidebarAdapter extends BaseAdapter {

    public static final String KEY_TITLE = "title";

    private Context context;
    private List<? extends Map<String, ?>> data;
    private int[] iconResIDs;
    private int itemBgResID, itemTxtCls1ResID, itemTxtCls2ResID;
    /**
     * Defaults to 0, so the first row is highlighted until set. The setter does not refresh the
     * list, so notifyDataSetChanged must follow for a change to appear.
     */
    private int highLightIdx;

    public SidebarAdapter(Context context){
        this.context=context;
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.sidebarItemIcons, R.attr.sidebarItemBg, R.attr.sidebarItemText, R.attr.sidebarItemTextHL});
        // Indices into ta follow the attribute array above: 0 icons, 1 background, 2 normal text
        // colour, 3 highlighted text colour.
        itemBgResID = ta.getResourceId(1, 0);
        itemTxtCls1ResID=ta.getResourceId(2, 0);
        itemTxtCls2ResID=ta.getResourceId(3, 0);

        // The icon attribute names an array resource; each entry is copied out as a drawable id,
        // or 0 where an entry has none.
        TypedArray iconID = context.getResources().obtainTypedArray(ta.getResourceId(0, 0));
        int len = iconID.length();
        iconResIDs = new int[len];
        for (int i = 0; i < len; i++) {
            iconResIDs[i] = iconID.getResourceId(i, 0);
        }
        // Both TypedArrays are recycled only after every id has been copied out, since they must
        // not be read after recycle.
        iconID.recycle();
        ta.recycle();
    }

    public void setData(List<? extends Map<String, ?>> data){
        this.data=data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.main_sidebar_item, null);
            // Inflated with a null parent, the root has no layout params, so a fixed row height
            // from resources is set here.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.sidebar_listitem_height)));
            holder.icon = (ImageView) convertView.findViewById(butterknife.R.id.icon);
            holder.title = (TextView) convertView.findViewById(butterknife.R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> item = (Map<String, Object>) data.get(position);
        // position must be below the icon count; a row beyond the icon array throws
        // ArrayIndexOutOfBoundsException.
        holder.icon.setImageResource(iconResIDs[position]);
        // Each map needs a non-null "title" value, whose toString is displayed.
        holder.title.setText(item.get(KEY_TITLE).toString());
        if (position == highLightIdx) {
            convertView.setBackgroundResource(itemBgResID);
            holder.title.setTextColor(context.getResources().getColor(itemTxtCls2ResID));
        } else {
            // Every row is reset explicitly because a recycled view may still carry the highlight
            // from another position.
            convertView.setBackgroundResource(android.R.color.transparent);
            holder.title.setTextColor(context.getResources().getColor(itemTxtCls1ResID));
        }

        return convertView;
    }

    static class ViewHolder {
        private ImageView icon;
        private TextView title;
    }

    public void setHighLightIdx(int idx){
        this.highLightIdx=idx;
    }

}
