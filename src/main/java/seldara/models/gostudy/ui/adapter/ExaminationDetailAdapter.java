/*
 * Fills each row of an exam history list with a 1-based index, the take time, a time in minutes, a
 * score, a pass or fail label and an action icon. convert picks one of three cases: status 0
 * offers resuming the exam, an exam start type of 1 shows pending grading, and otherwise the score
 * is formatted and the test result mapped to a label. Tapping the action icon calls onResumeExam
 * for status 0 and goBackClick for any other status, through the listener set with
 * setOnGoBackClickListener.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;

import seldara.bases.adapters.OmnipotentAdapter;
import seldara.bases.adapters.OmnipotentViewHolder;
import seldara.bases.utils.TimeFormatUtil;
import seldara.models.gostudy.network.respmodels.ExListDetailItemRespModel;

/**
 * 考试历史记录适配器
 */
public class ExaminationDetailAdapter extends OmnipotentAdapter<ExListDetailItemRespModel> {

    /**
     * 区分当前考试历史记录的启动来源
     */
    private int mExamStartType = 0;

    private Context mContext;

    public int getExamStartType() {
        return mExamStartType;
    }

    /**
     * Read during convert, so a change affects only rows bound afterwards; value 1 makes rows with
     * a nonzero status show 待阅卷 instead of a score.
     */
    public void setExamStartType(int mExamStartType) {
        this.mExamStartType = mExamStartType;
    }

    public ExaminationDetailAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        mContext = context;
    }

    public ExaminationDetailAdapter(Context mContext, List<ExListDetailItemRespModel> datas, int layoutResId) {
        super(mContext, datas, layoutResId);
        this.mContext = mContext;
    }

    @Override
    public void convert(OmnipotentViewHolder holder, final ExListDetailItemRespModel itemData) {
        /*
         * 序号
         */
        holder.setText(R.id.examHistoryIndexTxtView, String.valueOf(holder.getPosition() + 1) + ".");
        /*
         * 答题（交卷）时间
         */
        String date;
        // Without a take time, the current time is shown instead.
        if (TextUtils.isEmpty(itemData.getTaketime())) {
            date = TimeFormatUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        } else {
            date = TimeFormatUtil.formatTime(itemData.getTaketime(), "yyyy-MM-dd HH:mm");
        }
        // A null time gives - -, so the cell reads - -分钟.
        String usedTime = itemData.getOverplusTime()==null?"- -":itemData.getOverplusTime();
        usedTime = String.format("%s分钟", usedTime);
        /*
         * 根据状态和阅卷结果（Y 通过，N 未通过）设置成绩和结果
         */
        String txt = "— —";
        String scoreTxt = "";
        int operationDrawable = 0;

        // In this branch and the pending-grading branch below, txt keeps the dash placeholder; the
        // pending-grading branch also leaves operationDrawable at 0.
        if (itemData.getStatus() == 0) {//状态为0时可继续考试
            txt = "— —";
            scoreTxt = "— —";
            operationDrawable = R.drawable.exam_review_list_resume_exam;
        } else if (getExamStartType() == 1) {//启动类型为1时显示待阅卷
            scoreTxt = "待阅卷";
        } else {
            String resultStr = "";
            if (TextUtils.isEmpty(String.valueOf(itemData.getTestTotalScore()))) {
                resultStr = "0分";
            } else {
                // Scores whose text has no decimal point are shown as they are, followed by 分.
                if (String.valueOf(itemData.getTestTotalScore()).indexOf(".") == -1) {
                    resultStr = itemData.getTestTotalScore() + "分";
                } else {
                    //乘以100后（0.2*100=20.000000000000004）只取.后两位  .2  0.23  20  23
                    int score = (int) Math.round(Double.parseDouble(String.valueOf(itemData.getTestTotalScore())) * 100);
                    int finalScore = score / 100;//获取整数部分
                    int decimalScore = score % 100;//获取小数部分
                   if (decimalScore == 0) {//是整数分显示的
                        resultStr = finalScore + "分";
                    } else if (decimalScore % 10 == 0) {//只有一位小数的（.3   .4  .5  .9）
                        resultStr = finalScore + "." + decimalScore / 10 + "分";
                    } else { //有两位小数的（.22  .45  .78）
                        // Two meaningful decimals, e.g. 85.25 (8525), keep the score's own text.
                        resultStr = itemData.getTestTotalScore() + "分";
                    }
                }
            }
            // Y and N set 通过 or 未通过; any other or empty result keeps the placeholder, and every
            // case here shows the score and the review icon.
            if (!TextUtils.isEmpty(itemData.getTestResult())) {
                switch (itemData.getTestResult()) {
                    case "Y":
                        /*
                         * 阅卷结果为Y时显示考试成绩和“通过”
                         */
                        operationDrawable = R.drawable.exam_review_list_review_exam;
                        scoreTxt = resultStr;
                        txt = "通过";
                        break;
                    case "N":
                        /*
                         * 阅卷结果为N时显示考试成绩和“未通过”
                         */
                        operationDrawable = R.drawable.exam_review_list_review_exam;
                        scoreTxt = resultStr;
                        txt = "未通过";
                        break;
                    default:
                        /*
                         * 其他结果只显示考试成绩
                         */
                        operationDrawable = R.drawable.exam_review_list_review_exam;
                        txt = "— —";
                        scoreTxt = resultStr;
                        break;
                }
            } else {
                operationDrawable = R.drawable.exam_review_list_review_exam;
                txt = "— —";
                scoreTxt = resultStr;
            }
        }
        holder.setText(R.id.examTakeTimeTxtView, date);
        holder.setImageResource(R.id.examOperationTxtView, operationDrawable);
        holder.setText(R.id.examTimeTxtView, usedTime);
        holder.setText(R.id.examScoreTxtView, scoreTxt);
        holder.setText(R.id.examStatusTxtView, txt);
        // Only 通过 gets color_49cec1; every other label, the placeholder included, gets
        // color_ff476e.
        if (txt.equals("通过")) {
            ((TextView) holder.getView(R.id.examStatusTxtView)).setTextColor(mContext.getResources().getColor(R.color.color_49cec1));
        } else {
            ((TextView) holder.getView(R.id.examStatusTxtView)).setTextColor(mContext.getResources().getColor(R.color.color_ff476e));
        }
        holder.getView(R.id.examOperationTxtView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until a listener is set; status 0 resumes the exam, and any
                // other status goes to review.
                if (mOnGoBackClickListener != null) {
                    if (itemData.getStatus()!=0){
                        mOnGoBackClickListener.goBackClick(itemData);
                    }else {
                        mOnGoBackClickListener.onResumeExam(itemData);
                    }
                }
            }
        });
    }

    private OnReviewOrResumeExamClickListener mOnGoBackClickListener;

    public void setOnGoBackClickListener(OnReviewOrResumeExamClickListener onGoBackClickListener) {
        mOnGoBackClickListener = onGoBackClickListener;
    }

    /**
     * Receives taps on the action icon, split by whether the exam record can be resumed.
     */
    public interface OnReviewOrResumeExamClickListener {
        void goBackClick(ExListDetailItemRespModel itemData);

        /**
         * 继续考试
         * @param responseModel
         */
        void onResumeExam(ExListDetailItemRespModel responseModel);
    }

}
