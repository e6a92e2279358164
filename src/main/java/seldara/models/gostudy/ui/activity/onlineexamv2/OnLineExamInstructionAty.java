/*
 * Shows an exam's title and description before the exam starts, taking both, plus a count of
 * remaining attempts, from Intent extras. The start button forwards every extra it received to
 * OnLineExamAtyV2, lowers the attempt count by one and closes itself. Start and back both set a
 * result carrying the count under exam_left_times, with
 * CODE_ACTIVITY_FOR_RESULT_UPDATE_EXAM_LEFT_TIMES as the result code. A one-time layout listener
 * caps the description's height so that it scrolls instead of pushing the start area off screen.
 */
package seldara.models.gostudy.ui.activity.onlineexamv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;

public class OnLineExamInstructionAty extends Activity implements View.OnClickListener{
    /**
     * Sent as the result code, not RESULT_OK, so the caller has to compare against this value.
     */
    public static final int CODE_ACTIVITY_FOR_RESULT_UPDATE_EXAM_LEFT_TIMES = 0x65;//更新测试剩余次数
    /*系统bar*/
    private FragmentMainActivitySystemBarTintManager tintManager = null;
    /*相关数据*/
    private String mCurExamTestName = "";
    private String mCurExamInstruction = "";
    /**
     * Attempts left, read from the Intent with 0 as the default, so starting with the extra absent
     * reports -1.
     */
    private int mExamLeftTimes = 0;
    /*相关控件*/
    private ImageView mGobackImgView;
    private TextView mTitleTxtView;
    private TextView mInstructionTxtView;
    private RelativeLayout mGotoExam;
    private LinearLayout mStartExam;
    private LinearLayout mRootLlt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent on KitKat and later, and the tint manager below
        // colours the area behind it.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.aty_online_exam_instruction);
        /*系统bar*/
        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
        /*初始化view*/
        initView();
        initViewTreeListener();
        /*初始化数据*/
        initData();
    }

    /**
     * 初始化view
     */
    private void initView(){
        mRootLlt = (LinearLayout) findViewById(R.id.rootLlt);
        mGobackImgView = (ImageView)findViewById(R.id.gobackImgView);
        mGobackImgView.setOnClickListener(this);
        mTitleTxtView = (TextView)findViewById(R.id.titlebarTxtView);
        mInstructionTxtView = (TextView)findViewById(R.id.instructionTxtView);
        // Scrolling is enabled so text beyond the height cap set in initViewTreeListener can still
        // be read.
        mInstructionTxtView.setMovementMethod(new ScrollingMovementMethod());
        mGotoExam = (RelativeLayout)findViewById(R.id.gotoExam);
        mStartExam =  (LinearLayout)findViewById(R.id.startExam);
        mStartExam.setOnClickListener(this);
    }

    /**
     * 初始化view监听,设置文字显示上长度
     */
    private void initViewTreeListener(){
        mGotoExam.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the height cap is worked out only once, after the first
                // layout pass, when real sizes are known.
                mGotoExam.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The space left below the description's top edge, minus the start area; e.g. root
                // 1920, top 200 and start area 300 give a cap of 1420 px.
                int maxHeight = mRootLlt.getHeight() - mInstructionTxtView.getTop() - mGotoExam.getHeight();
                mInstructionTxtView.setMaxHeight(maxHeight);
            }

        });
    }

    /**
     * 初始化相关数据
     */
    private void initData(){
        try{
            mCurExamTestName = getIntent().getStringExtra("exam_test_title");
            // An empty or missing title falls back to a fixed default heading.
            if(TextUtils.isEmpty(mCurExamTestName)){
                mTitleTxtView.setText("考试简介");
            }else{
                mTitleTxtView.setText(mCurExamTestName);
            }
            mCurExamInstruction = getIntent().getStringExtra("testdescribe");
            if(TextUtils.isEmpty(mCurExamInstruction)){
                mInstructionTxtView.setText("");
            }else{
                mInstructionTxtView.setText(mCurExamInstruction);
            }
            mExamLeftTimes = getIntent().getIntExtra("exam_left_times",0);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if(view == mStartExam){//跳转到考试页面
                // All extras are copied unchanged, so the exam screen gets the same keys this
                // screen was started with.
                Bundle bundle = getIntent().getExtras();
                Intent intent = new Intent(this, OnLineExamAtyV2.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                // One attempt is counted as used as soon as the exam screen opens, before any
                // answer is given.
                mExamLeftTimes--;
                // The result is set before finish so the caller receives the lowered count.
                onSetActivityResultIntent();
                finish();
            }else if(view == mGobackImgView){
                // Going back reports the count unchanged.
                onSetActivityResultIntent();
                finish();
                overridePendingTransition(0, R.anim.push_right);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ActivityResult的intent
     */
    private void onSetActivityResultIntent(){
        try{
            Intent intent = new Intent();
            intent.putExtra("exam_left_times",mExamLeftTimes);
            setResult(CODE_ACTIVITY_FOR_RESULT_UPDATE_EXAM_LEFT_TIMES, intent);
        }catch(Exception e){

        }
    }
}
