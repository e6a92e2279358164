/*
 * Shows a true/false topic's options as single-choice radio rows and reports the answer to
 * TopicOprationListener as a code. The code is "1" when the picked option's description is "正确"
 * and "2" for any other option. A click clears the states map (keyed by row position as a string),
 * marks the clicked row and redraws the list, and only a click on a row that was not already
 * selected reaches the listener. In local answering the checked row is derived from answerResult.
 * For test types 2 and 3 the rows are disabled, and a row is checked when the topic's stored
 * answer equals its description.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taltaren.R;

import java.util.HashMap;
import java.util.List;

import seldara.models.gostudy.media.ImageGalleryActivity;
import seldara.models.gostudy.network.respmodels.AnsOptionRespModel;
import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.network.respmodels.TopicContent;
import seldara.models.gostudy.network.respmodels.TopicOprationListener;

/**
 * 是非题列表适配器
 */
public class TrueFalseAdapter extends BaseAdapter {

    public Context mContext;

    private Topic topic;

    /**
     * 记录radioButton的状态
     */
    private HashMap<String, Boolean> states = new HashMap<>();

    /**
     * 是非题结果
     */
    private String answerResult;

    /**
     * Called only on a click that changes the selection, and must be set before the user can click
     * a row.
     */
    private TopicOprationListener listener;

    public TrueFalseAdapter(Context context, Topic topic) {
        this.mContext = context;
        this.topic = topic;
    }

    /**
     * Here answerResult is an answer code, "1" or "2", not an option title.
     */
    public TrueFalseAdapter(Context context, Topic topic, String answerResult) {
        this.mContext = context;
        this.topic = topic;
        this.answerResult = answerResult;
    }

    public void setListener(TopicOprationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return topic.getContents().size();
    }

    @Override
    public Object getItem(int i) {
        return topic.getContents().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {
        // Inflates a fresh row every time and ignores the recycled view, so handlers and checked
        // state never pass between positions.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.item_single_select, viewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.mTv = contentView.findViewById(R.id.tv_item_single);
        holder.tv_img=contentView.findViewById(R.id.tv_img);
        // The position stored on the description view is read back by the stored-answer check
        // below.
        holder.mTv.setTag(position);
        TopicContent content = topic.getContents().get(position);
        holder.mTv.setText(content.getDescription());
        LinearLayout ll = (LinearLayout) contentView;
        // The radio button must stay the first child of the row's root LinearLayout.
        holder.mRb = (RadioButton) ll.getChildAt(0);
        holder.mRb.setText(content.getTitle());

        final List<AnsOptionRespModel> ansOptionList= topic.getAnsOptionList();
        holder.tv_img.setVisibility(View.GONE);
        if(ansOptionList!=null&&ansOptionList.size()>0){
            // Pictures are read at the row's position, so the answer option list must run parallel
            // to the content list.
            final   String []  pics   = ansOptionList.get(position).getPics();

            if (pics != null && pics.length > 0) {
                holder.tv_img.setVisibility(View.VISIBLE);
                holder.tv_img.setClickable(true);
                holder.tv_img.setText("查看"+pics.length+"张图片");
                holder.tv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageGalleryActivity.show(mContext,pics,0);
                    }
                });
            }

        }

        boolean choice = false;
        if (states.get(String.valueOf(position)) != null && states.get(String.valueOf(position)) == true) {
            choice = true;
        } else {
            // Every bound position gets an entry here, which the click handler later unboxes.
            states.put(String.valueOf(position), false);
        }

        // 测试类型 2、3 时只显示已提交的答案
        if (topic.getTestType() == 2 || topic.getTestType() == 3) {
            holder.mRb.setClickable(false);
            holder.mRb.setEnabled(false);
            // Unlike the local branch, the stored answer is compared with the description text
            // itself rather than with a code.
            String optionContent = content.getDescription();
            String myAnswer = topic.getMyAnswer();
            if (myAnswer != null && myAnswer.equals(optionContent)
                    && (int) holder.mTv.getTag() == position) {
                holder.mRb.setChecked(true);
            }
        } else {
            // 用户本地作答，显示选择结果
            String contentDetail = topic.getContents().get(position).getDescription();
            // With answerResult "1" only the row described "正确" is checked, and with "2" every
            // other row is. With null or any other value the row keeps its states value. Each
            // description must be non-null when the code is "1" or "2".
            if ("1".equals(answerResult)) {
                choice = contentDetail.equals("正确");
            } else if ("2".equals(answerResult)) {
                choice = !contentDetail.equals("正确");
            }
            holder.mRb.setChecked(choice);
            holder.mRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection state before this click, read before the loop below clears it.
                    boolean choice = states.get(String.valueOf(position));
                    // 先将所有选项置为未选中
                    for (String key : states.keySet()) {
                        states.put(key, false);
                    }
                    // 设置当前radio选中
                    states.put(String.valueOf(position), holder.mRb.isChecked());
                    TrueFalseAdapter.this.notifyDataSetChanged();

                    // 只有当前位置本来未选中时才回调监听
                    if (!choice) {
                        String answerResultLocal;
                        String contentDetail = topic.getContents().get(position).getDescription();
                        // Example: clicking an unselected row whose description is anything other
                        // than "正确" yields "2", and the redraw then checks that row through the
                        // "2" branch above.
                        if (contentDetail.equals("正确")) {
                            answerResultLocal = "1";
                        } else {
                            answerResultLocal = "2";
                        }
                        // Stored before the redraw runs, so the answer code, not states, decides
                        // which row is checked next.
                        answerResult = answerResultLocal;
                        listener.onOprationListener(answerResult);
                    }
                }
            });
        }

        return contentView;
    }

    class ViewHolder {

        TextView mTv;

        RadioButton mRb;

        TextView tv_img;
    }
}
