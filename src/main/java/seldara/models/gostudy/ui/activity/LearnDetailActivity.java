/*
 * Runs a course detail screen in which four detail fragments share one container with only one
 * visible at a time, and a video player or an audio player sits above them. Fragment and player
 * callbacks arrive through the listener interfaces this activity implements. A clicked item is
 * checked against the Wi‑Fi-only setting and the current network, may need a confirmation dialog,
 * and then plays in one of the two players. The chosen type is kept in currentType ("1" video, "5"
 * audio) so that focus, pause, resume, rotation, back and destroy handling reach the right player.
 * Public getters and setters hold shared ids, titles, positions and lists for other components.
 */
package seldara.models.gostudy.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.taltaren.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimFragmentActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.downloadmanager.utilities.SdCardUtil;
import seldara.models.gostudy.network.reqmodels.StudyRecordStartReqModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupRespModel;
import seldara.models.gostudy.ui.adapter.ViewPageFragmentAdapter;
import seldara.models.gostudy.ui.fragment.DetailFirstFragment;
import seldara.models.gostudy.ui.fragment.DetailFourthFragment;
import seldara.models.gostudy.ui.fragment.DetailSecondFragment;
import seldara.models.gostudy.ui.fragment.DetailSecondsFragment;
import seldara.models.gostudy.ui.views.CustomViewPager;
import seldara.models.gostudy.ui.views.FixedSpeedScroller;
import seldara.models.gostudy.ui.views.MP3Player;
import seldara.models.gostudy.ui.views.RoundProgressBar;
import seldara.models.gostudy.ui.views.VideoPlayer;

/**
 * Each interface here is a callback from a detail fragment or from the video player, so this
 * activity is where item clicks and image URLs from those fragments end up.
 */
