/*
 * Lists a user's questions, one row per QAItemBean, showing its content, answer count, creation
 * time and product name. The constructor copies the first response page into a synchronized list,
 * and updateData adds later pages. Rows reuse a ButterKnife-bound ViewHolder kept in the view's
 * tag.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QAItemBean;
import seldara.models.mypersonalcenter.network.respmodels.MyQAItemRespModel;

public class MyQAAdapter extends BaseAdapter {
    private Context mContext;
    private List<QAItemBean> mList=null;

    public MyQAAdapter(Context mContext, MyQAItemRespModel itemRespModel) {
        this.mContext = mContext;
        this.mList = Collections.synchronizedList(new ArrayList<QAItemBean>());
        mList.addAll(itemRespModel.getList());
    }

    /**
     * When mList is null, a list is only created. Page 1 fills the list only while it is empty, so
     * one already holding items is left as it is. Any page above 1 appends, so 10 held plus a page
     * 2 of 10 gives 20. No change notification is sent.
     */
    public void updateData(int pageNo,MyQAItemRespModel myQAItemRespModel) {
        if(mList==null){
            mList=Collections.synchronizedList(new ArrayList<QAItemBean>());
        }else if(mList.size()==0&&pageNo==1){
            mList.clear();
            mList.addAll(myQAItemRespModel.getList());
        }else {
            if(mList!=null&&pageNo>1){
                mList.addAll(myQAItemRespModel.getList());
            }
        }
    }

    @Override
    public int getCount() {
        // The constructor always sets mList, so there is no null check here.
        return mList.size();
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
        QAItemBean itemBean= (QAItemBean) getItem(position);
        ViewHolder holder;
        if (convertView==null){
           convertView=LayoutInflater.from(mContext).inflate(R.layout.item_my_qa_in_personcenter,parent,false);
           holder=new ViewHolder(convertView);
           convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.quesTitle.setText(itemBean.getContent());
        // An answer count of 3 shows "3人回答".
        holder.tvAnsCount.setText(itemBean.getAnswerNum()+"人回答");
        holder.tvAskTime.setText(itemBean.getCreateTimeStr());
        holder.tvQuesType.setText(itemBean.getProductName());
        return convertView;
    }
    class ViewHolder{
        @BindView(R.id.quesTitle)
        TextView quesTitle;
        @BindView(R.id.tvQuesType)
        TextView tvQuesType;
        @BindView(R.id.tvAnsCount)
        TextView tvAnsCount;
        @BindView(R.id.tvAskTime)
        TextView tvAskTime;
        /**
         * Fills the four annotated fields through MyQAAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
