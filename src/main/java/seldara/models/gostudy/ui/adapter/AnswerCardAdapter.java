/*
 * Shows an answer card as one row per question type. Each row holds a heading made of the type's
 * position and title, plus an AutoGridView of that type's answers. setAnswerTypes replaces the
 * rows and refreshes the view. Taps inside a row's grid are passed on to the one
 * OnAnswerItemClickListener set on the adapter.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gostudy.network.respmodels.Answer;
import seldara.models.gostudy.network.respmodels.Type;
import seldara.models.gostudy.ui.views.AutoGridView;

public class AnswerCardAdapter extends BaseAdapter {


    private Context mContext;
    //答案体（一个试题类型）的List
    private List<Type> answerTypes;


    public AnswerCardAdapter(Context mContext) {
        this.mContext = mContext;
        answerTypes = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list have
     * no effect until this is called again. Passing null throws NullPointerException from addAll.
     */
    public void setAnswerTypes(List<Type> answerTypes) {
        this.answerTypes.clear();
        this.answerTypes.addAll(answerTypes);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return answerTypes.size();

    }

    @Override
    public Object getItem(int position) {
        return answerTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the type's position string. For example, "3" gives 3, and a
        // non-numeric string throws NumberFormatException.
        return Integer.parseInt(answerTypes.get(position).getPosition());

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_card_type, parent, false);
            holder = new ViewHolder();
            holder.tvCardType = (TextView) convertView.findViewById(R.id.tv_answer_card_type);
            holder.agvCard = (AutoGridView) convertView.findViewById(R.id.agv_card);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Type type = answerTypes.get(position);
        // Joins position and title with a full-width comma. For example, position "2" and title
        // "X" give "2，X".
        holder.tvCardType.setText(type.getPosition() + "，" + type.getTitle());

        List<Answer> answerById = type.getAnswerById();

        holder.agvCard.setData(answerById);
        // A new listener replaces the one left on a recycled row on every bind. It forwards the
        // position the grid reports, not this row's position.
        holder.agvCard.setOnItemClickListener(new AutoGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener is read when the tap happens, so it can be set after rows are
                // bound. Without a listener, taps are ignored.
                if (onAnswerItemClickListener != null) {
                    onAnswerItemClickListener.answerItemClick(position);
                }
            }
        });


        return convertView;
    }

    public interface OnAnswerItemClickListener {
        void answerItemClick(int position);
    }

    private OnAnswerItemClickListener onAnswerItemClickListener;

    public void setOnAnswerItemClickListener(OnAnswerItemClickListener onAnswerItemClickListener) {
        this.onAnswerItemClickListener = onAnswerItemClickListener;
    }

    class ViewHolder {
        private TextView tvCardType;
        private AutoGridView agvCard;
    }
}