public class LearnDetailActivity extends BaseAnimFragmentActivity implements Titlebar.TitleBarListener,DetailFourthFragment.MyOnItemClickListener,
        DetailSecondFragment.MyOnItemClickListenerSecond, DetailFirstFragment.MyOnItemClickListenerFirst, DetailSecondFragment.MySendImgUrlListener,
        DetailSecondsFragment.MyOnItemClickListenerSeconds,VideoPlayer.PlayerStateLinistener {
    private Titlebar mTitleBar;
    private FrameLayout mFragmeLayout;
    private ViewPageFragmentAdapter myAdapter;
    private CustomViewPager viewPager;
    private List<Fragment> lists = new ArrayList<Fragment>();
    private LinearLayout layoutRootContainer;
    private FrameLayout courseInfoContentContainer;
    private String mTitle;
    private String mTitleSecond;
    private String mTitleSeconds;
    private String mTitleFourth;
    private FixedSpeedScroller mScroller = null;
    private AlertDialog mDlg;
    /**
     * The three group positions start at -1 and change only through their setters; nothing in this
     * class reads them itself.
     */
    private int mFirstGroupPosition = -1;
    private int mSecondGroupPosition = -1;
    private int mSecondsGroupPosition=-1;
    private String tag="-1";
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private VideoPlayer mVideoView;
    private MP3Player mMp3Player;
    private String coverUrl;
    private String taskRId;
    private String stageId;
    /**
     * Shared by every instance. The same placeholder drawable is shown while loading, for an empty
     * URI and on failure, and images are cached in memory and on disk. RGB_565 uses 2 bytes per
     * pixel instead of 4, with no alpha.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.overduecourses)
            .showImageForEmptyUri(R.drawable.overduecourses).showImageOnFail(R.drawable.overduecourses)
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    private long productId;
    private String knowledgeId;
    private String titleBackgroud;
    private String alreadyLearnKnowledgeAmount;
    private String knowledgeAmount;
    private String learningProgress;
    private long courseId;
    private String studyType;
    private String Id;
    /**
     * The four fragment fields are either created fresh or looked up by tag after a restore;
     * showFragment dereferences all four, so they must be set before it runs.
     */
    private Fragment detailFirstFragment = null;
    private Fragment detailSecondFragment = null;
    private Fragment detailSecondsFragment = null;
    private Fragment detailFourthFragment = null;
    /**
     * Empty until something plays, so the equals checks in the lifecycle methods match neither
     * player type before the first playback.
     */
    private String currentType="";
    private int videoPosition=0;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window rather than resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        applyTransparentStyle();
        setContentView(R.layout.activity_learnlistdetail_new);
        // Same colour that the full-screen listeners below restore when a player leaves full
        // screen.
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        layoutRootContainer= (LinearLayout) findViewById(R.id.layoutRootContainer);
        mTitleBar = (Titlebar)findViewById(R.id.cv_titlebar);
        mTitleBar.setTitleBarListener(this);
        // Intent extras are read as strings; an absent extra leaves its field null, and
        // learningProgress is later parsed as a number in rightMenu.
        mTitleBar.updateMiddleContent(getIntent().getStringExtra("name"));
        learningProgress= getIntent().getStringExtra("LearningProgress");
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        titleBackgroud = getIntent().getStringExtra("TitlePicPath");
        knowledgeAmount = getIntent().getStringExtra("knowledgeAmount");
        alreadyLearnKnowledgeAmount = getIntent().getStringExtra("alreadyLearnKnowledgeAmount");
        studyType = getIntent().getStringExtra("studyType");
        courseInfoContentContainer= (FrameLayout) findViewById(R.id.courseInfoContentContainer);
        // Order matters: the fragments must exist before showFragment hides and shows them.
        // Position 0 is shown without animation, so the -1 resource ids are ignored.
        addFragmentToShow(savedInstanceState);
        showFragment(0,false,-1,-1);
        mVideoView= (VideoPlayer) findViewById(R.id.vp);
        mVideoView.setPlayerStateLinistener(this);
        // In full screen the status bar tint goes transparent so the video covers it; leaving full
        // screen brings back the screen colour.
        mVideoView.setmOnScreenChangeListener(new VideoPlayer.OnScreenChangeListener() {
            @Override
            public void screenChange(boolean isFull) {
                if(isFull){
                    tintManager.setTintColor(getResources().getColor(R.color.transparent));
                }else{
                    tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
                }
            }
        });
        mMp3Player= (MP3Player) findViewById(R.id.mp);
        // The audio player gets the same tint switching as the video player.
        mMp3Player.setmOnScreenChangeListener(new MP3Player.OnScreenChangeListener() {
            @Override
            public void screenChange(boolean isFull) {
                if(isFull){
                    tintManager.setTintColor(getResources().getColor(R.color.transparent));
                }else{
                    tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
                }
            }
        });
        mHandler = new Handler();
        getScreenSize();
    }

    /**
     * Reads the default display's size in pixels through the older Display width and height
     * getters.
     */
    private void getScreenSize() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mScreenWidth = windowManager.getDefaultDisplay().getWidth();
        mScreenHeight = windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * After a restore the FragmentManager has already re-attached the four fragments, so they are
     * only looked up by tag; adding them again would stack duplicates. The tags used here and in
     * the lookups must match. On a fresh start the fields are still null, so all four are added to
     * the same container in one committed transaction.
     */
    public void addFragmentToShow(Bundle savedInstanceState) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmenttransaction = supportFragmentManager.beginTransaction();
        if (savedInstanceState != null) {
            detailFirstFragment = supportFragmentManager.findFragmentByTag("detailFirstFragment");
            detailSecondFragment = supportFragmentManager.findFragmentByTag("detailSecondFragment");
            detailSecondsFragment = supportFragmentManager.findFragmentByTag("detailSecondsFragment");
            detailFourthFragment = supportFragmentManager.findFragmentByTag("detailFourthFragment");
        } else {
            if (detailFirstFragment == null) {
                detailFirstFragment= new DetailFirstFragment();
                fragmenttransaction.add(R.id.courseInfoContentContainer, detailFirstFragment, "detailFirstFragment");
            }
            if (detailSecondFragment == null) {
                detailSecondFragment= new DetailSecondFragment();
                fragmenttransaction.add(R.id.courseInfoContentContainer, detailSecondFragment, "detailSecondFragment");
            }
            if (detailSecondsFragment == null) {
                detailSecondsFragment= new DetailSecondsFragment();
                fragmenttransaction.add(R.id.courseInfoContentContainer, detailSecondsFragment, "detailSecondsFragment");
            }
            if (detailFourthFragment == null) {
                detailFourthFragment= new DetailFourthFragment();
                fragmenttransaction.add(R.id.courseInfoContentContainer, detailFourthFragment, "detailFourthFragment");
            }
            fragmenttransaction.commit();
        }
    }

    /**
     * Position 0 to 3 selects the fragment to show, and the other three are hidden in the same
     * transaction. For example, showFragment(2, false, -1, -1) hides the first, second and fourth
     * fragments and shows the "seconds" one. Any other position adds nothing, and the transaction
     * is never committed. inXML and outXML are animation resource ids used only when showAnm is
     * true.
     */
    public void showFragment(int position,boolean showAnm,int inXML, int outXML) {

        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        if(showAnm){
            ft.setCustomAnimations(inXML,outXML);
        }

        switch (position) {
            case 0:
                ft.hide(detailSecondFragment).hide(detailSecondsFragment).hide(detailFourthFragment).show(detailFirstFragment).commit();

                break;
            case 1:
                ft.hide(detailFirstFragment).hide(detailSecondsFragment).hide(detailFourthFragment).show(detailSecondFragment).commit();

                break;
            case 2:
                ft.hide(detailFirstFragment).hide(detailSecondFragment).hide(detailFourthFragment).show(detailSecondsFragment).commit();

                break;
            case 3:
                ft.hide(detailFirstFragment).hide(detailSecondFragment).hide(detailSecondsFragment).show(detailFourthFragment).commit();

                break;
        }
    }

    /**
     * Main-thread handler created in onCreate; it is null before onCreate has run.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Runs after layout, when measured sizes exist. The active player's measured height is stored
     * as its initial height. Then the content container is sized to fill what remains: root height
     * minus title bar minus video view. For example, 1800 − 150 − 600 gives 1050 px. The video
     * view's height is subtracted even when audio is the active type.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(currentType.equals("1")){
            if(mVideoView!=null){
                mVideoView.setInitHeight(mVideoView.getMeasuredHeight());
            }
        }
        else if(currentType.equals("5")){
            if(mMp3Player!=null){
                mMp3Player.setInitHeight(mMp3Player.getMeasuredHeight());
            }
        }
        if(mVideoView!=null&&courseInfoContentContainer!=null){
            int titleHeight = mTitleBar.getMeasuredHeight();
            int measuredHeight = layoutRootContainer.getMeasuredHeight();
            LinearLayout.LayoutParams layoutParam= (LinearLayout.LayoutParams) courseInfoContentContainer.getLayoutParams();
            layoutParam.height=measuredHeight-titleHeight-mVideoView.getMeasuredHeight();
            courseInfoContentContainer.setLayoutParams(layoutParam);
        }
    }

    @Override
    public void leftMenu() {
        // The request flag is saved as "false" before closing, the same as on a back press.
        MainApplication.saveRequest("false");
        finish();
    }

    /**
     * Shows a progress dialog, reusing mDlg if it still exists. Its content is replaced after
     * show() because AlertDialog installs its own layout when first shown, which would overwrite a
     * content view set earlier. Returns at once if the activity is finishing, since a dialog
     * cannot be shown for a finishing window.
     */
    @Override
    public void rightMenu() {
        if (isFinishing()) {
            return;
        }
        if (mDlg == null) {
            mDlg = new AlertDialog.Builder(this).create();
            if(!mDlg.isShowing()){
                mDlg.show();
            }
        } else {
            if(!mDlg.isShowing()){
                mDlg.show();
            }
        }
        Window window = mDlg.getWindow();
        window.setContentView(R.layout.circleprogress_layout);
        WindowManager.LayoutParams params = window.getAttributes();
        // Offsets the dialog vertically by -80 pixels from its default position.
        params.y = -80;
        window.setAttributes(params);
        LinearLayout dialogLayout = (LinearLayout) window.findViewById(R.id.dialog);
        TextView detailTextView = (TextView) window.findViewById(R.id.detailTextView);
        TextView detailAmountTextView = (TextView) window.findViewById(R.id.detailAmountTextView);
        // Each line is a string resource followed by the count from the intent extras and a unit
        // suffix.
        detailTextView.setText(getString(R.string.learnDetailText)+alreadyLearnKnowledgeAmount+"个");
        detailAmountTextView.setText(getString(R.string.learnDetailTextAll)+knowledgeAmount+"个");
        Button finshButton = (Button) window.findViewById(R.id.finshButton);
        RoundProgressBar roundProgressBar = (RoundProgressBar) window.findViewById(R.id.roundProgressBar);
        // The LearningProgress extra must be a numeric string: "42.7" becomes 42.0 and is cast to
        // 42. A null or non-numeric value makes Double.valueOf throw.
        roundProgressBar.setProgress((int) Double.valueOf(learningProgress).doubleValue());
        finshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling rather than dismissing fires the cancel listener below, which clears
                // mDlg.
                if (mDlg != null) {
                    mDlg.cancel();
                }
            }
        });
        /**
         * 监听dialog被取消，mDlg=null
         */
        mDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mDlg = null;
            }
        });
    }

    /**
     * Uses reflection to replace ViewPager's private mScroller with a FixedSpeedScroller that
     * takes 500 ms with an accelerating interpolator. Every exception is caught and ignored,
     * including a missing field or a null viewPager, in which case the pager keeps its default
     * scroller.
     */
    private void controlViewPagerSpeed() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(viewPager.getContext(),
                    new AccelerateInterpolator());
            mScroller.setmDuration(500);
            mField.set(viewPager,mScroller);
        } catch (Exception e) {
        }
    }

    @Override
    public void middle() {

    }

    /**
     * When the Wi‑Fi-only setting is off, plays at once. When it is on, the network type decides:
     * "unknown" shows a network error toast, "wifi" plays, and anything else asks first. For
     * example, with the setting on and mobile data active, playback starts only after the user
     * presses continue.
     */
    @Override
    public void myOnItemClick(String type, String path,StudyRecordStartReqModel paraModel,String videoName,String title) {
        if(!isOnlyWifi()){
            playVideoOrAudio(type, path,paraModel,videoName,title);
        }else {
            if (NetworkUtil.getNetWorkType(LearnDetailActivity.this).equals("unknown")) {
                ToastManager.show(LearnDetailActivity.this, getResources().getString(R.string.NetworkError));
            } else if (NetworkUtil.getNetWorkType(LearnDetailActivity.this).equals("wifi")) {
                playVideoOrAudio(type, path,paraModel,videoName,title);
            } else {
                showNoWifiPlayDialog(type,path,paraModel,videoName,title);

            }
        }
    }

    /**
     * Not cancelable, so the user must press one of the two buttons; the cancel button does
     * nothing beyond closing. The arguments are passed on in the same positions as the direct call
     * in myOnItemClick, so both paths give playVideoOrAudio identical values.
     */
    private void showNoWifiPlayDialog(final String type, final String path, final StudyRecordStartReqModel paraModel, final String title, final String videoName) {
        VersionDialogNew vdn = new VersionDialogNew(this);
        vdn.setTitleStr("您正在使用非WIFI网络观看,会产生手机流量");
        vdn.setCancelable(false);
        vdn.setContentStr("您可以随时通过[我的]-[仅在WIFI网络播放]更改此设置");
        vdn.setLeftStr("取消");
        vdn.setRightStr("继续");
        vdn.setDalegate(new VersionDialogNew.Dalegate() {
            @Override
            public void ensure() {
                playVideoOrAudio(type, path,paraModel,title,videoName);
            }

            @Override
            public void cancel() {

            }
        });
        vdn.show();
    }

    /**
     * Type "1" plays video and "5" plays audio. Any other type only updates currentType. The other
     * player is released and hidden first, so only one player is visible and playing at a time.
     */
    private void playVideoOrAudio(String type, String path, StudyRecordStartReqModel paraModel, String title, String videoName) {
        currentType= type;
        if(type.equals("1")){
            if(mMp3Player!=null){
                mMp3Player.onDestoryPlayer();
                mMp3Player.setVisibility(View.GONE);
            }
            mVideoView.setVisibility(View.VISIBLE);
            // The start model and name go to the video player before playback starts.
            mVideoView.setStartReqModel(paraModel);
            mVideoView.setVideoName(title);
            if(mVideoView!=null){
                mVideoView.setInitHeight(mVideoView.getMeasuredHeight());
            }
            // paraModel must be non-null, since its product id is part of the download path. When
            // the ".txt" marker file shows the download is complete, the local ".mp4" replaces the
            // remote path. For example, base ".../x" is checked through ".../x.txt" and plays
            // ".../x.mp4".
            String downloadPath = SdCardUtil.dowloadDetailPathByInfo(path, videoName, paraModel.getProductId() + "", title);
            String flagPath = downloadPath + ".txt";
            if (SdCardUtil.isDownloadingComplete(flagPath)) {
                path = downloadPath + ".mp4";
            }
            mVideoView.setPathAndPlay(path);
        }else if(type.equals("5")){
            if(mVideoView!=null){
                mVideoView.onDestoryPlayer();
                mVideoView.setVisibility(View.GONE);
            }
            mMp3Player.setVisibility(View.VISIBLE);
            if(mMp3Player!=null){
                mMp3Player.setInitHeight(mMp3Player.getMeasuredHeight());
            }
            mMp3Player.setVideoName(title);
            // Audio always plays the given path, and its start model is set only after playback
            // has been requested.
            mMp3Player.setPathAndPlay(path);
            mMp3Player.setStartReqModel(paraModel);
        }
    }

    /**
     * Static so it can be called without an instance. It reads "sp_key_only_wifi" from the
     * "sp_settings" preferences, defaulting to true, so a user who never changed the setting is
     * treated as Wi‑Fi only.
     */
    public static boolean isOnlyWifi() {
        SharedPrefUtil sharedPrefUtil =SharedPrefUtil.getInstance(MainApplication.getInstance(), "sp_settings", Context.MODE_PRIVATE);
       return sharedPrefUtil.getBool("sp_key_only_wifi", true);
    }

    private boolean isWifi() {
        return true;
    }

    @Override
    public void playState(int state) {

    }

    /**
     * In landscape the title bar is hidden. Only the audio player is told to switch layout here;
     * the video player's layout is not touched by this method. super runs last, after the views
     * have been adjusted.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE) {
            mTitleBar.setVisibility(View.GONE);
            if(currentType.equals("5")){
                if(mMp3Player!=null){
                    mMp3Player.portrait2landscape(true);
                }
            }
        }else{
            mTitleBar.setVisibility(View.VISIBLE);
            if(currentType.equals("5")){
                if(mMp3Player!=null){
                    mMp3Player.landscape2portrait(true);
                }
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title bar listener is registered again on every resume as well as in onCreate.
        mTitleBar.setTitleBarListener(LearnDetailActivity.this);
        // Restarts whichever player the last playback used; currentType cannot equal both "1" and
        // "5", so at most one branch runs.
        if(currentType.equals("1")){
            if(mVideoView!=null){
                mVideoView.reStartPlay();
            }
        }if(currentType.equals("5")){
            if(mMp3Player!=null){
                mMp3Player.reStartPlay();
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(currentType.equals("1")){
            if(mVideoView!=null){
                // The video's position is recorded before pausing.
                videoPosition=mVideoView.getCurrentPosition();
                mVideoView.onPausePlayer();
            }
        }if(currentType.equals("5")){
            if(mMp3Player!=null){
                mMp3Player.onPausePlayer();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The active player is released before super.onDestroy tears down the activity.
        if(currentType.equals("1")){
            if(mVideoView!=null){
                mVideoView.onDestoryPlayer();
            }
        }else if(currentType.equals("5")){
            if(mMp3Player!=null){
                mMp3Player.onDestoryPlayer();
            }
        }
        super.onDestroy();
    }
    /**
     * While the active player is full screen and supports switching, a back press only returns it
     * to portrait; the next back press leaves the screen. The request flag is saved on every back
     * press, including one that only leaves full screen.
     */
    @Override
    public void onBackPressed() {
        MainApplication.saveRequest("false");
        if(currentType.equals("1"))
        {
            if(mVideoView!=null&&mVideoView.isSupportChangeScreen()&&mVideoView.isFullScreen() ){
                mVideoView.landscape2portrait(false);
            }else {
                super.onBackPressed();
            }
        }else if(currentType.equals("5")){
            if(mMp3Player!=null&&mMp3Player.isSupportChangeScreen()&&mMp3Player.isFullScreen() ){
                mMp3Player.landscape2portrait(false);
            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Two-button confirmation dialog. Its strings must be set before show(): onCreate applies them
     * once on first show, and setters called afterwards do not update the views. A null string
     * leaves the layout's own text.
     */
    private static class VersionDialogNew extends AlertDialog implements View.OnClickListener {
        private String leftStr;
        private String rightStr;
        private String titleStr;
        private String contentStr;
        private View root;
        private TextView titleTV;
        private TextView contentTV;
        private Dalegate dalegate;
        private Button cancelBtn;
        private Button continueBtn;
        public VersionDialogNew(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.version_dialog_new);
            // Stretches the dialog to full width with height fitted to its content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            cancelBtn= (Button) findViewById(R.id.cancelBtn);
            continueBtn= (Button) findViewById(R.id.continueBtn);
            titleTV= (TextView) findViewById(R.id.tv_msg);
            contentTV= (TextView) findViewById(R.id.tv_setting_change);
            cancelBtn.setOnClickListener(this);
            continueBtn.setOnClickListener(this);
            if(leftStr!=null){
                cancelBtn.setText(leftStr);
            }
            if(rightStr!=null){
                continueBtn.setText(rightStr);
            }
            if(titleStr!=null){
                titleTV.setText(titleStr);
            }
            if(contentStr!=null){
                contentTV.setText(contentStr);
            }
            root = findViewById(R.id.dialogLayoutRoot);
            // Grows the root from 20% to 100% of its size around its centre over 200 ms each time
            // the dialog is created.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(200);
            root.startAnimation(scaleAnim);
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the delegate runs, and a null delegate just closes
            // it.
            if(v==continueBtn){
                dismiss();
                if(dalegate!=null){
                    dalegate.ensure();
                }
            }else if(v==cancelBtn){
                dismiss();
                if(dalegate!=null){
                    dalegate.cancel();
                }
            }
        }
        public void setLeftStr(String str){
            leftStr=str;
        }

        public void setRightStr(String str){
            rightStr=str;
        }
        public void setDalegate(Dalegate deg){
            dalegate=deg;
        }

        public void setTitleStr(String str) {
            this.titleStr = str;
        }

        public void setContentStr(String str) {
            this.contentStr = str;
        }

        /**
         * ensure is called for the continue button and cancel for the cancel button.
         */
        interface Dalegate{
            public void ensure();
            public void cancel();
        }
    }
    /**
     * The string passed as type is handed to the video player as its first image, using the shared
     * display options; null is ignored.
     */
    @Override
    public void myOnItemClickFirst(String type) {
        if(type!=null){
            mVideoView.setFirstMap(type,mOptions);
        }

    }

    /**
     * Gives the video player an image URL through the same path as myOnItemClickFirst; null is
     * ignored.
     */
    @Override
    public void sendImgUrl(String imgUrl) {
        if(imgUrl!=null){
            mVideoView.setFirstMap(imgUrl,mOptions);
        }
    }

    /**
     * These getters and setters only store and return values; the activity reads studyType,
     * knowledgeId and titleBackgroud from the intent in onCreate, and the setters can overwrite
     * them.
     */
    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTaskRId() {
        return taskRId;
    }

    public void setTaskRId(String taskRId) {
        this.taskRId = taskRId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmTitleFourth() {
        return mTitleFourth;
    }

    public void setmTitleFourth(String mTitleFourth) {
        this.mTitleFourth = mTitleFourth;
    }

    public String getmTitleSecond() {
        return mTitleSecond;
    }

    public void setmTitleSecond(String mTitleSecond) {
        this.mTitleSecond = mTitleSecond;
    }

    public String getmTitleSeconds() {
        return mTitleSeconds;
    }

    public void setmTitleSeconds(String mTitleSeconds) {
        this.mTitleSeconds = mTitleSeconds;
    }

    /**
     * Returns -1 until set, the initial value of this position.
     */
    public int getmFirstGroupPosition() {
        return mFirstGroupPosition;
    }

    public void setmFirstGroupPosition(int mFirstGroupPosition) {
        this.mFirstGroupPosition = mFirstGroupPosition;
    }

    public int getmSecondGroupPosition() {
        return mSecondGroupPosition;
    }

    public void setmSecondGroupPosition(int mSecondGroupPosition) {
        this.mSecondGroupPosition = mSecondGroupPosition;
    }

    public int getmSecondsGroupPosition() {
        return mSecondsGroupPosition;
    }

    public void setmSecondsGroupPosition(int mSecondsGroupPosition) {
        this.mSecondsGroupPosition = mSecondsGroupPosition;
    }

    /**
     * Plain holders with no initialiser; each stays null until a setter assigns it.
     */
    private List<List<String>> child;
    private List<String> group;

    private List<LearnDetailGroupChildInfoRespModel> courseServerList;//第一层知识点目录
    private List<LearnDetailGroupChildInfoKnowRespModel> knowledgeList;//第二层知识点目录
    private List<LearnDetailGroupRespModel> stageList;
    private List<LearnDetailGroupChildRespModel> learnDetailGroupChildRespModel;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    /**
     * Kept apart from courseId; the two have separate getters and setters, and neither is set from
     * another.
     */
    private long courseIds;

    public long getCourseIds() {
        return courseIds;
    }

    public void setCourseIds(long courseIds) {
        this.courseIds = courseIds;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by every other
     * caller.
     */
    public List<LearnDetailGroupChildRespModel> getLearnDetailChildRespModelList() {
        return learnDetailGroupChildRespModel;
    }

    public void setLearnDetailChildRespModelList(List<LearnDetailGroupChildRespModel> lstModel) {
        this.learnDetailGroupChildRespModel = lstModel;
    }

    private long parentId;


    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    /**
     * Both the first-level and the second-level knowledge lists are handed out and replaced as
     * whole references.
     */
    public List<LearnDetailGroupChildInfoRespModel> getCourseServerList() {
        return courseServerList;
    }

    public void setCourseServerList(List<LearnDetailGroupChildInfoRespModel> courseServerList) {
        this.courseServerList = courseServerList;
    }


    public List<LearnDetailGroupChildInfoKnowRespModel> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<LearnDetailGroupChildInfoKnowRespModel> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public List<LearnDetailGroupRespModel > getStageList() {
        return stageList;
    }

    public void setStageList(List<LearnDetailGroupRespModel> stageList) {
        this.stageList = stageList;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getTitleBackgroud() {
        return titleBackgroud;
    }

    public void setTitleBackgroud(String titleBackgroud) {
        this.titleBackgroud = titleBackgroud;
    }
    /**
     * Defaults to "-1" until setTag is called.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    /**
     * Both test ids default to 0 until their setters are called.
     */
    private int testId;

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    private int testTaskId;

    public int getTestTaskId() {
        return testTaskId;
    }

    public void setTestTaskId(int testTaskId) {
        this.testTaskId = testTaskId;
    }

}
