/*
 * Feeds a RecyclerView answer sheet from one flat list that mixes section headers and question
 * cells. getItemViewType classifies each entry by its type string, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands the entry to that holder's bindData. Question cells
 * ask the HasAnsCallback whether a question is answered to pick their colours, and they forward
 * taps to the AnsItemClickListener. The list is kept by reference, so the caller's later edits
 * show only after the adapter is notified. The answered-state callback must be set before question
 * cells are bound.
 */
package seldara.models.gostudy.ui.adapter.onlineexamv2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.R;

import java.util.List;

import seldara.models.gostudy.data.onlineexamv2.anssheet.OnLineAnsSheetItemData;

public class OnLineExamAnsSheetAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_TITLE=0;
    public static final int TYPE_ITEM=1;

    /**
     * getItemCount, getItemViewType and onBindViewHolder all index into this list by adapter
     * position.
     */
    private List<OnLineAnsSheetItemData> mDatas;//数据集合

    private Context mContext;

    /**
     * The list is stored as given, not copied. The context is used only to resolve text colours in
     * ItemViewHolder.
     */
    public OnLineExamAnsSheetAdapter(List<OnLineAnsSheetItemData> mDatas,Context context) {
        this.mDatas = mDatas;
        this.mContext=context;
    }

    public interface AnsItemClickListener{
        void onAnsItemClick(OnLineAnsSheetItemData  data);
    }

    /**
     * Asked on every question-cell bind with the question id parsed as an int. True selects the
     * answered background and white text.
     */
    public interface HasAnsCallback{
        boolean hasAns(int quesId);
    }


    private AnsItemClickListener mAnsItemClickListener;

    private HasAnsCallback mHasAnsCallback;

    public AnsItemClickListener getAnsItemClickListener() {
        return mAnsItemClickListener;
    }

    public void setAnsItemClickListener(AnsItemClickListener ansItemClickListener) {
        this.mAnsItemClickListener = ansItemClickListener;
    }

    public HasAnsCallback getHasAnsCallback() {
        return mHasAnsCallback;
    }

    public void setHasAnsCallback(HasAnsCallback hasAnsCallback) {
        this.mHasAnsCallback = hasAnsCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 根据不同的viewType,创建不同的ViewHolder
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_anscard_typeheader, null));
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_anscard_item, null));
        }
        // Any viewType other than the two codes falls back to a header holder, so an unexpected
        // type still gets a view.
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_anscard_typeheader, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class, not by view type, so each entry is bound by the holder that
        // onCreateViewHolder built for its type.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindData(mDatas.get(position),position);
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(mDatas.get(position),position);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView mTypeNameTxtView;

        private TextView mCountAnsScoreTxtView;

        private OnLineAnsSheetItemData mData;

        public TitleViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * The header layout's root must be a LinearLayout whose first two children are TextViews:
         * first the name line, then the count-and-score line.
         */
        private void initView(View itemView){
            LinearLayout linearLayout=(LinearLayout)itemView;
            mTypeNameTxtView=(TextView)linearLayout.getChildAt(0);
            mCountAnsScoreTxtView=(TextView)linearLayout.getChildAt(1);
        }

        /**
         * For index 1, name N, 10 questions and 20 points this shows "1.N" and "(共10小题，共20分)". The
         * builder is cleared after the first line and reused for the second.
         */
        public void bindData(OnLineAnsSheetItemData itemData,int position){
            this.mData=itemData;
            StringBuilder messageBuilder=new StringBuilder("");
            messageBuilder.append(itemData.getQuesTypeIndex()).append(".").append(itemData.getQuesTypeName());
            mTypeNameTxtView.setText(messageBuilder.toString());
            messageBuilder.delete(0,messageBuilder.length());
            messageBuilder.append("(共").append(itemData.getTotalCount()).append("小题，").append("共").append(itemData.getTotalScore()).append("分)");
            mCountAnsScoreTxtView.setText(messageBuilder.toString());
        }
    }

    /**
     * Question cell. Each holder keeps the entry it was last bound to, so a tap reports that
     * entry.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView mTxtView;

        private OnLineAnsSheetItemData mData;

        public ItemViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView){
            // Only the first child of the root LinearLayout is used as the number cell.
            LinearLayout linearLayout=(LinearLayout)itemView;
            mTxtView=(TextView)linearLayout.getChildAt(0);
        }

        public void bindData(OnLineAnsSheetItemData itemData,int position){
            this.mData=itemData;
            // Type "7" entries are labelled group-child, so group 2, child 3 gives "2-3". Other
            // types show the zero-based index within the type plus one, so "0" becomes "1".
            if(itemData.getQuesType().equals("7")){
                mTxtView.setText(itemData.getGroupIndex()+"-"+itemData.getChildIndex());
            }else{
                mTxtView.setText(String.valueOf(Integer.parseInt(itemData.getQuesIndexInType())+1));
            }
            //设置选题数字的背景
            if(mHasAnsCallback.hasAns(Integer.parseInt(this.mData.getQuesId()))){
                mTxtView.setBackgroundResource(R.drawable.bg_anscard_hasans);
                mTxtView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            else{
                mTxtView.setBackgroundResource(R.drawable.bg_anscard_noans);
                mTxtView.setTextColor(mContext.getResources().getColor(R.color.ot_bdbdbd));
            }
            // The holder itself is the click listener. onClick reads mData, which holds the entry
            // from the latest bind.
            mTxtView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view==null){
                return;
            }
            try{
                // Only taps on the number cell are forwarded, and any exception from the listener
                // is logged here.
                if(view==mTxtView){
                    if(mAnsItemClickListener!=null){
                        mAnsItemClickListener.onAnsItemClick(mData);
                    }
                }
            }
            catch(Exception e){
                Log.e("OnLineExamAnsSheetAdapter", "onAnsItemClick failed", e);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only entries whose type equals "title" become headers. Every other entry, whatever its
        // type, is treated as a question cell.
        if(mDatas.get(position).getType().equals("title")){
            return TYPE_TITLE;
        }else{
            return TYPE_ITEM;
        }
    }

}
