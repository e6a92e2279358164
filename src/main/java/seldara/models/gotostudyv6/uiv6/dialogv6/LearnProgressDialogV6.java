/*
 * Non-cancelable dialog showing a round learning-progress bar plus counts of learned and unlearned
 * knowledge points. Callers set the progress and both counts through the setters before the
 * fragment creates its view, because onCreateView copies them into the widgets once, through
 * initView and then initData. Setter calls after that change only the fields. onStart sizes the
 * window, and within this class the close button is the only thing that dismisses it.
 */
package seldara.models.gotostudyv6.uiv6.dialogv6;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.gostudy.ui.views.RoundProgressBar;

public class LearnProgressDialogV6 extends DialogFragment implements View.OnClickListener{
    private String TAG="LearnProgressDialogV6";
    //进度条
    private RoundProgressBar mRoundProgressBar;
    //已学知识点个数
    private TextView mLearnedCountTxtView;
    //未学知识点个数
    private TextView mNotLearnedCountTxtView;
    //关闭按钮
    private Button mCloseBtn;

    //学习进度
    private int mLearnProgress;
    //已学知识点个数
    private int mLearnedCount;
    //未学知识点个数
    private int mNotLearnedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Turning off cancelation means back presses and outside touches do not close the dialog,
        // which leaves the close button handler as the exit.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before content is added, so these window calls come
        // before inflation. The transparent background lets the layout's own shape show through.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));// 窗口背景设置透明
        //获取布局
        View view = inflater.inflate(getLayoutResId() ,container);
        //初始化控件
        initView(view);
        // initView must run first, since initData writes into the widgets it looks up.
        initData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            //获取屏幕尺寸
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Width is 70 percent of the screen width, for example 756 pixels on a 1080-pixel
            // screen, while the height follows the content.
            dialog.getWindow().setLayout((int)(dm.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }
    private void initView(View contentView){
        // Any failed lookup or cast is printed, and the remaining lookups and the listener
        // registration are skipped, leaving those fields null.
        try {
            //进度条
            mRoundProgressBar = (RoundProgressBar)contentView.findViewById(R.id.progressBar);
            //已学知识点个数
            mLearnedCountTxtView = (TextView)contentView.findViewById(R.id.learnedCountTxtView);
            //未学知识点个数
            mNotLearnedCountTxtView = (TextView)contentView.findViewById(R.id.notLearnedCountTxtView);
            //关闭按钮
            mCloseBtn = (Button)contentView.findViewById(R.id.closeBtn);
            mCloseBtn.setOnClickListener(this);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initData(){
        // If a widget is null, the exception is printed and the later texts keep their layout
        // values. Each label embeds its count in fixed Chinese text.
        try{
            //设置进度
            mRoundProgressBar.setProgress(mLearnProgress);
            //已学知识点个数
            mLearnedCountTxtView.setText("已学知识点"+mLearnedCount+"个");
            //未学知识点个数
            mNotLearnedCountTxtView.setText("未学知识点"+mNotLearnedCount+"个");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        if(v == null){
            return;
        }
        // Only the close button is registered with this listener, so no other view can match here.
        if(v == mCloseBtn){
            //销毁对话框
            dismiss();

        }
    }

    public int getLearnProgress() {
        return mLearnProgress;
    }

    public void setLearnProgress(int mLearnProgress) {
        this.mLearnProgress = mLearnProgress;
    }

    public int getLearnedCount() {
        return mLearnedCount;
    }

    public void setLearnedCount(int mLearnedCount) {
        this.mLearnedCount = mLearnedCount;
    }

    public int getNotLearnedCount() {
        return mNotLearnedCount;
    }

    public void setNotLearnedCount(int mNotLearnedCount) {
        this.mNotLearnedCount = mNotLearnedCount;
    }

    /**
     * @Description: 获取布局文件
     */
    private int getLayoutResId() {
        return R.layout.layout_dialog_learnprogress_v6;
    }
}
