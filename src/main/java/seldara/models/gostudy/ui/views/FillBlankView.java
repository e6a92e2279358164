/*
 * Renders a fill-in-the-blank question as one input box per blank, answered or reviewed depending
 * on the topic's test type. setTopic builds the boxes from the topic contents. setAnswerResult can
 * then refill them from a comma-separated string. setListener wires the commit button, which joins
 * the box texts with commas and hands the string to a TopicOprationListener. Call setTopic before
 * the other two setters: setListener reads the topic, and setAnswerResult only fills boxes that
 * already exist.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.network.respmodels.TopicContent;
import seldara.models.gostudy.network.respmodels.TopicOprationListener;

public class FillBlankView extends LinearLayout {
    private LinearLayout mLl;
    private Context mContext;
    /**
     * Holds one EditText per topic content, in the same order as contents; the commit handler
     * relies on index i in both lists naming the same blank.
     */
    private List<EditText> ets= new ArrayList<EditText>();
    private List<TopicContent> contents;
    private Button mBtnCommit;
    private TopicOprationListener listener;
    private List<TopicContent> result;

    public FillBlankView(Context context) {
        this(context,null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private String answerResult;

    public FillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_fill_blank_topic,this,true);
        mLl = (LinearLayout) findViewById(R.id.ll_fill_blank);
        mBtnCommit = (Button) findViewById(R.id.btn_ft_commit);

    }

    /**
     * Splits on commas and writes piece i into box i; extra pieces are dropped and extra boxes
     * keep their text, so "x,y" on three boxes fills the first two and leaves the third alone;
     * null is treated as no pieces.
     */
    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
        String[] mAnswers = null;
        if (answerResult != null) {
             mAnswers = answerResult.split(",");
        }else {
            mAnswers = new String[0];
        }

        for(int i = 0;i< ets.size();i++){
            if (i<mAnswers.length){
                ets.get(i).setText(mAnswers[i]);
            }
        }
    }

    private Topic topic;
    public void setTopic(Topic topic) {
        this.topic = topic;
        contents = topic.getContents();
        // Test type 1 builds editable, empty boxes; every other type builds read-only boxes
        // showing the stored answer.
        if(topic.getTestType() == 1) {
            for (int i = 0; i < contents.size(); i++) {
                EditText mEt = new EditText(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 20, 0, 20);
                mEt.setPadding(10, 10, 10, 10);
                mEt.setHint("");
                mEt.setLayoutParams(lp);
                mEt.setBackgroundResource(R.drawable.bg_ot_edit);
                ets.add(mEt);
                mLl.addView(mEt);
            }
        }else{
            String myAnswer = topic.getMyAnswer();
            // arrMyAnswers may be null or shorter than contents; a blank without a piece shows
            // only its number, so two blanks with one stored piece "red" show "(1)red" and "(2)".
            String[] arrMyAnswers = getMyAnswers(myAnswer);
            for (int i = 0; i < contents.size(); i++) {
                EditText mEt = new EditText(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 20, 0, 20);
                mEt.setPadding(10, 10, 10, 10);
                String content = "";
                if(arrMyAnswers != null && i < arrMyAnswers.length){
                    content = arrMyAnswers[i];
                }
                mEt.setText("("+(i+1)+")"+content);
                mEt.setLayoutParams(lp);
                mEt.setBackgroundResource(R.drawable.bg_ot_edit);
                // The box cannot take focus, so it cannot be edited; tapping it shows its whole
                // text in a toast instead.
                mEt.setFocusable(false);
                mEt.setTextColor(Color.BLACK);
                mEt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext,mEt.getText().toString(),Toast.LENGTH_SHORT).show();
                    }
                });
                ets.add(mEt);
                mLl.addView(mEt);
            }
        }
    }

    /**
     * Returns null for a null or empty answer, otherwise the pieces between occurrences of the
     * fixed separator; String.split reads the separator as a regular expression and drops trailing
     * empty pieces.
     */
    public String[] getMyAnswers(String myAnswer) {
        String[] arrMyAnswers = null;
        if(!TextUtils.isEmpty(myAnswer)){
            String split = "8E67032ACD211D9D"; // 切割填空题答案分隔符
            arrMyAnswers = myAnswer.split(split);
        }
        return arrMyAnswers;
    }

    public void setListener(final TopicOprationListener listener) {
        this.listener = listener;
        // Reads topic, so setTopic must run first; types 2 and 3 only hide the button, and the
        // click handler is still attached below.
        if(topic.getTestType()==2 ||topic.getTestType()==3){
            mBtnCommit.setVisibility(View.GONE);
        }
        mBtnCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a TopicContent for each box from the title at the same index and the box
                // text, then joins their descriptions with commas; no boxes yields "". The joined
                // string is cached in answerResult before the listener is called.
                result = new ArrayList<TopicContent>();
                for(int i = 0;i<ets.size();i++){
                    String title = contents.get(i).getTitle();
                    TopicContent content = new TopicContent(title,ets.get(i).getText().toString());
                    result.add(content);
                }
                StringBuffer sb = new StringBuffer();
                for(int i = 0; i<result.size();i++){
                    TopicContent tc = result.get(i);
                    if(i == 0){
                        sb.append(tc.getDescription());
                    }else{
                        sb.append(","+tc.getDescription());
                    }
                }
                answerResult = sb.toString();
                listener.onOprationListener(sb.toString());
            }
        });

    }
}
