/*
 * Shows one true/false question as a list. The constructor inflates the single-select layout and
 * finds its list, and setTopic and setAnswerResult only store values. setListener builds a
 * TrueFalseAdapter from those stored values and attaches it, so they must be set before it is
 * called. The view registers itself with the adapter, so each choice passes through
 * onOprationListener to the outer listener and is kept as answerResult.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taltaren.R;

import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.network.respmodels.TopicOprationListener;
import seldara.models.gostudy.ui.adapter.TrueFalseAdapter;

public class TrueFalseView extends LinearLayout implements TopicOprationListener{

    private TrueFalseAdapter adapter;
    private ListViewForScroll mLv;
    private Context mContext;
    private TopicOprationListener listener;
    private Topic topic;
    private String answerResult;

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }

    public TrueFalseView(Context context){
        this(context,null);
    }
    public TrueFalseView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public TrueFalseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_single_select_topic,this,true);
        mLv = (ListViewForScroll)findViewById(R.id.lv_select_topic);
    }

    public void setTopic(Topic t){
        topic = t;
    }
    public void setListener(TopicOprationListener listener) {
        this.listener = listener;//题目选择监听
        adapter = new TrueFalseAdapter(mContext,topic,answerResult);
        adapter.setListener(this);
        mLv.setAdapter(adapter);

    }

    @Override
    public void onOprationListener(String answerResult) {
        // The outer listener must already be set through setListener; if it is null this line
        // throws a NullPointerException.
        listener.onOprationListener(answerResult);//添加在外层
        this.answerResult = answerResult;
    }
}
