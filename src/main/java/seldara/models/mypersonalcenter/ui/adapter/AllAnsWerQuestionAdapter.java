/*
 * Backs a ListView of answered questions. updateListData merges one page of
 * AnswerQuestionsListRespModel results into a synchronized list, using 4 rows per page. For each
 * item, getView shows the question text, asker, date and course title, plus either the teacher's
 * answer or a placeholder. Rows alternate between two background drawables by position.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.models.gostudy.network.respmodels.AnswerQuestionsListRespModel;
import seldara.models.gostudy.network.respmodels.AnswerQuestionsTiRespModel;
import seldara.models.mypersonalcenter.network.reqmodels.AnswerListReqModel;

public class AllAnsWerQuestionAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the holder of the row bound last. getView reassigns it on every call, so it carries no
     * state between rows.
     */
    private ViewHolder mHolder;
    private List<AnswerQuestionsTiRespModel> listTiData;


    public AllAnsWerQuestionAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Same paging as the notice list, but with 4 items per page, and page 1 clears the list first.
     * On page 3 with 8 items held, 8 < 12, so the rows are appended. With 12 items held, the new
     * rows overwrite indices 8 to 7+n. The response list must be non-null.
     */
    public void updateListData(AnswerListReqModel mReqbean, AnswerQuestionsListRespModel mRespBean) {
        int pageNo = mReqbean.getPageNo();
        if (listTiData == null) {
            listTiData =  Collections.synchronizedList(new ArrayList<>());
        } else if (listTiData != null && pageNo==1) {
            listTiData.clear();
        }
        List<AnswerQuestionsTiRespModel> dataList = mRespBean.getList();
        if (dataList.size() > 0) {
            if (listTiData.size() < pageNo * 4)
                listTiData.addAll(dataList);
            else {
                int temp=0;
                for(int index=(pageNo - 1) * 4;index<(pageNo - 1) * 4+dataList.size();index++){
                    listTiData.set(index,dataList.get(temp));
                    temp++;
                }
            }

        }

    }


    @Override
    public int getCount() {
        return listTiData == null ? 0 : listTiData.size();
    }

    @Override
    public Object getItem(int position) {
        return listTiData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is built on each call, but it is kept only when a row is inflated. For a
        // recycled row, it is replaced by the holder stored in the tag.
        mHolder = new ViewHolder();
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.myanswer_item, parent, false);
            mHolder.itemImageView = (ImageView) convertView.findViewById(R.id.itemImageView);
            mHolder.ansWerQuestionTitle = (TextView) convertView.findViewById(R.id.questionTextView);
            mHolder.ansWerQuestionAuthor = (TextView) convertView.findViewById(R.id.questionAouther);
            mHolder.ansWerQuestionDate = (TextView) convertView.findViewById(R.id.questionDate);
            mHolder.ansWerDetails = (TextView) convertView.findViewById(R.id.questionDetails);
            mHolder.ansWerAuthor = (TextView) convertView.findViewById(R.id.answerAouther);
            mHolder.ansWerDate = (TextView) convertView.findViewById(R.id.answerDate);
            mHolder.detailImageView = (ImageView) convertView.findViewById(R.id.detailImageView);
            mHolder.questionlei = (TextView) convertView.findViewById(R.id.questionlei);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Even positions use the first line drawable and odd ones the second, so rows 0, 2 and 4
        // share one look.
        if (position%2==0){
            mHolder.itemImageView.setBackgroundResource(R.drawable.andriodline01);
        }else {
            mHolder.itemImageView.setBackgroundResource(R.drawable.andriodline02);
        }

        mHolder.ansWerQuestionTitle.setText(listTiData.get(position).getAskquestion().getContent());
        mHolder.ansWerQuestionAuthor.setText(listTiData.get(position).getCreateuser());
        mHolder.ansWerQuestionDate.setText(listTiData.get(position).getCreatedate());
        mHolder.questionlei.setText(listTiData.get(position).getCoursetitle());
        // With no teacher answer, the details show a placeholder and the answer author and date
        // are hidden. The other branch sets them visible again, which matters because a recycled
        // row may come from either case.
        if (listTiData.get(position).getAskquestion().getTeacheranswer()==null){
           mHolder.ansWerDetails.setText("暂无答疑");
            mHolder.ansWerAuthor.setVisibility(View.GONE);
            mHolder.ansWerDate.setVisibility(View.GONE);


        }else {
            mHolder.ansWerAuthor.setVisibility(View.VISIBLE);
            mHolder.ansWerDate.setVisibility(View.VISIBLE);
            // The answer is parsed as HTML, so its markup shows as styled text rather than as raw
            // tags.
            mHolder.ansWerDetails.setText(Html.fromHtml(listTiData.get(position).getAskquestion().getTeacheranswer()));
            mHolder.ansWerAuthor.setText(listTiData.get(position).getAskquestion().getTeachername());
            mHolder.ansWerDate.setText(listTiData.get(position).getEnddate());
        }
        return convertView;
    }


    /**
     * Filled once per inflated row and stored as that row's tag.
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
        TextView questionlei;
    }


}
