/*
 * Holds the paged list of question topics, merging each response page into listTiData on the basis
 * of four items per page. Count, item and id all come from that list. The list is created lazily
 * and cleared whenever page 1 arrives.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.models.gostudy.network.respmodels.AnswerQuestionsListRespModel;
import seldara.models.gostudy.network.respmodels.AnswerQuestionsTiRespModel;
import seldara.models.mypersonalcenter.network.reqmodels.AnswerListReqModel;

/**
 * 我的问答 adapter
 **/
public class MyAnsWerQuestionAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private ViewHolder mHolder;

    /**
     * Stays null until the first updateListData call, and getCount reports zero while it is null.
     */
    private List<AnswerQuestionsTiRespModel> listTiData;

    public MyAnsWerQuestionAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 更新主题数据
     */
    public void updateListData(AnswerListReqModel request, AnswerQuestionsListRespModel respModels) {
        int pageNo = request.getPageNo();
        if (listTiData == null) {
            //如果为空实例
            listTiData = Collections.synchronizedList(new ArrayList<AnswerQuestionsTiRespModel>());
        } else if (listTiData != null) {
            //假如不为空，则每次新请求一页数据的时候都要清空上次数据
            if (pageNo == 1) {
                listTiData.clear();
            }
        }
        List<AnswerQuestionsTiRespModel> srcInfos = respModels.getList();
        // If fewer than pageNo*4 items are held, the page is appended, otherwise its slots are
        // overwritten. With 8 held, page 2 of 4 items gives start 4 and end 8 and replaces items 4
        // to 7. After a page-1 clear the list holds 0, so page 1 is appended.
        if (srcInfos.size() > 0) {
            //假如是新的数据
            if (listTiData.size() < pageNo * 4) {
                listTiData.addAll(srcInfos);
            } else {
                int start = (pageNo - 1) * 4;
                int end = start + srcInfos.size();
                //替换原来的数据
                for (int i = start, j = 0; i < end; i++, j++) {
                    listTiData.set(i, srcInfos.get(j));
                }
            }
        }
    }

    @Override
    public int getCount() {
        if (listTiData == null) {
            return 0;
        }
        return listTiData.size();
    }

    @Override
    public Object getItem(int position) {
        return listTiData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    static class ViewHolder {
        ImageView itemImageView;
        TextView questionlei;
        TextView ansWerDetails;
        TextView ansWerAuthor;
        TextView ansWerDate;
        ImageView detailImageView;
        TextView ansWerQuestionAuthor;
        TextView ansWerQuestionTitle;
        TextView ansWerQuestionDate;
    }
}
