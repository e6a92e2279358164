/*
 * Backs a ListView of notices. updateListData merges one page of LoadMyNoticeRespBean results into
 * a synchronized list. getView fills a recycled row with the image, enable user, time and name of
 * the item at that position. Pages are assumed to hold 8 entries, so page n covers indices from
 * (n-1)*8 upward. Row clicks go to the listener set with setMyOnItemClickListener, which receives
 * the row view and its position.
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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.bases.utils.CircleImageView;
import seldara.models.mypersonalcenter.network.reqmodels.LoadMyNoticeReqBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeInfoRespBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeRespBean;

public class AfficheAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<LoadMyNoticeInfoRespBean> mList;


    /**
     * Shared by every row. The same placeholder shows while loading, for an empty URL and when
     * loading fails. Images are cached on disk but not in memory, and RGB_565 uses two bytes per
     * pixel.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_normall)
            .showImageForEmptyUri(R.drawable.icon_normall).showImageOnFail(R.drawable.icon_normall)
            .cacheInMemory(false).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    private MyOnItemClickListener myOnItemClickListener;

    public interface MyOnItemClickListener {
        void onItemClicked(View view, int pos);
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        this.myOnItemClickListener = listener;
    }

    public AfficheAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Page 1 empties the list before adding, so a refresh replaces the data. The first call
     * creates the list whatever the page number. The response page must be non-null, since its
     * size is read.
     */
    public void updateListData(LoadMyNoticeReqBean mReqbean, LoadMyNoticeRespBean mRespBean) {
        int pageNo = mReqbean.getPageNo();
        if (mList == null) {
            mList =  Collections.synchronizedList(new ArrayList<>());
        } else if (mList != null && pageNo==1) {
            mList.clear();
        }
        List<LoadMyNoticeInfoRespBean> dataList = mRespBean.getPage();
        if (dataList.size() > 0) {
            // Example with 8 rows per page: on page 2 with 8 items held, 8 < 16, so the new rows
            // are appended from index 8. If 16 items are already held, the loop instead writes the
            // n new rows over indices 8 to 7+n, reloading that page in place.
            if (mList.size() < pageNo * 8)
                mList.addAll(dataList);
            else {
                int temp=0;
                for(int index=(pageNo - 1) * 8;index<(pageNo - 1) * 8+dataList.size();index++){
                	mList.set(index,dataList.get(temp));
                	temp++;
                }
            }
        }
    }

    @Override
    public int getCount() {
        // 有多少条
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.infomation_item, null);
            holder.img_head = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.noticeNameTextView = (TextView) convertView.findViewById(R.id.noticeNameTextView);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.noticeDetailTextView = (TextView) convertView.findViewById(R.id.noticeDetailTextView);
            holder.signImageView = (ImageView) convertView.findViewById(R.id.signImageView);
            holder.imgNoReadAlert = (ImageView) convertView.findViewById(R.id.img_no_read_alert);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final View view = convertView;

        // This listener is set on every bind and replaces any earlier one, so a recycled row
        // reports its current position and view rather than the ones it was created with.
        convertView.setOnClickListener(v -> {
            if (myOnItemClickListener != null) {
                myOnItemClickListener.onItemClicked(view, position);
            }
        });

        ImageLoader.getInstance().displayImage(mList.get(position).getImageUrl(), holder.img_head, mOptions);
        holder.noticeNameTextView.setText(mList.get(position).getEnableUser());
        holder.dateText.setText(mList.get(position).getEnableTime());
        holder.noticeDetailTextView.setText(mList.get(position).getName());

        // A view count of 0 marks the notice as unread. INVISIBLE, rather than GONE, keeps the
        // row's layout the same in both cases.
        if (mList.get(position).getViewtimes() == 0) {
            holder.imgNoReadAlert.setVisibility(View.VISIBLE);
        } else {
            holder.imgNoReadAlert.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }


    /**
     * The fields are filled once per inflated row and reused through the view tag.
     */
    public static class ViewHolder {
        public CircleImageView img_head;
        public TextView noticeNameTextView;
        public TextView dateText;
        public TextView noticeDetailTextView;
        public ImageView signImageView;
        public Button btnDelete;
        public ImageView imgNoReadAlert;
    }

}
