/*
 * Result dialog that shows a title, total, read and unread counts and a score, with a single OK
 * button. The caller supplies every value as a string, and initData copies each one verbatim into
 * its text view, so any number formatting must happen before the setters are called. initView must
 * run before initData and initListener because both use the views it finds. The OK button forwards
 * to the listener only when one is set.
 */
package seldara.models.gostudy.ui.dialog.onlineexamv2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.gostudy.ui.dialog.CCBaseDialogFragment;

public class Dialog2 extends CCBaseDialogFragment {

    private String TAG="Dialog2";

    private TextView mMsgTitleTxtView;//标题

    private TextView mTotalNumTxtView;//总数

    private TextView mReadNumTxtView;//已读数

    private TextView mNoReadNumTxtView;//未读数

    private TextView mScoreTxtView;//得分

    private Button mOkBtn;//确定按钮;

    private String mTitleContent;//标题内容

    /**
     * The counts and score are stored as text, so the dialog shows exactly what the caller passes.
     * A value that is never set stays null and shows as empty text.
     */
    private String mTotalNum;//总阅读数量

    private String mReadNum;//已读数量

    private String mNoReadNum;//未读数量

    private String mScore;//得分

    private DialogBtnClickListener mBtnListener;//按钮监听器

    @Override
    protected void initView(View view) {
        try{
            mMsgTitleTxtView=(TextView)view.findViewById(R.id.msgTitle);
            mTotalNumTxtView=(TextView)view.findViewById(R.id.totalTxtView);
            mReadNumTxtView=(TextView)view.findViewById(R.id.readTxtView);
            mNoReadNumTxtView=(TextView)view.findViewById(R.id.noReadTxtView);
            mScoreTxtView=(TextView)view.findViewById(R.id.scoreTxtView);
            mOkBtn=(Button)view.findViewById(R.id.okBtn);
        }
        catch (Exception e){
        }
    }

    @Override
    protected void initData() {
        try{
            mMsgTitleTxtView.setText(mTitleContent);
            mTotalNumTxtView.setText(mTotalNum);
            mReadNumTxtView.setText(mReadNum);
            mNoReadNumTxtView.setText(mNoReadNum);
            mScoreTxtView.setText(mScore);
        }
        catch (Exception e){
        }
    }

    @Override
    protected void initListener() {
        try{
            // The listener is read when the button is tapped, so it can be set or replaced after
            // initListener. With no listener the tap does nothing here.
            mOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mBtnListener!=null){
                        mBtnListener.onOkClick();
                    }
                }
            });
        }
        catch(Exception e){
        }
    }

    /**
     * This type is separate from Dialog1's listener type. onOkClick receives an empty argument
     * array from this dialog.
     */
    public interface DialogBtnClickListener{
        void onOkClick(Object... objects);
    }

    public String getTitleContent() {
        return mTitleContent;
    }

    public void setTitleContent(String titleContent) {
        this.mTitleContent = titleContent;
    }

    public String getTotalNum() {
        return mTotalNum;
    }

    public void setTotalNum(String totalNum) {
        this.mTotalNum = totalNum;
    }

    public String getReadNum() {
        return mReadNum;
    }

    public void setReadNum(String readNum) {
        this.mReadNum = readNum;
    }

    public String getNoReadNum() {
        return mNoReadNum;
    }

    public void setNoReadNum(String noReadNum) {
        this.mNoReadNum = noReadNum;
    }

    public String getScore() {
        return mScore;
    }

    public void setScore(String score) {
        this.mScore = score;
    }

    public DialogBtnClickListener getBtnListener() {
        return mBtnListener;
    }

    public void setBtnListener(DialogBtnClickListener btnListener) {
        this.mBtnListener = btnListener;
    }
}
