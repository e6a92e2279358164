/*
 * Fills list rows from AnswerQuestionsTiRespModel items and reuses each inflated row through a
 * ViewHolder kept in its tag. Each row shows the question text, its creator and its creation date.
 * When a teacher answer exists, the row also shows that answer rendered from HTML with the teacher
 * name and end date. Otherwise it shows placeholder text and hides those two fields. The row image
 * background alternates with position parity. The list passed to the constructor is kept as is.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaren.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import seldara.models.gostudy.network.respmodels.AnswerQuestionsTiRespModel;

public class AnsWerQuestionAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<AnswerQuestionsTiRespModel> mList;
    private Context mContext;

    public AnsWerQuestionAdapter(Context context,List<AnswerQuestionsTiRespModel> mList) {
        mContext = context;
        this.mList = mList;
        this.mInflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a position
        // in it.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflated with attachToRoot false so the ListView can add the row itself. The holder is
        // built only once per inflated view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.anwerquestion_item, parent, false);

            holder.itemImageView= (ImageView)convertView.findViewById(R.id.itemImageView);
            holder.ansWerQuestionTitle = (TextView) convertView.findViewById(R.id.questionTextView);
            holder.ansWerQuestionAuthor=(TextView)convertView.findViewById(R.id.questionAouther);
            holder.ansWerQuestionDate=(TextView)convertView.findViewById(R.id.questionDate);
            holder.ansWerDetails=(TextView)convertView.findViewById(R.id.questionDetails);
            holder.ansWerAuthor=(TextView)convertView.findViewById(R.id.answerAouther);
            holder.ansWerDate=(TextView)convertView.findViewById(R.id.answerDate);
            holder.detailImageView=(ImageView)convertView.findViewById(R.id.detailImageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get andriodline01 and odd positions get andriodline02. For example, rows
        // 0 and 2 share one background and row 1 gets the other.
        if(position%2==0){
            holder.itemImageView.setBackgroundResource(R.drawable.andriodline01);
        }else {
            holder.itemImageView.setBackgroundResource(R.drawable.andriodline02);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
        // Each item must return a non-null askquestion, or this line and the answer check below
        // throw NullPointerException.
        holder.ansWerQuestionTitle.setText(mList.get(position).getAskquestion().getContent());
        holder.ansWerQuestionAuthor.setText(mList.get(position).getCreateuser());
        holder.ansWerQuestionDate.setText(mList.get(position).getCreatedate());
        // With no answer, the details field shows the placeholder and the answer author and date
        // are hidden.
        if(mList.get(position).getAskquestion().getTeacheranswer() == null){
            holder.ansWerDetails.setText("暂无答疑");
            holder.ansWerAuthor.setVisibility(View.GONE);
            holder.ansWerDate.setVisibility(View.GONE);
        }else{
            // These must be made visible again because a recycled row may have been hidden by an
            // earlier unanswered item.
            holder.ansWerAuthor.setVisibility(View.VISIBLE);
            holder.ansWerDate.setVisibility(View.VISIBLE);
            // The answer is parsed as HTML so its markup is rendered and not shown as raw tags.
            holder.ansWerDetails.setText(Html.fromHtml(mList.get(position).getAskquestion().getTeacheranswer()));
            holder.ansWerAuthor.setText(mList.get(position).getAskquestion().getTeachername());
            holder.ansWerDate.setText(mList.get(position).getEnddate());
        }

        return convertView;
    }

    /**
     * Caches the view lookups for one inflated row so the findViewById calls run only when the row
     * is first created.
     */
    static class ViewHolder {
        ImageView itemImageView;
        TextView ansWerQuestionTitle;
        TextView ansWerQuestionAuthor;
        TextView ansWerQuestionDate;
        TextView ansWerDetails;
        TextView ansWerAuthor;
        TextView ansWerDate;
        ImageView detailImageView;
    }
}
