/*
 * Binds each exam record to one row of a list built on OmnipotentAdapter, which calls convert with
 * a view holder and that row's record. A missing title, start time, attempt count or status shows
 * a dash placeholder or a fallback instead of empty text. The category picks the background image,
 * and the certificate flag toggles a badge.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taltaren.R;

import java.util.List;

import seldara.bases.adapters.OmnipotentAdapter;
import seldara.bases.adapters.OmnipotentViewHolder;
import seldara.bases.utils.TimeFormatUtil;
import seldara.models.gostudy.network.respmodels.ExListItemRespModel;

public class ExaminationListAdapter extends OmnipotentAdapter<ExListItemRespModel> {

    /**
     * These values are compared with getTestcategory in convert. A value of 4 selects the offline
     * image; 3, or any other value, selects the online one.
     */
    public static final int EX_TYPE_ONLINE = 3;
    public static final int EX_TYPE_OFFLINE = 4;

    public ExaminationListAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public ExaminationListAdapter(Context context, List<ExListItemRespModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(OmnipotentViewHolder holder, ExListItemRespModel mItemEntity) {
        holder.setText(R.id.examTitleTxtView, TextUtils.isEmpty(mItemEntity.getTestname()) ? "— —" : mItemEntity.getTestname());
        // An empty start time falls back to the current clock, so the row shows the moment it was
        // bound, formatted as month-day hour:minute.
        holder.setText(R.id.examTimeTxtView, TextUtils.isEmpty(mItemEntity.getStarttime()) ? TimeFormatUtil.formatTime(System.currentTimeMillis(),
                "MM-dd HH:mm") : TimeFormatUtil.formatTime(mItemEntity.getStarttime(), "MM-dd HH:mm"));
        // The sentinel values -999 and -1 from getIsmultiple show the placeholder; any other value
        // prints getTestIsmutiple as text.
        holder.setText(R.id.examLeftTimes,
                mItemEntity.getIsmultiple() == -999 || mItemEntity.getIsmultiple() == -1 ? "— —" : "" + String.valueOf(mItemEntity.getTestIsmutiple()));
        holder.setText(R.id.examStatus, onParseIntegerToStringStatus(mItemEntity.getStatus()));
        if (mItemEntity.getTestcategory() == EX_TYPE_OFFLINE) {
            holder.setImageResource(R.id.bgImgView, R.drawable.ic_et_offline);
        } else if (mItemEntity.getTestcategory() == EX_TYPE_ONLINE) {
            holder.setImageResource(R.id.bgImgView, R.drawable.ic_et_line);
        } else {
            holder.setImageResource(R.id.bgImgView, R.drawable.ic_et_line);
        }

        // The badge shows only when a certificate object exists and its relate flag equals 1. Both
        // other paths hide it explicitly, so a recycled row keeps no stale badge.
        if(mItemEntity.getCertificate() != null){
            if(mItemEntity.getCertificate().getIsRelateCertificate() == 1){
                holder.getView(R.id.iv_is_certified).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.iv_is_certified).setVisibility(View.GONE);
            }
        }else{
            holder.getView(R.id.iv_is_certified).setVisibility(View.GONE);
        }
    }

    /**
     * Maps status codes 1 through 6 to fixed labels; 0, negatives and anything above 6 fall
     * through to the dash placeholder.
     */
    private String onParseIntegerToStringStatus(int status) {
        switch (status) {
            case 1:
                return "新建";
            case 2:
                return "未开始";
            case 3:
                return "考试中";
            case 4:
                return "结束";
            case 5:
                return "作废";
            case 6:
                return "待启用";
            default:
                return "— —";
        }
    }
}
