/*
 * Binds wrong-answer entries into rows through OmnipotentAdapter. Even and odd positions alternate
 * between two sets of background drawables. Each row shows the test name, a label for the test
 * category, a count and the start time when one exists.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.view.View;

import com.taltaren.R;

import java.util.List;

import seldara.bases.adapters.OmnipotentAdapter;
import seldara.bases.adapters.OmnipotentViewHolder;
import seldara.bases.utils.StringUtil;
import seldara.models.mypersonalcenter.network.respmodels.WrongInfoRespModel;

public class MyWrongListViewAdapter extends OmnipotentAdapter<WrongInfoRespModel> {
    public MyWrongListViewAdapter(Context context,int resLayoutId) {
        super(context, resLayoutId);
    }

    public MyWrongListViewAdapter(Context context, List<WrongInfoRespModel> data, int resLayoutId) {
        super(context, data, resLayoutId);
    }

    @Override
    public void convert(OmnipotentViewHolder holder, WrongInfoRespModel bean) {
        int s=holder.getPosition();
        // Position 0 gets bum_myswrong_bg and position 1 gets bum_myswrong_bg2. All four
        // backgrounds are set on every bind, so a row bound earlier at the other parity is fully
        // restyled.
        if (s%2==0) {
            holder.setBackgroundResource(R.id.bumImageView,R.drawable.bum_myswrong_bg );
            holder.setBackgroundResource(R.id.affiliationImageView,R.drawable.error_recognition_1 );
            holder.setBackgroundResource(R.id.lessonImageView,R.drawable.error_recognition_2 );
            holder.setBackgroundResource(R.id.timeImageView,R.drawable.error_recognition_3 );
        }else{
            holder.setBackgroundResource(R.id.bumImageView,R.drawable.bum_myswrong_bg2 );
            holder.setBackgroundResource(R.id.affiliationImageView,R.drawable.error_recognition_2_1 );
            holder.setBackgroundResource(R.id.lessonImageView,R.drawable.error_recognition_2_2 );
            holder.setBackgroundResource(R.id.timeImageView,R.drawable.error_recognition_2_3 );
        }

        holder.setText(R.id.wrongTextViewTitle,bean.getTestname ());
        holder.setText(R.id.wrongTextViewState,testType (bean.getTestcategory ()));
        // Concatenating with "" turns the count into text before it is shown.
        holder.setText(R.id.wrongTextViewDateNum,""+bean.getNum ());
        String starttime=bean.getStarttime();
        // An empty start time hides both the clock icon and the date. Otherwise both are set back
        // to VISIBLE, so a row hidden on an earlier bind shows again.
        if(StringUtil.isEmpty(starttime)){
            holder.getView(R.id.timeImageView).setVisibility(View.GONE);
            holder.getView(R.id.wrongTextViewDate).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.timeImageView).setVisibility(View.VISIBLE);
            holder.getView(R.id.wrongTextViewDate).setVisibility(View.VISIBLE);
            holder.setText(R.id.wrongTextViewDate,starttime);
        }
    }
    /**
     * Maps 0 to 练习, 1 and 2 to 考试, 3 to 线上考试 and 4 to 线下考试, and any other value to an empty
     * string. The initial value is always overwritten by a case or by the default, so 3 yields
     * "线上考试".
     */
    private String testType(int status) {
        String state = "考试";
        switch (status) {
            case 4:
                state = "线下考试";
                break;
            case 3:
                state = "线上考试";
                break;
            case 1:
            case 2:
                state = "考试";
                break;
            case 0:
                state = "练习";
                break;
            default:
                state = "";
        }
        return state;
    }
}
