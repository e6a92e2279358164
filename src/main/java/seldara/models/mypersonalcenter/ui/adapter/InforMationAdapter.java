/*
 * Shows a paged list of message entries, each with an avatar, name, time and chat title.
 * updateListData merges each response page into mList on the basis of eight items per page,
 * appending a page it does not yet hold and overwriting one it already holds. getView binds one
 * entry per row and loads the avatar through the shared Universal Image Loader instance with the
 * static options below.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.bases.utils.CircleImageView;
import seldara.models.mypersonalcenter.network.reqmodels.MsgUserListReqBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListInfoRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListRespBean;

/**
 * 消息列表适配器
 */
public class InforMationAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Stays null until the first updateListData call, and getCount reports zero while it is null.
     */
    private List<MsgUserListInfoRespBean> mList;
    private LayoutInflater mInflater;

    public InforMationAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 更新数据
     */
    public void updateListData(MsgUserListReqBean request, MsgUserListRespBean response) {
        int pageNo = request.getPageNo();
        if (mList == null) {
            //如果为空实例
            mList = Collections.synchronizedList(new ArrayList<MsgUserListInfoRespBean>());
        } else if (mList != null) {
            //假如不为空，则每次新请求一页数据的时候都要清空上次数据
            if (pageNo == 1) {
                mList.clear();
            }
        }

        List<MsgUserListInfoRespBean> srcInfos = response.getList();
        // If fewer than pageNo*8 items are held, the page is treated as new and appended,
        // otherwise its slots are overwritten. With 16 held, page 2 of 8 items gives start 8 and
        // end 16 and replaces items 8 to 15. With 10 held, page 2 is below 16, so it is appended
        // to give 18. An empty page changes nothing beyond the page-1 clear.
        if (srcInfos.size() > 0) {
            //假如是新的数据
            if (mList.size() < pageNo * 8) {
                mList.addAll(srcInfos);
            } else {
                int start = (pageNo - 1) * 8;
                int end = start + srcInfos.size();
                //替换原来的数据
                for (int i = start, j = 0; i < end; i++, j++) {
                    mList.set(i, srcInfos.get(j));
                }
            }
        }
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false applies the row's layout params without
            // adding the row to the list.
            convertView = mInflater.inflate(R.layout.infomation_item, parent, false);
            holder.img_head = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.noticeNameTextView = (TextView) convertView.findViewById(R.id.noticeNameTextView);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.noticeDetailTextView = (TextView) convertView.findViewById(R.id.noticeDetailTextView);
            holder.signImageView = (ImageView) convertView.findViewById(R.id.signImageView);
            holder.imgNoReadAlert = (ImageView) convertView.findViewById(R.id.img_no_read_alert);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(mList.get(position).getParameterUrlS(),
                holder.img_head, mOptions);

        holder.noticeNameTextView.setText(mList.get(position).getTrueName());
        holder.dateText.setText(mList.get(position).getUpdateTime());

        holder.noticeDetailTextView.setText(mList.get(position).getChatTitle());
        return convertView;
    }


    /**
     * Shared by every instance, it shows icon_normall while loading, for an empty URI and on
     * failure, and caches in memory and on disk. RGB_565 uses two bytes per pixel, half of
     * ARGB_8888.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_normall) // 加载过程图片
            .showImageForEmptyUri(R.drawable.icon_normall)
            .showImageOnFail(R.drawable.icon_normall).cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public static class ViewHolder {
        public TextView dateText;
        public TextView noticeNameTextView;
        public TextView noticeDetailTextView;
        public ImageView signImageView;
        public ImageView imgNoReadAlert;
        public Button btnDelete;
        public CircleImageView img_head;
    }
}
