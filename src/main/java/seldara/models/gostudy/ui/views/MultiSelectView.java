/*
 * Shows a multiple-choice question through a MultiListAdapter and reports the chosen option
 * titles. setTopic and setAnswerResult only store values; setListener then builds the adapter from
 * them, so it must be called last. The adapter reports each toggle back through updateSelected,
 * which keeps the selection list and the displayed answer in step. The commit button sends the
 * concatenated titles of the selected options to the TopicOprationListener.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.network.respmodels.TopicContent;
import seldara.models.gostudy.network.respmodels.TopicOprationListener;
import seldara.models.gostudy.ui.adapter.MultiListAdapter;

public class MultiSelectView extends LinearLayout implements MultiListAdapter.SelectObserver{

    private Context mContext;

    private Topic topic;

    private ListViewForScroll mLv;
    private Button mBtnCommit;
    private MultiListAdapter adapter;
    private TopicOprationListener listener;
    /**
     * Only options toggled through updateSelected during this view's life are in this list; an
     * answer passed to setAnswerResult is shown by the adapter but not added here.
     */
    private List<TopicContent> result;

    public MultiSelectView(Context context) {
        this(context,null);
    }

    public MultiSelectView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MultiSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_multi_select_topic,this,true);

        mLv = (ListViewForScroll)findViewById(R.id.lv_select_topic);
        mBtnCommit = (Button) findViewById(R.id.btn_ft_commit);
        result = new ArrayList<TopicContent>();
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }

    private String answerResult;
    public void setListener(TopicOprationListener listener) {
        this.listener = listener;
        adapter = new MultiListAdapter(mContext,topic,answerResult);
        adapter.setObserver(this);
        mLv.setAdapter(adapter);
        // The button is hidden for test types 2 and 3, but its handler is still set.
        if(topic.getTestType()==2 ||topic.getTestType()==3){
            mBtnCommit.setVisibility(View.GONE);
        }
        mBtnCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Titles are joined with no separator in the order they were selected; nothing
                // selected sends an empty string.
                String result_str = "";
                if(result.size()>0){
                    for(TopicContent tc : result){
                        result_str += tc.getTitle();
                    }
                }

                listener.onOprationListener(result_str);
            }
        });

    }

    @Override
    public void updateSelected(int i,boolean isSelected) {
        if(isSelected){
            result.add(topic.getContents().get(i));
        }else{
            result.remove(topic.getContents().get(i));
        }
        // The answer is rebuilt from scratch after every toggle, so selecting "A" then "C" gives
        // "AC", and deselecting "A" afterwards gives "C"; the adapter receives the new string to
        // redraw its rows.
        answerResult = "";
        if(result.size()>0){
            for(TopicContent tc : result){
                answerResult += tc.getTitle();
            }
        }
        adapter.setAnswerResult(answerResult);
    }
}
