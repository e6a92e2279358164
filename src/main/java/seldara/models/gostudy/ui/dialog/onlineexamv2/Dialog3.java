/*
 * Message dialog with a title, a message and one OK button. The caller sets the strings and the
 * listener, initView finds the views, initData fills them through the getters, and initListener
 * forwards OK taps to the listener if one is set.
 */
package seldara.models.gostudy.ui.dialog.onlineexamv2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.gostudy.ui.dialog.CCBaseDialogFragment;

public class Dialog3 extends CCBaseDialogFragment {

    private String TAG="Dialog3";

    private TextView mMsgTitleTxtView;//标题

    private TextView mMsgContentTxtView;//提示内容

    private Button mOkBtn;//点击确定执行的动作

    private String mTitleContent;//标题内容

    private String mMsgContent;//提示信息

    private DialogBtnClickListener mBtnListener;//按钮监听器

    @Override
    protected void initView(View view) {
        try{
            mMsgTitleTxtView=(TextView)view.findViewById(R.id.msgTitle);
            mMsgContentTxtView=(TextView)view.findViewById(R.id.msgContent);
            mOkBtn=(Button)view.findViewById(R.id.okBtn);
        }
        catch (Exception e){
        }
    }

    @Override
    protected void initData() {
        try{
            // The text is read through the public getters, so a subclass that overrides them
            // changes what is shown.
            mMsgTitleTxtView.setText(getTitleContent());
            mMsgContentTxtView.setText(getMsgContent());
        }
        catch (Exception e){
        }
    }

    @Override
    protected void initListener() {
        try{
            // The listener field is read at tap time, so a listener set after wiring is still
            // called.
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
     * Called with no arguments, so implementations receive an empty array.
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

    public String getMsgContent() {
        return mMsgContent;
    }

    public void setMsgContent(String msgContent) {
        this.mMsgContent = msgContent;
    }

    public DialogBtnClickListener getBtnListener() {
        return mBtnListener;
    }

    public void setBtnListener(DialogBtnClickListener btnListener) {
        this.mBtnListener = btnListener;
    }

}
