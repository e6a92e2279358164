/*
 * Confirmation dialog with a title, a message, and continue and cancel actions, built on
 * CCBaseDialogFragment's initView, initData and initListener hooks. The caller stores the title
 * and message strings and an IBtnClickListener through the setters. initData copies the strings
 * into the text views, and initListener wires the two buttons to the matching callback methods.
 * The button handlers here only forward the click and never dismiss the dialog themselves.
 */
package seldara.models.gotostudyv6.uiv6.dialogv6;

import android.view.View;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.gostudy.ui.dialog.CCBaseDialogFragment;

public class NoWifiPlayMultiMediaDialog extends CCBaseDialogFragment{
    private String TAG="NoWifiPlayMultiMediaDialog";
    //标题
    private TextView mMsgTitleTxtView;
    //提示信息
    private TextView mMsgContentTxtView;
    //继续播放按钮
    private TextView mOkBtnTxtView;
    //取消播放按钮
    private TextView mCancelBtnTxtView;
    //标题
    private String mMsgTitleInfo;
    //提示信息
    private String mMsgContentInfo;
    //回调
    private IBtnClickListener mIBtnClickListener;
    @Override
    protected void initView(View contentView) {
        // A failure here is printed and later lookups are skipped, leaving those views null, so
        // initData and initListener then land in their own catch blocks.
        try{
            mMsgTitleTxtView = (TextView)contentView.findViewById(R.id.msgTitle);
            mMsgContentTxtView = (TextView)contentView.findViewById(R.id.msgContent);
            mOkBtnTxtView = (TextView)contentView.findViewById(R.id.okBtn);
            mCancelBtnTxtView = (TextView)contentView.findViewById(R.id.cancelBtn);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        // The strings are read when this runs, so setting them afterwards does not update the
        // shown text. A null string is passed straight to setText.
        try{
            //标题
            mMsgTitleTxtView.setText(mMsgTitleInfo);
            //提示信息
            mMsgContentTxtView.setText(mMsgContentInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        try{
            //继续播放按钮
            mOkBtnTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调
                    if(mIBtnClickListener != null){
                        mIBtnClickListener.onOkBtnClick();
                    }
                }
            });
            //取消播放按钮
            mCancelBtnTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调
                    if(mIBtnClickListener != null){
                        mIBtnClickListener.onCancelBtnClick();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public TextView getMsgTitleTxtView() {
        return mMsgTitleTxtView;
    }

    /**
     * Replacing a view reference does not copy text or listeners onto the new view; the init hooks
     * act on whichever reference is stored when they run.
     */
    public void setMsgTitleTxtView(TextView mMsgTitleTxtView) {
        this.mMsgTitleTxtView = mMsgTitleTxtView;
    }

    public TextView getMsgContentTxtView() {
        return mMsgContentTxtView;
    }

    public void setMsgContentTxtView(TextView mMsgContentTxtView) {
        this.mMsgContentTxtView = mMsgContentTxtView;
    }

    public TextView getOkBtnTxtView() {
        return mOkBtnTxtView;
    }

    public void setOkBtnTxtView(TextView mOkBtnTxtView) {
        this.mOkBtnTxtView = mOkBtnTxtView;
    }

    public TextView getCancelBtnTxtView() {
        return mCancelBtnTxtView;
    }

    public void setCancelBtnTxtView(TextView mCancelBtnTxtView) {
        this.mCancelBtnTxtView = mCancelBtnTxtView;
    }

    public String getMsgTitleInfo() {
        return mMsgTitleInfo;
    }

    public void setMsgTitleInfo(String mMsgTitleInfo) {
        this.mMsgTitleInfo = mMsgTitleInfo;
    }

    public String getMsgContentInfo() {
        return mMsgContentInfo;
    }

    public void setMsgContentInfo(String mMsgContentInfo) {
        this.mMsgContentInfo = mMsgContentInfo;
    }

    public IBtnClickListener getIBtnClickListener() {
        return mIBtnClickListener;
    }

    public void setIBtnClickListener(IBtnClickListener mIBtnClickListener) {
        this.mIBtnClickListener = mIBtnClickListener;
    }

    /**
     * Receives the button taps: onOkBtnClick for continuing playback and onCancelBtnClick for
     * canceling it.
     */
    public interface IBtnClickListener{
        /**
         * @Description: 继续播放按钮点击回调
         */
        public void onOkBtnClick();
        /**
         * @Description: 取消播放按钮点击回调
         */
        public void onCancelBtnClick();
    }
}
