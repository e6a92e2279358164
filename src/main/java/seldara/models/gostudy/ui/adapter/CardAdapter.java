/*
 * RecyclerView adapter for an answer card whose flat CardItem list mixes section headers and
 * answer cells. Each item's isHeader flag picks view type 1, which uses the header layout, or view
 * type 0, which uses the cell layout. Cells are coloured by whether they are answered and labelled
 * with their number. Headers show the question type, plus count and score when not in
 * questionnaire mode. A tap on a cell reports realPos in questionnaire mode and positionInAllQ
 * otherwise. Because each holder captures the listener when it is created, setItemClickListener
 * must be called before holders exist.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.R;

import java.util.List;

import seldara.models.gostudy.network.respmodels.CardItem;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder> {

    /**
     * Holds the most recently bound item. It is overwritten on each bind and read again in the
     * header branch.
     */
    CardItem item = null;
    Context ctx;


    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    private List<CardItem> wholeAnswers;
    private boolean isQuestionnaire;

    /**
     * Keeps the caller's list itself. Changes to it need the usual notify calls before the view
     * reflects them.
     */
    public CardAdapter(List<CardItem> wholeAnswers, Context ctx) {
        this.ctx = ctx;
        this.wholeAnswers = wholeAnswers;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for headers and 0 for cells. These codes must match the switches in
        // getViewHolderByViewType and MyViewHolder.
        if (isHeader(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return getViewHolderByViewType(parent, viewType);
    }

    public boolean isHeader(int position) {
        return wholeAnswers.get(position).isHeader();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        item = wholeAnswers.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {

                // Both branches set white text, so only the background drawable shows the answered
                // state.
                if (item.isHasAnswer()) {
                    holder.tvResult.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_card_yes));
                    holder.tvResult.setTextColor(Color.WHITE);
                } else {
                    holder.tvResult.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_card_no));
                    holder.tvResult.setTextColor(Color.WHITE);
                }
                // Group type "7" cells are labelled group number, then position. For example,
                // group 2 position 3 shows "2-3". The null check comes first so equals is never
                // called on null.
                if (item.getGroupType() != null && item.getGroupType().equals("7")) {
                    holder.tvResult.setText(item.getGroupTypeNo() + "-" + item.getPositionInSingleQ());
                } else {
                    // Appending "" makes the value a String, so setText shows it as text.
                    holder.tvResult.setText(item.getPositionInSingleQ()+"");
                }
                break;
            }
            case 1: {
                // Questionnaire headers show only the type. The message is cleared because a
                // recycled header may still hold count text.
                if (isQuestionnaire) {
                    holder.tvTopicNo.setText(wholeAnswers.get(position).getQuestionType());
                    holder.tvTopicMsg.setText("");

                } else {
                    // For example, 5 questions worth 10 points give "(共5小题，10分)".
                    holder.tvTopicMsg.setText("(共" + item.getQuestionCount() + "小题，"
                            + item.getTotalScore() + "分)");
                    int no = wholeAnswers.get(position).getQuestionTypeNo();
                    // The type number and type name are joined by a dot and two spaces. For
                    // example, 1 and a type name give "1.  " followed by the name.
                    holder.tvTopicNo.setText(no + ".  " + wholeAnswers.get(position).getQuestionType());
                }
                break;


            }
        }

    }

    /**
     * Only view types 0 and 1 produce a view, which covers every value getItemViewType returns.
     */
    private MyViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        View itemview = null;
        switch (viewType) {
            case 0: {
                itemview = LayoutInflater.from(ctx).inflate(R.layout.item_answer_card, parent, false);
                break;
            }
            case 1: {
                itemview = LayoutInflater.from(ctx).inflate(R.layout.item_answercard_header, parent, false);
                break;
            }
        }
        // The current listener is captured here. Replacing it later does not reach holders that
        // already exist.
        return new MyViewHolder(itemview, viewType, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return wholeAnswers.size();
    }

    /**
     * No refresh is triggered, so headers change on their next bind. Clicks read the flag when
     * they happen.
     */
    public void setIsQuestionnaire(boolean isQuestionnaire) {
        this.isQuestionnaire = isQuestionnaire;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * An inner class, so its click handler reads the adapter's current wholeAnswers and
     * isQuestionnaire.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvResult;
        TextView tvTopicNo;
        TextView tvTopicMsg;
        View rootView;

        OnItemClickListener listener;

        /**
         * Only the views for this holder's type are looked up. The others stay null, which is why
         * binding switches on the same type.
         */
        MyViewHolder(View itemView, int viewType, OnItemClickListener listener) {
            super(itemView);
            switch (viewType) {
                case 0: {
                    tvResult = (TextView) itemView.findViewById(R.id.tv_answer_card_avg);
                    break;
                }
                case 1: {
                    tvTopicNo = (TextView) itemView.findViewById(R.id.tvTopicNo);
                    tvTopicMsg = (TextView) itemView.findViewById(R.id.tvTopicMsg);
                    break;
                }
            }
            this.listener = listener;
            rootView = itemView;
            itemView.setOnClickListener(view -> {
                // Skips taps while the holder has no adapter position, such as during a removal or
                // before layout.
                if (this.listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    CardItem item = wholeAnswers.get(getAdapterPosition());
                    // Clicks on headers are ignored.
                    if (!item.isHeader()) {
                        if (isQuestionnaire) {
                            this.listener.onItemClick(item.getRealPos());
                        } else {
                            this.listener.onItemClick(item.getPositionInAllQ());
                        }

                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
