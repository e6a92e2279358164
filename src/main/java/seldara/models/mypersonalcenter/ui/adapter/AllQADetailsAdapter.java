/*
 * Feeds question-and-answer items into a list view. The adapter keeps its own synchronized copy of
 * the items, and updateData replaces or extends that copy by page number. getView inflates or
 * reuses a row, caches its views in a ViewHolder stored as the row's tag, and fills them from the
 * item at that position.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QAItemBean;

public class AllQADetailsAdapter extends BaseAdapter {
    private Context context;
    private List<QAItemBean> list;

    public AllQADetailsAdapter(Context context, List<QAItemBean> list) {
        this.context = context;
        // Copies the caller's items into a new list, so later adds or removes on the caller's list
        // do not reach the adapter; the passed list must not be null.
        this.list = Collections.synchronizedList(new ArrayList<>());
        this.list.addAll(list);
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void updateData(int page, List<QAItemBean> list) {
        // Page 1 clears and reloads the copy, and any page above 1 appends, so page 2 with 10
        // items onto 10 held gives 20. Page 0 or below changes nothing, and the null branch makes
        // an empty list without the given items.
        if (this.list == null) {
            this.list = Collections.synchronizedList(new ArrayList<>());
        } else if (page == 1) {
            this.list.clear();
            this.list.addAll(list);
        } else if (!(this.list == null || page <= 1)) {
            this.list.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QAItemBean bean= (QAItemBean) getItem(position);
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row and holder are made;
        // otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.item_all_qa_in_personcenter,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(bean.getParameterUrlS()).asBitmap().into(holder.ivAvatar);
        // The count gets a fixed suffix, e.g. 3 shows as 3个回答.
        holder.tvAnsCount.setText(bean.getAnswerNum() + "个回答");
        holder.tvAskTime.setText(bean.getCreateTimeStr());
        holder.tvQuesType.setText(bean.getProductName());
        holder.tvUserName.setText(bean.getCreateUserName());
        holder.quesContent.setText(bean.getContent());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvQuesType)
        TextView tvQuesType;
        @BindView(R.id.quesContent)
        TextView quesContent;
        @BindView(R.id.tvAnsCount)
        TextView tvAnsCount;
        @BindView(R.id.tvAskTime)
        TextView tvAskTime;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
