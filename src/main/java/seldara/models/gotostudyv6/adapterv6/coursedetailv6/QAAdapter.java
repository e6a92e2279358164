/*
 * Shows a paged list of question items in a RecyclerView and reports taps on them. The constructor
 * copies the first page into a synchronized list, and updateDataset replaces or extends that list
 * page by page. onBindViewHolder fills each row's title, answer count and ask time from the list.
 * Every position gets the item_qa layout, which onCreateViewHolder inflates straight from the view
 * type, so each holder it builds is a MyViewHolder. Holders keep the listener that was set when
 * they were created, so a later setOnItemListener call reaches only holders created after it.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.bases.utils.ToastManager;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QAItemBean;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailQARespModel;

public class QAAdapter extends RecyclerView.Adapter {
    private Context mContext = null;
    private List<QAItemBean> mList = null;
    private QAAdapter.OnItemClickListener listener = null;
    /**
     * Set once the no-more-data toast has shown for the current load sequence, and reset when page
     * 1 reloads.
     */
    private boolean hasToasted = false;

    public QAAdapter(Context mContext, LearnDetailQARespModel model) {
        this.mContext = mContext;

        mList = Collections.synchronizedList(new ArrayList<>());
        mList.addAll(model.getList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id returned by getItemViewType, so it can be
        // inflated as is.
        View view = LayoutInflater.from(mContext)
                .inflate(viewType, parent, false);
        return new QAAdapter.MyViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QAAdapter.MyViewHolder viewHolder = (QAAdapter.MyViewHolder) holder;

        viewHolder.tvAnsCount.setText(mList.get(position).getAnswerNum() + "个回答");
        viewHolder.tvAskTime.setText(mList.get(position).getCreateTimeStr());
        viewHolder.tvQATitle.setText(mList.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Page 1 clears the list and the toast flag; any other page appends. An empty page numbered
     * above 2 toasts only once. After pages 1 and 2 with items, an empty page 3 toasts, and a
     * further empty page 4 stays silent until page 1 loads again. An empty page 2 never toasts.
     */
    public void updateDataset(LearnDetailQARespModel model, int pageNum) {
        if (pageNum == 1) {
            mList.clear();
            hasToasted = false;
        }

        if (model.getList().size() > 0) {
            mList.addAll(model.getList());
        } else {
            if (pageNum > 2) {
                if (!hasToasted) {
                    ToastManager.show(mContext, "没有更多数据!");
                    hasToasted = true;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemListener(QAAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_qa;
    }

    /**
     * 加载更多
     */
    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.footer_load_more)
        TextView footerLoadMore;
        @BindView(R.id.footer_no_more)
        TextView footerNoMore;

        private OnItemClickListener listener;

        FooterViewHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(mList.get(getAdapterPosition()));
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvQATitle)
        TextView tvQATitle;
        @BindView(R.id.tvAnsCount)
        TextView tvAnsCount;
        @BindView(R.id.tvAskTime)
        TextView tvAskTime;

        private OnItemClickListener listener;


        MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time. NO_POSITION, returned while the holder has no
            // current place in the data, is skipped so mList is never read at -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(mList.get(position));
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(QAItemBean item);
    }
}
