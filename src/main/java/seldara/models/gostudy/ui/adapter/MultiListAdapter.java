/*
 * Shows a topic's options as checkbox rows, one per entry of the topic's content list, and reports
 * each user toggle to SelectObserver with the row position and new state. getView binds the option
 * title to the checkbox and the description to a text view. It also shows a "view N pictures" link
 * that opens ImageGalleryActivity when the matching answer option carries pictures. For test types
 * 2 and 3 the rows are read-only and reflect the topic's stored answer; otherwise they reflect
 * answerResult, which the owner refreshes through setAnswerResult.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;

import seldara.models.gostudy.media.ImageGalleryActivity;
import seldara.models.gostudy.network.respmodels.AnsOptionRespModel;
import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.network.respmodels.TopicContent;

/**
 * 多选题列表适配器
 */
public class MultiListAdapter extends BaseAdapter {

    public Context mContext;

    private Topic topic;

    /**
     * 多选题结果
     */
    private String answerResult;

    /**
     * Receives every checkbox change from getView, so it must be set through setObserver before
     * the user can toggle a row.
     */
    private SelectObserver observer;

    public MultiListAdapter(Context context, Topic topic) {
        this.mContext = context;
        this.topic = topic;
    }

    public MultiListAdapter(Context context, Topic topic, String answerResult) {
        this.mContext = context;
        this.topic = topic;
        this.answerResult = answerResult;
    }

    /**
     * Matching is by substring: with answerResult "AC", rows titled "A" and "C" render checked and
     * "B" unchecked. The value is read only when getView runs, so callers redraw the list after
     * setting it.
     */
    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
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
        ViewHolder holder;
        if (contentView == null) {
            // Recycled rows reuse the holder stored as the view tag, so the three child lookups
            // happen only when a row is first inflated.
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_multi_select, viewGroup, false);
            holder = new ViewHolder();
            holder.mTv = contentView.findViewById(R.id.tv_item_multi);
            holder.mCb = contentView.findViewById(R.id.cb_item_multi);
            holder.iv_item_img= contentView.findViewById(R.id.iv_item_img);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        TopicContent content = topic.getContents().get(position);
        holder.mTv.setText(content.getDescription());
        holder.mCb.setText(content.getTitle());

        final  List<AnsOptionRespModel>   ansOptionList= topic.getAnsOptionList();
        // Hidden first on every bind because a recycled row may still show the link from the
        // option previously bound to it.
        holder.iv_item_img.setVisibility(View.GONE);
        if (ansOptionList != null && ansOptionList.size() > 0) {
            // The answer option list is indexed by the same position as the content list, so the
            // two lists must run in parallel.
            final   String []  pics   = ansOptionList.get(position).getPics();

            if (pics != null && pics.length > 0) {
                holder.iv_item_img.setVisibility(View.VISIBLE);
                holder.iv_item_img.setClickable(true);
                holder.iv_item_img.setText("查看"+pics.length+"张图片");
                holder.iv_item_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery opens at the first picture, index 0.
                        ImageGalleryActivity.show(mContext,pics,0);
                    }
                });
            }
        }

        // Detached before setChecked so that checking a recycled row in code does not report a
        // change to the observer, possibly under the row's previous position.
        holder.mCb.setOnCheckedChangeListener(null);
        // 测试类型 2、3 时只显示已提交的答案
        if (topic.getTestType() == 2 || topic.getTestType() == 3) {
            holder.mCb.setClickable(false);
            // The stored answer is matched by substring against the option title, the same way
            // answerResult is matched in the other branch.
            if (topic.getMyAnswer() != null && topic.getMyAnswer().contains(content.getTitle())) {
                holder.mCb.setChecked(true);
            } else {
                holder.mCb.setChecked(false);
            }
        } else {
            // 用户本地作答，显示选择结果
            if (answerResult != null && answerResult.contains(content.getTitle())) {
                holder.mCb.setChecked(true);
            } else {
                holder.mCb.setChecked(false);
            }
        }
        holder.mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only reports the change: the observer must track the selection itself, because
                // this adapter does not update answerResult on a toggle.
                observer.updateSelected(position, checked);
            }
        });
        return contentView;
    }

    class ViewHolder {

        TextView mTv;

        TextView iv_item_img;

        CheckBox mCb;
    }

    public void setObserver(SelectObserver observer) {
        this.observer = observer;
    }

    public interface SelectObserver {
        /**
         * 多选题选择状态更改
         * @param position
         * @param checked
         */
        void updateSelected(int position, boolean checked);
    }
}
