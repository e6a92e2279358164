/*
 * Shows a single-choice question through a SingleListAdapter and passes the adapter's answer on to
 * an outer listener. setTopic and setAnswerResult only store values. setListener builds the
 * adapter from those stored values, so it must come after them. The view registers itself as the
 * adapter's listener, forwards each answer outward and keeps the latest one.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taltaren.R;

import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.network.respmodels.TopicOprationListener;
import seldara.models.gostudy.ui.adapter.SingleListAdapter;

public class SingleSelectView extends LinearLayout implements TopicOprationListener {

    private Context mContext;

    private Topic topic;

    private ListViewForScroll mLv;
    private SingleListAdapter adapter;

    private TopicOprationListener listener;

    public SingleSelectView(Context context) {
        this(context,null);
    }

    public SingleSelectView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SingleSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_single_select_topic,this,true);

        mLv = (ListViewForScroll)findViewById(R.id.lv_select_topic);
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setListener(TopicOprationListener listener) {
        this.listener = listener;
        // The adapter gets the topic and answer as they are now; setting either afterwards does
        // not reach an adapter that has already been built.
        adapter = new SingleListAdapter(mContext,topic,answerResult);
        adapter.setListener(this);
        mLv.setAdapter(adapter);
    }

    private String answerResult;
    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }

    @Override
    public void onOprationListener(String result) {
        // The outer listener is called before the answer is cached; if that call throws,
        // answerResult keeps its earlier value.
        listener.onOprationListener(result);
        answerResult = result;

    }
}
