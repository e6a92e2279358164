/*
 * Supplies the cells of a share dialog grid: six fixed targets, each built from an icon and a
 * label taken at the same index of two parallel arrays.
 */
package seldara.models.choosecourse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaren.R;

public class ShareDialogAdapter extends BaseAdapter {

    private Context context;
    /**
     * This array runs parallel to mGridViewAdapterIconName: entry i of each describes the same
     * share target, so both arrays must keep the same length and order.
     */
    private int[] mGridViewAdapterIcon = new int[] { R.drawable.choose_course_detail_share_sms, R.drawable.choose_course_detail_share_mail,
            R.drawable.choose_course_detail_share_wechat, R.drawable.choose_course_detail_share_wechat_friendster, R.drawable.choose_course_detail_share_microblog,
            R.drawable.choose_course_detail_share_qq_space };
    private String[] mGridViewAdapterIconName = new String[] { "短信", "邮件", "微信", "微信朋友圈", "新浪", "QQ空间" };

    public ShareDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from the icon array, so a shorter name array would throw
        // ArrayIndexOutOfBoundsException in getView.
        return mGridViewAdapterIcon.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label rather than the icon; for example, position 2 gives "微信".
        return mGridViewAdapterIconName[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated fresh for every cell, with no view reuse.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.aty_share_dialog_gridview_item, null);
        ImageView shareIcon = (ImageView) convertView.findViewById(R.id.img_share_icon);
        shareIcon.setImageResource(mGridViewAdapterIcon[position]);
        TextView shareName = (TextView) convertView.findViewById(R.id.txt_share_name);
        shareName.setText(mGridViewAdapterIconName[position]);
        return convertView;
    }
}
