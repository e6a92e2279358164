/*
 * Runs the online exam screen by wiring its title bar, question ViewPager and sliding answer sheet
 * to an OnLineExamAtyPresenter, then asking that presenter to request exam data using the
 * launching Intent. Network results arrive through the inherited onResponseSucceed and
 * onResponseFailed and are passed on to the presenter, which calls back through the
 * OnLineExanAtyView methods to send requests, toggle the loading view, leave the screen or start
 * the countdown. The remaining-seconds counter, the Handler and its Runnable are shared by the
 * timer, the submit button and onDestroy.
 */
package seldara.models.gostudy.ui.activity.onlineexamv2;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.sothree.slidinguppanel.library.SlidingUpPanelLayout;
import com.taltaren.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.ui.activity.SuperOnLineTestAty;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog1;
import seldara.models.gostudy.ui.presenter.onlineexamv2.OnLineExamAtyPresenter;
import seldara.models.gostudy.ui.views.onlineexamv2.OnLineExanAtyView;

/**
 * 在线考试页面的Activity类
 */
public class OnLineExamAtyV2 extends SuperOnLineTestAty implements
        OnLineExanAtyView {
    private String TAG = "OnLineExamAtyV2";
    /*静态变量*/
    private Handler mHandler;
    /**
     * Stays null until onInitExamTimeDowncount builds it; onDestroy removes it from mHandler so no
     * tick runs after the screen is gone.
     */
    private Runnable mDownCountRunnable = null;
    /**
     * Formats a count of milliseconds as a clock string; with the GMT zone, epoch-based
     * milliseconds read as elapsed time.
     */
    private SimpleDateFormat mTimeFormatter = null;
    /**
     * Seconds still left, lowered by one on each tick; the submit button and the timeout both pass
     * this value to the presenter.
     */
    private long mTotalLeftExamTimeSeconds = 0;
    /*Presenter*/
    private OnLineExamAtyPresenter mPresenter;
    /*ViewPager*/
    private ViewPager mExamQuesViewPager;
    /*考卷标题栏UI*/
    private ImageView mGobackImgBtn;
    private ImageView mExamTimeDowncountImgView;
    private TextView mExamTimeDowncountTxtView;
    private TextView mExamSubmitAsnTxtViewBtn;

    /*侧边栏答题卡UI*/
    private TextView mTvCurTitle;//当前题型
    private ImageView mImgBtnDirection;//标志栏方向
    private RecyclerView mRvResults;//答案list
    private SlidingUpPanelLayout mSlidingUpPanelLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(getLayoutResId());
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        // The formatter and Handler are created before any request goes out, so
        // onInitExamTimeDowncount, which uses both, finds them ready.
        initTimeFormatter();
        initHandler();
        initStaticView();
        initStaticWidgetListener();
        reqExamData();
    }

    /**
     * 初始化时间格式,考试倒计时用
     */
    private void initTimeFormatter(){
        mTimeFormatter = new SimpleDateFormat("HH:mm:ss");
        mTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    /**
     * 初始化Handler,考试倒计时用
     */
    private void initHandler(){
        mHandler=new Handler();
    }

    private void initStaticView(){
        // Created first because the setters below hand it the pager and answer sheet widgets,
        // which it then drives itself.
        mPresenter = new OnLineExamAtyPresenter(this,this);
        /*基本信息*/
        loading = (RelativeLayout)findViewById(R.id.loading);
        /*考卷标题栏*/
        mGobackImgBtn = (ImageView)findViewById(R.id.examBackImgView);
        mExamTimeDowncountImgView = (ImageView)findViewById(R.id.examTimeDownCountImg);
        mExamTimeDowncountTxtView = (TextView)findViewById(R.id.examTimeDownCountTxtView);
        mExamSubmitAsnTxtViewBtn = (TextView)findViewById(R.id.examSubmitAns);
        /*考卷题目ViewPager*/
        mExamQuesViewPager = (ViewPager)findViewById(R.id.examQuesViewPagerContainer);
        mPresenter.setExamQuesViewPager(mExamQuesViewPager);
        /*侧边答题卡ui*/
        mTvCurTitle = (TextView) findViewById(R.id.tvCurTitle);
        mImgBtnDirection = (ImageView) findViewById(R.id.imgBtnDirection);
        mRvResults = (RecyclerView) findViewById(R.id.rvResults);
        mSlidingUpPanelLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        mPresenter.setSlidingUpPanelLayout(mSlidingUpPanelLayout);
        mPresenter.setAnsSheetHeaderTxtView(mTvCurTitle);
        mPresenter.setAnsSheetContentRecyclerView(mRvResults);
    }

    private void initStaticWidgetListener(){
        /*考卷标题返回键*/
        mGobackImgBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Leaves directly once answers are submitted; otherwise asks the user to confirm
                // quitting without a score.
                if(mPresenter.isAlreadySubmitedAns()){
                    finish();
                }else{
                    showQuitWithoutSubmitAns();
                }
            }
        });
        /*考卷标题提交答案*/
        mExamSubmitAsnTxtViewBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The presenter decides whether submitting is allowed now; the remaining seconds
                // go along as an int.
                if(mPresenter.isAbleToSubmitAns()){
                    mPresenter.onTryToSubmitExamAns((int)mTotalLeftExamTimeSeconds);
                }
            }
        });
        mSlidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
            }

            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState state, SlidingUpPanelLayout.PanelState newState) {
                // While dragging, the answer list switches to full height with weight 1 (-1 is
                // MATCH_PARENT) so it fills the panel as it opens.
                if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRvResults.getLayoutParams();
                    params.height = -1;
                    params.weight = 1;
                    mRvResults.setLayoutParams(params);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    int ansSheetPosition;
                    // Collapsed, the list shrinks back to a 54dp strip, e.g. 162 px at a display
                    // density of 3.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics()));
                    mRvResults.setLayoutParams(params);
                    //获取滑动到指定位置
                    ansSheetPosition = mPresenter.getRealAnsSheetPosition(mExamQuesViewPager.getCurrentItem());
                    mPresenter.onScrollToSpecifyQuesItemRow(ansSheetPosition);//ans sheet 滑动到指定位置
                    mImgBtnDirection.setImageResource(R.drawable.drawer_up);
                    mTvCurTitle.setText(mPresenter.getNowQuesTypeName(mExamQuesViewPager.getCurrentItem()));
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    // Expanded, the arrow points down and the type header is cleared, since the
                    // full sheet is on show.
                    mImgBtnDirection.setImageResource(R.drawable.drawer_down);
                    mTvCurTitle.setText("");
                }
            }
        });
    }

    private void reqExamData(){
        try{
            // The loading view goes up before the request; if building the request throws, a toast
            // is shown instead.
            onShowLoadingView();
            mPresenter.reqExamData(getIntent());
        }catch(Exception e){
            ToastManager.show(this,"考试出错了,请联系管理员");
        }
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isCache) {
        super.onResponseSucceed(request, response, isCache);
        mPresenter.onResponseSucceed(request,response,isCache);
        // The type header is set only after the presenter has taken in the response, so it reads
        // the freshly loaded questions.
        mTvCurTitle.setText(mPresenter.getNowQuesTypeName(mExamQuesViewPager.getCurrentItem()));
        onDismissLoadingView();
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult result) {
        // The presenter and loading view are handled before the parent class gets the failure.
        mPresenter.onResponseFailed(request, result);
        onDismissLoadingView();
        super.onResponseFailed(request, result);
    }

    @Override
    protected void onDestroy() {
        try{
            // Any exception here is ignored so super.onDestroy still runs.
            mHandler.removeCallbacks(mDownCountRunnable);
        }catch(Exception e){

        }
        super.onDestroy();
    }

    @Override
    public void onSendRequest(RequestWrapper wrapper, ResponseWrapper pageCache) {
        // Lets the presenter send requests through the network call inherited from the parent
        // activity.
        sendRequest(wrapper, pageCache);//继承自父类的call
    }

    @Override
    public void onShowLoadingView() {
        showDialogView();
    }

    @Override
    public void onDismissLoadingView() {
        hideDialogView();
    }

    @Override
    public void onGobackToPrevActivity() {
        finish();
    }

    @Override
    public void onInitExamTimeDowncount(int totalLeftTimeSeconds) {
        try{
            mTotalLeftExamTimeSeconds = totalLeftTimeSeconds;
            // Each tick lowers the counter, then either shows it and reposts itself one second
            // later or submits. Starting at 3, the view shows 00:00:02, 00:00:01 and 00:00:00, and
            // the fourth tick, four seconds after start, reaches -1 and submits.
            mDownCountRunnable = new Runnable(){
                @Override
                public void run() {
                    // Once answers are in, the timer stops for good and shows nothing further.
                    if(mPresenter.isAlreadySubmitedAns()){
                        mHandler.removeCallbacks(this);
                        return;
                    }
                    mTotalLeftExamTimeSeconds--;
                    if(mTotalLeftExamTimeSeconds>=0){
                        // Seconds become milliseconds for the formatter, e.g. 3725 gives 01:02:05;
                        // as HH is an hour of the day, 24 hours or more wrap around.
                        String time = mTimeFormatter.format(mTotalLeftExamTimeSeconds*1000);
                        mExamTimeDowncountTxtView.setText(time);
                        mHandler.postDelayed(this, 1000);
                    }else{//考试时间已经到了，强制提交试卷
                        // Time is up, so the presenter submits straight away, with no
                        // isAbleToSubmitAns check.
                        mPresenter.onSubmitExamAns((int)mTotalLeftExamTimeSeconds);
                    }
                }
            };
            // The first tick comes one second after start, so the initial value is never
            // displayed.
            mHandler.postDelayed(mDownCountRunnable, 1000);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示用户尚未提交答案的dialog
     */
    private void showQuitWithoutSubmitAns(){
        try {
            // Confirms leaving without submitting; Cancel only closes the dialog and keeps the
            // exam open.
            final Dialog1 mDialog = new Dialog1();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog1);
            mDialog.setTitleContent("尚未交卷");
            mDialog.setMsgContent("若离开您将无法获得考试成绩");
            mDialog.setShowMsgContentTxtView(true);
            mDialog.setBtnListener(new Dialog1.DialogBtnClickListener() {
                @Override
                public void onCancelClick(Object... objs) {
                    mDialog.dismiss();
                }
                @Override
                public void onOkClick(Object... objs) {
                    // OK closes the dialog and leaves the exam without submitting any answers.
                    mDialog.dismiss();
                    onGobackToPrevActivity();//返回上级页面
                }
            });
            mDialog.show(getFragmentManager(),"Dialog1-QuitWithoutSubmit");
        } catch (Exception e) {
            // If the dialog can't be built or shown, the screen closes at once.
            finish();
        }
    }

    private int getLayoutResId() {
        return R.layout.aty_onlineexam_v2;
    }
}
