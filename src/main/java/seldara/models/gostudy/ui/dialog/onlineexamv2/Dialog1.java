/*
 * Confirmation dialog with a title, an optional message and cancel and OK buttons. The caller
 * stores the title, message, visibility flag and button listener through setters. initView looks
 * up the views, initData copies the stored strings and flag into them, and initListener wires both
 * buttons to the listener. Values set after initData has run are not pushed to the views by this
 * class, so setters belong before the dialog is shown.
 */
package seldara.models.gostudy.ui.dialog.onlineexamv2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.gostudy.ui.dialog.CCBaseDialogFragment;

public class Dialog1 extends CCBaseDialogFragment {

    private String TAG="Dialog1";

    private TextView mMsgTitleTxtView;//标题

    private TextView mMsgContentTxtView;//提示内容

    private Button mCancelBtn;//点击取消执行的动作

    private Button mOkBtn;//点击确定执行的动作

    private String mTitleContent;//标题内容

    private String mMsgContent;//提示信息

    private DialogBtnClickListener mBtnListener;//按钮监听器

    /**
     * Defaults to true, so the message line shows unless the caller turns it off. False uses GONE,
     * which also removes the line's space from the layout.
     */
    private boolean isShowMsgContentTxtView=true;//是否显示提示信息

    @Override
    protected void initView(View view) {
        try{
            mMsgTitleTxtView=(TextView)view.findViewById(R.id.msgTitle);
            mMsgContentTxtView=(TextView)view.findViewById(R.id.msgContent);
            mCancelBtn=(Button)view.findViewById(R.id.cancelBtn);
            mOkBtn=(Button)view.findViewById(R.id.okBtn);
        }
        catch (Exception e){
        }
    }

    @Override
    protected void initData() {
        try{
            mMsgTitleTxtView.setText(mTitleContent);
            mMsgContentTxtView.setText(mMsgContent);
            if(isShowMsgContentTxtView()){
                mMsgContentTxtView.setVisibility(View.VISIBLE);
            }else{
                mMsgContentTxtView.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
        }
    }

    @Override
    protected void initListener() {
        try{
            // The listener field is read at tap time, so setBtnListener still takes effect after
            // the buttons are wired. With a null listener the tap does nothing here.
            mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mBtnListener!=null){
                        mBtnListener.onCancelClick();
                    }
                }
            });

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
     * Both methods are called from the buttons with no arguments, so implementations receive an
     * empty array.
     */
    public interface DialogBtnClickListener{
        void onCancelClick(Object... objects);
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

    /**
     * These view getters return null until initView has found the views.
     */
    public TextView getMsgTitleTxtView() {
        return mMsgTitleTxtView;
    }

    public TextView getMsgContentTxtView() {
        return mMsgContentTxtView;
    }

    public Button getCancelBtn() {
        return mCancelBtn;
    }

    public Button getOkBtn() {
        return mOkBtn;
    }

    public boolean isShowMsgContentTxtView() {
        return isShowMsgContentTxtView;
    }

    public void setShowMsgContentTxtView(boolean showMsgContentTxtView) {
        this.isShowMsgContentTxtView = showMsgContentTxtView;
    }
}
