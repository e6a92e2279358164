/*
 * Lists exams in a RecyclerView, filling each row from an ExListItemRespModel with its name, start
 * time, attempts made, attempts allowed, a state label, an online or offline icon and a
 * certificate flag. The adapter holds a reference to the caller's list; updateDataSet swaps that
 * reference, and onBindViewHolder reads it by position through getItem. Row taps hand the bound
 * item to the OnItemClickListener set on the adapter.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltaren.R;

import java.util.List;

import seldara.bases.utils.TimeFormatUtil;
import seldara.models.gostudy.network.respmodels.ExListItemRespModel;

public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ViewHolder> {

    /**
     * Values of getTestcategory that choose the row icon; any value other than EX_TYPE_OFFLINE
     * gets the online icon.
     */
    public static final int EX_TYPE_ONLINE = 3;
    public static final int EX_TYPE_OFFLINE = 4;

    Context context = null;
    List<ExListItemRespModel> mList = null;
    OnItemClickListener onItemClickListener = null;

    public ExamListAdapter(Context context, List<ExListItemRespModel> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Only replaces the list reference; the RecyclerView is not told of the change here.
     */
    public void updateDataSet(List<ExListItemRespModel> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExListItemRespModel itemData = getItem(position);
        /*
         * 设置考试名称
         */
        String testName = TextUtils.isEmpty(itemData.getTestname()) ? "— —" : itemData.getTestname();
        holder.tvExamName.setText(testName);
        /*
         * 设置考试时间
         */
        String testStartTime;
        // An empty or null start time shows the dash placeholder instead of a formatted time.
        if (!TextUtils.isEmpty(itemData.getStarttime())) {
            testStartTime = TimeFormatUtil.formatTime(itemData.getStarttime(), "yyyy-MM-dd HH:mm");
        } else {
            testStartTime = "— —";
        }
        holder.tvExamTime.setText(testStartTime);
        /*
         * 设置已参加次数
         */
        String examNum = itemData.getRepeatedCount() + "";
        holder.tvStatedNum.setText(examNum);
        /*
         * 设置可参加次数
         */
        String canExamNum =  (itemData.getIsmultiple() != -999) ? (itemData.getIsmultiple() != -1 ? ( itemData.getIsmultiple() + "" ): "不限" ) + "" : "不限";
        // canExamNum above is 不限 when getIsmultiple is -999 or -1, and the plain number otherwise;
        // e.g. 3 shows 3.
        holder.tvCanExamNum.setText(canExamNum);
        /*
         * 设置考试状态
         */
        if (itemData.getStatus() == 2) {
            SpannableString spannString = new SpannableString("未开始");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_5e5c9e));
            spannString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvExamState.setText(spannString);
        } else {
            holder.tvExamState.setText(onParseIntegerToStringStatus(itemData.getStatus()));

        }
        /*
        考试类型( 3 网上考试、4 网下考试)
         */
        if (itemData.getTestcategory() == EX_TYPE_OFFLINE) {//线下
            holder.ivPic.setImageResource(R.drawable.ic_et_offline);
        } else if (itemData.getTestcategory() == EX_TYPE_ONLINE) {//线上
            holder.ivPic.setImageResource(R.drawable.ic_et_line);
        } else {//默认 线上
            holder.ivPic.setImageResource(R.drawable.ic_et_line);
        }
        // The certificate flag shows only when a certificate exists and its isRelateCertificate is
        // 1.
        if (null == itemData.getCertificate()) {
            holder.ivCertify.setVisibility(View.GONE);
        } else {
            if (itemData.getCertificate().getIsRelateCertificate() == 1) {
                holder.ivCertify.setVisibility(View.VISIBLE);
            } else {
                holder.ivCertify.setVisibility(View.GONE);
            }
        }
        // itemData is captured at each bind, so a tap reports the item this row showed when it was
        // last bound.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemData, view);
            }
        });
    }


    public ExListItemRespModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvExamName)
        TextView tvExamName;
        @BindView(R.id.tvExamTime)
        TextView tvExamTime;
        @BindView(R.id.tvExamState)
        TextView tvExamState;
        @BindView(R.id.tvStarted)
        TextView tvStarted;
        @BindView(R.id.tvStatedNum)
        TextView tvStatedNum;
        @BindView(R.id.tvCanStart)
        TextView tvCanStart;
        @BindView(R.id.tvCanExamNum)
        TextView tvCanExamNum;
        @BindView(R.id.ivCertificateFlag)
        ImageView ivCertify;

        /**
         * Holds the same view as RecyclerView.ViewHolder's itemView and hides that field by name.
         */
        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps status codes 1 to 6 to labels; any other code yields the dash placeholder.
     */
    private String onParseIntegerToStringStatus(int num) {
        String result = "";
        switch (num) {
            case 2:
                result = "未开始";
                break;
            case 3:
                result = "考试中";
                break;
            case 6:
                result = "待启用";
                break;
            case 5:
                result = "作废";
                break;
            case 4:
                result = "已结束";
                break;
            case 1:
                result = "新建";
                break;
            default:
                result = "— —";
                break;
        }
        return result;
    }

    public interface OnItemClickListener {
        void onItemClick(ExListItemRespModel data, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
