/*
 * Runs a course detail screen with a media area (a video player, an MP3 player and a mask image)
 * above four fragments stacked in one container, of which showFragment shows one at a time.
 * Fragments report taps through the listener interfaces; a tap checks the network and the
 * wifi-only setting, may ask through NoWifiPlayAlertDialog, then routes by type string to video
 * ("1") or audio ("5"). currentType keeps the last routed type and steers resume, pause, destroy,
 * back and rotation handling so only the active player is touched. Playing video stores a
 * study-record start request; a successful start response builds the matching end request, and an
 * end response clears both. The right title-bar button opens a progress dialog filled from intent
 * extras.
 */
package seldara.models.gostudy.ui.activityv2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimFragmentActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.gostudy.network.reqmodels.StudyRecordEndReqModel;
import seldara.models.gostudy.network.reqmodels.StudyRecordStartReqModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupRespModel;
import seldara.models.gostudy.network.respmodels.StudyRecordStartRespModel;
import seldara.models.gostudy.ui.fragment.DetailFirstFragment;
import seldara.models.gostudy.ui.fragment.DetailFourthFragment;
import seldara.models.gostudy.ui.fragment.DetailSecondFragment;
import seldara.models.gostudy.ui.fragment.DetailSecondsFragment;
import seldara.models.gostudy.ui.views.MP3Player;
import seldara.models.gostudy.ui.views.RoundProgressBar;

public class LearnDetailActivityV2 extends BaseAnimFragmentActivity implements Titlebar.TitleBarListener,
        DetailFourthFragment.MyOnItemClickListener, DetailSecondFragment.MyOnItemClickListenerSecond,
        DetailFirstFragment.MyOnItemClickListenerFirst, DetailSecondFragment.MySendImgUrlListener,
        DetailSecondsFragment.MyOnItemClickListenerSeconds {

    private String TAG = "LearnDetailActivityV2";
    private boolean DEBUG = true;

    /**
     * Ids, titles and group positions below are only stored and returned through the public
     * accessors at the end of the class. The positions start at -1 and tag at "-1"; the rest keep
     * Java defaults until set.
     */
    private long parentId;
    private int mFirstGroupPosition = -1;
    private int mSecondGroupPosition = -1;
    private int mSecondsGroupPosition = -1;
    private long courseId;
    private String Id;
    private long productId;
    private String knowledgeId;
    private long courseIds;
    private String tag = "-1";
    private int testId;
    private int testTaskId;
    private String learningProgress;
    /**
     * This and knowledgeAmount are intent extras shown as plain counts in the rightMenu dialog,
     * each followed by "个".
     */
    private String alreadyLearnKnowledgeAmount;//already study  nums
    private String knowledgeAmount;//sum study nums
    private String titleBackgroud;
    private String mTitle;
    private String mTitleSecond;
    private String mTitleSeconds;
    private String mTitleFourth;
    private String taskRId;
    private String coverUrl;
    private String studyType;
    private String stageId;

    /**
     * Lists filled only through their setters; the getters hand back the same reference that was
     * stored.
     */
    private List<LearnDetailGroupChildInfoRespModel> courseServerList;
    private List<LearnDetailGroupRespModel> stageList;
    private List<LearnDetailGroupChildRespModel> learnDetailGroupChildRespModel;
    private List<LearnDetailGroupChildInfoKnowRespModel> knowledgeList;
    private Titlebar mTitleBar = null;
    private MP3Player mMp3Player = null;

    /**
     * Tags under which the four fragments are added, so that onCreateFragmentToShow can find the
     * same instances again after the activity is recreated from saved state.
     */
    private static final String TAG_FRAGMENTCOURSE = "detailFirstFragment";
    private static final String TAG_FRAGMENTLECTURE = "detailSecondFragment";
    private static final String TAG_FRAGMENTTEST = "detailSecondsFragment";
    private static final String TAG_FRAGMENTNOTE = "detailFourthFragment";

    private Fragment detailFirstFragment = null;
    private Fragment detailSecondFragment = null;
    private Fragment detailSecondsFragment = null;
    private Fragment detailFourthFragment = null;

    private Handler mHandler = null;
    MyCustomJieCaoVideoPlayer jcVideoPlayerStandard = null;

    /**
     * Study-record requests for the current video. The start request is stored when video playback
     * begins, and the end request is built from it in onResponseSucceed. Both are cleared when
     * audio takes over, on destroy with type "1", and when an end response arrives.
     */
    private StudyRecordStartReqModel mSelectedStudyRecordStartReqModel = null;
    private StudyRecordEndReqModel mSelectedStudyRecordEndReqModel = null;
    private ImageView playerMaskLayerImageView = null;
    /**
     * Fragments in display order: index 0 is the first fragment, 1 the second, 2 the seconds and 3
     * the fourth, matching the position argument of showFragment.
     */
    private List<Fragment> mFragmentList = null;

    private int mScreenWidth = 0;
    private int mScreenHeight = 0;

    /**
     * Empty until the first routed play; afterwards "1" means the video player is in use and "5"
     * the MP3 player. Lifecycle, back and rotation handling only act on these two values.
     */
    private String currentType = "";
    /**
     * Thumbnail URL last sent by the first fragment; it is reused as the thumbnail of every later
     * video start.
     */
    private String mThumbImgViewUrl = "";

    private boolean isInFullScreen = false;

    private FrameLayout courseDetailFrameLayoutContainer = null;
    private RelativeLayout playerRelativeLayoutContainer = null;
    private LinearLayout rootLinearLayoutContainer = null;

    /**
     * Progress dialog from rightMenu; set back to null when it is cancelled, so the next tap
     * builds a new one.
     */
    private AlertDialog mDlg = null;

    /**
     * 显示框显示的是否WIFI播放的弹出框
     **/
    private static class NoWifiPlayAlertDialog extends AlertDialog implements
            View.OnClickListener {
        /**
         * Dialog that asks before playing over a non-wifi network. Texts and the delegate must be
         * set before show(), because onCreate, which runs on the first show, is the only place
         * they are copied into the views.
         */
        private Button continueBtn, cancelBtn;
        private TextView titleTV, contentTV;
        private String leftStr, rightStr, titleStr, contentStr;
        private Dalegate dalegate;
        private View root;

        /**
         * Callbacks for the two buttons; ensure follows the continue button and cancel the cancel
         * button.
         */
        interface Dalegate {
            void ensure();

            void cancel();
        }

        public NoWifiPlayAlertDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.version_dialog_new);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            cancelBtn = (Button) findViewById(R.id.cancelBtn);
            continueBtn = (Button) findViewById(R.id.continueBtn);
            titleTV = (TextView) findViewById(R.id.tv_msg);
            contentTV = (TextView) findViewById(R.id.tv_setting_change);

            cancelBtn.setOnClickListener(this);
            continueBtn.setOnClickListener(this);
            // Each text replaces the layout default only when its setter was given a non-null
            // value.
            if (null != leftStr)
                cancelBtn.setText(leftStr);
            if (null != rightStr)
                continueBtn.setText(rightStr);
            if (null != titleStr)
                titleTV.setText(titleStr);
            if (null != contentStr)
                contentTV.setText(contentStr);

            root = findViewById(R.id.dialogLayoutRoot);
            // Grows the dialog root from 20% to full size around its centre over 200 ms as it
            // opens.
            ScaleAnimation sa = new ScaleAnimation(0.2f, 1f, 0.2f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(200);
            root.startAnimation(sa);
        }

        @Override
        public void onClick(View v) {
            // Dismisses first, then calls the delegate, so playback started from ensure runs with
            // the dialog already gone. A null delegate only dismisses.
            if (v == continueBtn) {
                dismiss();
                if (null != dalegate)
                    dalegate.ensure();
            } else if (v == cancelBtn) {
                dismiss();
                if (null != dalegate)
                    dalegate.cancel();
            }
        }

        public void setLeftStr(String leftStr) {
            this.leftStr = leftStr;
        }

        public void setRightStr(String rightStr) {
            this.rightStr = rightStr;
        }

        public void setDalegate(Dalegate dalegate) {
            this.dalegate = dalegate;
        }

        public void setTitleStr(String titleStr) {
            this.titleStr = titleStr;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

    }// end of NoWifiPlayAlertDialog

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initViewWidget builds the fragments and mFragmentList, which
        // showFragment(0, ...) needs to show the first fragment and hide the rest; the intent data
        // only fills the title and text fields.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        applyTransparentStyle();
        setContentView(R.layout.activity_learnlistdetail_v2);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        initViewWidget(savedInstanceState);
        initViewWidgetData(savedInstanceState);
        showFragment(0, false, -1, -1);

    }

    private DisplayImageOptions mOptions = null;

    /**
     * Reads the launch extras. A missing or empty "name" extra falls back to the default title
     * "课程详情". Any exception is printed and leaves the remaining fields unset.
     */
    private void initViewWidgetData(Bundle savedInstanceState) {
        try {
            Intent learnCenterIntent = getIntent();
            if (null != learnCenterIntent) {
                String titleStr = getIntent().getStringExtra("name");
                if (!TextUtils.isEmpty(titleStr))
                    Titlebar.updateMiddleContent(titleStr);
                else
                    Titlebar.updateMiddleContent("课程详情");

                learningProgress = learnCenterIntent.getStringExtra("LearningProgress");
                knowledgeId = learnCenterIntent.getStringExtra("knowledgeId");
                titleBackgroud = learnCenterIntent.getStringExtra("TitlePicPath");
                knowledgeAmount = learnCenterIntent.getStringExtra("knowledgeAmount");
                alreadyLearnKnowledgeAmount = learnCenterIntent.getStringExtra("alreadyLearnKnowledgeAmount");
                studyType = learnCenterIntent.getStringExtra("studyType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the layout views, registers this activity as the title-bar listener, turns off the
     * video player's action and tool bars, hooks the MP3 player's full-screen callback to the
     * status-bar tint, sets the default mask image and builds the image options before the
     * fragments are created.
     */
    private void initViewWidget(Bundle savedInstanceState) {
        try {
            mHandler = new Handler();
            getScreenSize();
            rootLinearLayoutContainer = (LinearLayout) findViewById(R.id.rootLinearLayoutContainer);
            playerRelativeLayoutContainer = (RelativeLayout) findViewById(R.id.playerRelativeLayoutContainer);
            courseDetailFrameLayoutContainer = (FrameLayout) findViewById(R.id.courseDetailFrameLayoutContainer);
            mTitleBar = (Titlebar) findViewById(R.id.titlebar);
            Titlebar.setTitleBarListener(this);
            jcVideoPlayerStandard = (MyCustomJieCaoVideoPlayer) findViewById(R.id.jcVideoPlayer);
            JCVideoPlayer.ACTION_BAR_EXIST = false;//去掉标题栏
            JCVideoPlayer.TOOL_BAR_EXIST = false;//去掉播放栏
            mMp3Player = (MP3Player) findViewById(R.id.audioPlayer);
            mMp3Player.setmOnScreenChangeListener(new CustomMP3ScreenOrientationChangeListener());
            playerMaskLayerImageView = (ImageView) findViewById(R.id.playerMaskLayerImageView);
            playerMaskLayerImageView.setImageResource(R.drawable.bg_mp3);

            // Thumbnails show the same drawable while loading, for an empty URL and on failure,
            // are cached on disk but not in memory, and are decoded as RGB_565.
            mOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.overduecourses)
                    .showImageForEmptyUri(R.drawable.overduecourses)
                    .showImageOnFail(R.drawable.overduecourses)
                    .cacheInMemory(false).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

            onCreateFragmentToShow(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the status-bar tint held by the base activity's tintManager: transparent while the
     * MP3 player is in full screen, back to the page colour otherwise.
     */
    private class CustomMP3ScreenOrientationChangeListener implements MP3Player.OnScreenChangeListener {
        @Override
        public void screenChange(boolean isFullScreen) {
            // 状态栏控制
            if (isFullScreen) {
                tintManager.setTintColor(getResources().getColor(R.color.transparent));
            } else {
                tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
            }
        }
    }

    /**
     * With saved state, the fragment manager has already restored the fragments, so they are found
     * again by tag; adding new ones would stack duplicates in the container. Without saved state,
     * all four are added to the same container in one commit. Either way the list is rebuilt in
     * the fixed order that showFragment indexes.
     */
    public void onCreateFragmentToShow(Bundle savedInstanceState) {
        try {
            FragmentManager mFragmentManager = super.getSupportFragmentManager();
            if (null != savedInstanceState) {
                detailFirstFragment = mFragmentManager.findFragmentByTag(TAG_FRAGMENTCOURSE);
                detailSecondFragment = mFragmentManager.findFragmentByTag(TAG_FRAGMENTLECTURE);
                detailSecondsFragment = mFragmentManager.findFragmentByTag(TAG_FRAGMENTTEST);
                detailFourthFragment = mFragmentManager.findFragmentByTag(TAG_FRAGMENTNOTE);
            } else {
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                if (null == detailFirstFragment) {
                    detailFirstFragment = new DetailFirstFragment();
                    mFragmentTransaction.add(R.id.courseDetailFrameLayoutContainer, detailFirstFragment, TAG_FRAGMENTCOURSE);
                }
                if (null == detailSecondFragment) {
                    detailSecondFragment = new DetailSecondFragment();
                    mFragmentTransaction.add(R.id.courseDetailFrameLayoutContainer, detailSecondFragment, TAG_FRAGMENTLECTURE);
                }
                if (null == detailSecondsFragment) {
                    detailSecondsFragment = new DetailSecondsFragment();
                    mFragmentTransaction.add(R.id.courseDetailFrameLayoutContainer, detailSecondsFragment, TAG_FRAGMENTTEST);
                }
                if (null == detailFourthFragment) {
                    detailFourthFragment = new DetailFourthFragment();
                    mFragmentTransaction.add(R.id.courseDetailFrameLayoutContainer, detailFourthFragment, TAG_FRAGMENTNOTE);
                }
                mFragmentTransaction.commit();
            }

            // Cleared before filling so that a second call does not leave eight entries and shift
            // the positions.
            if (null == mFragmentList)
                mFragmentList = new ArrayList<Fragment>();
            mFragmentList.clear();
            mFragmentList.add(detailFirstFragment);
            mFragmentList.add(detailSecondFragment);
            mFragmentList.add(detailSecondsFragment);
            mFragmentList.add(detailFourthFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the fragment at position and hides every other one in a single transaction. For
     * example, position 2 shows the seconds fragment and hides indexes 0, 1 and 3; a position
     * outside 0..3 hides all four. enter and exit are animation resources used only when isUseAnim
     * is true.
     */
    public void showFragment(int position, boolean isUseAnim, int enter, int exit) {
        try {
            if (null != mFragmentList) {
                FragmentTransaction moreFT = getSupportFragmentManager().beginTransaction();
                if (isUseAnim) {
                    moreFT.setCustomAnimations(enter, exit);
                }
                int leng = mFragmentList.size();
                for (int i = 0; i < leng; i++) {
                    Fragment fragment = mFragmentList.get(i);
                    if (i == position) {
                        moreFT.show(fragment);
                    } else {
                        moreFT.hide(fragment);
                    }
                }
                moreFT.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 程序启动时不能获取到组件的高度信息，所以需要在此方法中动态改变设置修改LinearLayout里面的FrameLayout高度
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only type "5" passes this test; the MP3 player then records its current measured height
        // through setInitHeight.
        if (!TextUtils.isEmpty(currentType) && !currentType.equals("1") && currentType.equals("5")) {
            // 手动的适配MP3Player的横竖屏的位置。
            if (null != mMp3Player)
                mMp3Player.setInitHeight(mMp3Player.getMeasuredHeight());
        }
        // The detail container takes whatever the root leaves after the title bar and the player
        // area. For example, root 1800 px, title 120 px and player 600 px give the container 1800
        // - 120 - 600 = 1080 px.
        if (null != playerRelativeLayoutContainer && null != courseDetailFrameLayoutContainer) {
            //获取标题栏的高度
            int titleHeight = mTitleBar.getMeasuredHeight();
            //获取根目录的高度
            int rootHeight = rootLinearLayoutContainer.getMeasuredHeight();
            //获取FrameLayout的布局属性，这里的Frame确切的说属于LinearLayout.LayoutParams，所以应该强转成该对象。
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) courseDetailFrameLayoutContainer
                    .getLayoutParams();
            //重新设置FrameLayout的High信息
            layoutParams.height = rootHeight - titleHeight
                    - playerRelativeLayoutContainer.getMeasuredHeight();
            //重新赋值
            courseDetailFrameLayoutContainer.setLayoutParams(layoutParams);

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar and portrait shows it again for any type; only type "5"
        // also switches the MP3 player's layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTitleBar.setVisibility(View.GONE);
            // 横屏，全屏
            if (currentType.equals("5")) {
                if (null != mMp3Player) {
                    mMp3Player.portrait2landscape(true);
                }
            }
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
            // 竖屏
            if (currentType.equals("5")) {
                if (null != mMp3Player) {
                    mMp3Player.landscape2portrait(true);
                }
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Titlebar.setTitleBarListener(this);
        // Traced by type: "1" with a player does nothing here, "5" restarts the MP3 player and
        // returns, and any other non-empty type, or "1" without a player, only logs. An empty type
        // skips all of it.
        if (!TextUtils.isEmpty(currentType)
                && !(currentType.equals("1") && jcVideoPlayerStandard != null)) {
            if (currentType.equals("5") && null != mMp3Player) {
                mMp3Player.reStartPlay();
                return;
            }
            LogUtil.e("LearnDetailActivityV2", "未知类型的播放操作");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the MP3 player is paused here; video playback gets no pause call from this method.
        if (!TextUtils.isEmpty(currentType)) {
            if (currentType.equals("5")) {
                if (null != mMp3Player)
                    mMp3Player.onPausePlayer();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Releases only the player matching the last routed type: "1" releases all videos and
        // drops the study-record requests, "5" destroys the MP3 player.
        if (!TextUtils.isEmpty(currentType)) {
            if (currentType.equals("1")) {// 视频
                if (jcVideoPlayerStandard != null) {
                    JCVideoPlayer.releaseAllVideos();

                    mSelectedStudyRecordStartReqModel = null;
                    mSelectedStudyRecordEndReqModel = null;
                }
            }
            if (currentType.equals("5")) {
                if (null != mMp3Player)
                    mMp3Player.onDestoryPlayer();
            }
        }

        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Saved as "false" on every back press, before checking whether a player takes the press.
        MainApplication.saveRequest("false");

        if (!TextUtils.isEmpty(currentType)) {
            if (currentType.equals("1")) {// 视频
                if (jcVideoPlayerStandard != null) {
                    // When backPress returns true the video player has handled the press and the
                    // activity stays open.
                    if (JCVideoPlayer.backPress()) {

                        return;
                    }
                }
            } else if (currentType.equals("5")) {
                // A full-screen MP3 player that supports rotation is returned to portrait instead
                // of leaving the screen.
                if (null != mMp3Player && mMp3Player.isSupportChangeScreen()
                        && mMp3Player.isFullScreen()) {
                    mMp3Player.landscape2portrait(false);
                    return;
                }
            }

        }
        super.onBackPressed();
    }

    @Override
    public void myOnItemClick(String currentType, String videoPath, StudyRecordStartReqModel startReqModel, String videoName, String studyType) {
        String netWorkType = NetworkUtil.getNetWorkType(LearnDetailActivityV2.this);
        if (netWorkType.equals("unknown")) {
            ToastManager.show(LearnDetailActivityV2.this, getResources().getString(R.string.NetworkError));
        } else if (!LearnDetailActivityV2.isOnlyWifi()) {
            playVideoOrAudio(currentType, videoPath, startReqModel, videoName, studyType);
        } else {
            if (NetworkUtil.getNetWorkType(LearnDetailActivityV2.this).equals("wifi")) {
                playVideoOrAudio(currentType, videoPath, startReqModel, videoName, studyType);
            } else {
                //开启弹出框，点击继续就继续播放
                showNoWifiPlayDialog(currentType, videoPath, startReqModel, videoName, studyType);
            }
        }
    }

    /**
     * Non-cancelable dialog: play proceeds only through ensure, which repeats the same play call,
     * and cancel does nothing.
     */
    private void showNoWifiPlayDialog(final String currentType, final String videoPath,
                                      final StudyRecordStartReqModel startReqModel, final String videoName, final String studyType) {
        try {

            NoWifiPlayAlertDialog alertDialog = new NoWifiPlayAlertDialog(this);
            String titleStr = "您正在使用非WIFI网络观看,会产生手机流量";
            alertDialog.setTitleStr(titleStr);
            alertDialog.setCancelable(false);
            String contentStr = "您可以随时通过[我的]-[仅在WIFI网络播放]更改此设置";
            alertDialog.setContentStr(contentStr);

            String cancelBtnTxt = "取消";
            alertDialog.setLeftStr(cancelBtnTxt);

            String continueBtnTxt = "继续";
            alertDialog.setRightStr(continueBtnTxt);

            alertDialog.setDalegate(new NoWifiPlayAlertDialog.Dalegate() {
                @Override
                public void ensure() {
                    playVideoOrAudio(currentType, videoPath, startReqModel, videoName, studyType);
                }

                @Override
                public void cancel() {
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * currentType is stored before the empty check, so even a failed attempt replaces the previous
     * type. An empty type shows a toast; a type other than "1" or "5" is stored but plays nothing.
     */
    private void playVideoOrAudio(String currentType, String videoPath,
                                  StudyRecordStartReqModel startReqModel, String videoName, String studyType) {
        try {
            this.currentType = currentType;

            if (TextUtils.isEmpty(currentType)) {
                ToastManager.show(LearnDetailActivityV2.this, "音视频异常,无法播放");
            } else {
                if (currentType.equals("1")) {//视频
                    onTryToPlayVideo(videoPath, startReqModel, videoName, studyType);
                } else if (currentType.equals("5")) {
                    onTryToPlayAudio(videoPath, startReqModel, videoName, studyType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the start request that onResponseSucceed later copies, destroys and hides the MP3
     * player so only one player runs, shows the video player and starts it with the last thumbnail
     * URL.
     */
    private void onTryToPlayVideo(String videoPath, StudyRecordStartReqModel startReqModel, String videoName, String studyType) {
        try {
            mSelectedStudyRecordStartReqModel = startReqModel;
            if (mMp3Player != null) {
                mMp3Player.onDestoryPlayer();
                mMp3Player.setVisibility(View.GONE);
            }
            if (jcVideoPlayerStandard != null) {
                jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            }
            onPlayVideoOnJieCaoVideoPlayer(videoPath, videoName, mThumbImgViewUrl, jcVideoPlayerStandard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the source, loads the thumbnail, hides the mask image, then clicks the start button
     * from code so playback begins without a user tap.
     */
    private void onPlayVideoOnJieCaoVideoPlayer(String videoPath, String videoName, final String thumImgUrl, final JCVideoPlayerStandard jcVideoPlayerStandard) {
        try {
            jcVideoPlayerStandard.setUp(videoPath, 1, videoName);
            ImageLoader.getInstance().displayImage(thumImgUrl, jcVideoPlayerStandard.thumbImageView, mOptions);
            onHidePlayerMaskLayer();
            jcVideoPlayerStandard.startButton.performClick();

            LogUtil.e(TAG, "------videoUrl=" + videoPath + ",videoTitle=" + videoName + "--------------");
        } catch (Exception e) {
            LogUtil.e("LearnDetailActivityV2", "onPlayVideoOnJieCaoVideoPlayer>>>播放视频发生异常");
            e.printStackTrace();
        }

    }

    /**
     * Releases all videos and clears both study-record requests, hides the mask, shows the MP3
     * player and records its measured height.
     */
    private void onTryToPlayAudio(String videoPath, StudyRecordStartReqModel startReqModel, String videoName, String studyType) {
        try {
            if (jcVideoPlayerStandard != null) {
                JCVideoPlayer.releaseAllVideos();
                jcVideoPlayerStandard.setVisibility(View.GONE);

                mSelectedStudyRecordStartReqModel = null;
                mSelectedStudyRecordEndReqModel = null;
            }

            onHidePlayerMaskLayer();
            if (mMp3Player != null) {
                mMp3Player.setVisibility(View.VISIBLE);
            }

            if (mMp3Player != null)
                mMp3Player.setInitHeight(mMp3Player.getMeasuredHeight());

            // An empty path plays nothing. The same path as the one already loaded is not
            // reloaded, so tapping the current audio again keeps its playback; a new path sets the
            // name and start request before setPathAndPlay.
            if (!TextUtils.isEmpty(videoPath)) {
                if (mMp3Player.getPath() == null || !mMp3Player.getPath().equals(videoPath)) {
                    mMp3Player.setVideoName(videoName);
                    mMp3Player.setStartReqModel(startReqModel);
                    mMp3Player.setPathAndPlay(videoPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void myOnItemClickFirst(String thumImgUrl) {
        this.mThumbImgViewUrl = thumImgUrl;
        ImageLoader.getInstance().displayImage(thumImgUrl, jcVideoPlayerStandard.thumbImageView, mOptions);
        ImageLoader.getInstance().displayImage(thumImgUrl, playerMaskLayerImageView, mOptions);
    }

    /**
     * The request lifecycle callbacks below that have empty bodies need no handling on this
     * screen; only success and failure of the two study-record requests are acted on.
     */
    @Override
    public void onPreExecute(String taskName, RequestModel reqModel) {

    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> class1,
                                          DBCtrl dbCtrl, DBAccessResult dbResult) {

    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isCache) {
        // A start response is used only while a start request is stored; after audio playback or
        // destroy has cleared it, no end request is built.
        if (requestModel instanceof StudyRecordStartReqModel) {
            //课程开始播放接口
            if (null != responseModel && null != mSelectedStudyRecordStartReqModel) {
                StudyRecordStartRespModel respModel = (StudyRecordStartRespModel) responseModel;//返回信息
                mSelectedStudyRecordEndReqModel = new StudyRecordEndReqModel();
                // The end request copies token, task, course, knowledge, product and stage from
                // the start request kept at play time. It takes hisId and videoId from this
                // response. A response arriving after the stored start request was dropped is ignored.
                mSelectedStudyRecordEndReqModel.setTokenStr(mSelectedStudyRecordStartReqModel.getTokenStr());
                mSelectedStudyRecordEndReqModel.setTaskId(mSelectedStudyRecordStartReqModel.getTaskId());
                mSelectedStudyRecordEndReqModel.setHisId(respModel.getHisId());
                mSelectedStudyRecordEndReqModel.setVideoId(respModel.getVideoId());
                mSelectedStudyRecordEndReqModel.setCourseId(mSelectedStudyRecordStartReqModel.getCourseId());
                mSelectedStudyRecordEndReqModel.setKnowledgeId(mSelectedStudyRecordStartReqModel.getKnowledgeId());
                mSelectedStudyRecordEndReqModel.setProductId(mSelectedStudyRecordStartReqModel.getProductId());
                mSelectedStudyRecordEndReqModel.setStageId(mSelectedStudyRecordStartReqModel.getStageId());
            }
        } else if (requestModel instanceof StudyRecordEndReqModel) {
            mSelectedStudyRecordStartReqModel = null;
            mSelectedStudyRecordEndReqModel = null;
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        // Failures are only logged; the stored requests stay as they were.
        if (requestModel instanceof StudyRecordStartReqModel) {
            LogUtil.e("LearnDetailActivityV2", "onResponseFailed>>>开始播放时上传播放进度失败>>>失败信息:");
        } else if (requestModel instanceof StudyRecordEndReqModel) {
            LogUtil.e("LearnDetailActivityV2", "onResponseFailed>>>结束播放时上传播放进度失败");
        }
    }

    @Override
    public void onLocalModifyCacheFailed(
            Class<? extends ResponseModel> class1, DBCtrl dbCtrl,
            DBAccessResult dbResult) {

    }

    @Override
    public void onPostExecute(String taskName, RequestModel reqModel,
                              boolean isSuccess, boolean isFromCache) {

    }

    /**
     * Hides the mask image shown over the player area; both video and audio starts call it.
     */
    private void onHidePlayerMaskLayer() {
        playerMaskLayerImageView.setVisibility(View.GONE);
    }

    /**
     * Implemented as a no-op; the image URL sent here is not used.
     */
    @Override
    public void sendImgUrl(String coursePicPath) {

    }

    @SuppressWarnings("deprecation")
    private void getScreenSize() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        mScreenHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Handler created in initViewWidget; null before onCreate has run.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Reads the wifi-only setting from the "sp_settings" preferences with true supplied as the
     * default, so without a saved value playback counts as wifi-only and mobile data asks first.
     */
    public static boolean isOnlyWifi() {
        return SharedPrefUtil.getInstance(MainApplication.getInstance(), "sp_settings", MODE_PRIVATE).getBool("sp_key_only_wifi", true);
    }

    @Override
    public void middle() {

    }

    @Override
    public void leftMenu() {
        MainApplication.saveRequest("false");
        finish();
    }

    /**
     * Builds the dialog once and reuses it while it exists, then fills its layout every time. lp.y
     * = -80 moves the window 80 px up from its default position. learningProgress is parsed as a
     * double and cut to an int for the ring, so "42.7" shows 42. The finish button cancels the
     * dialog, and the cancel listener clears mDlg.
     */
    @Override
    public void rightMenu() {
        Window window;
        if (isFinishing())
            return;
        if (mDlg == null) {
            mDlg = new AlertDialog.Builder(LearnDetailActivityV2.this)
                    .create();
            if (!mDlg.isShowing()) {
                mDlg.show();
            }
        } else {
            if (!mDlg.isShowing()) {
                mDlg.show();
            }
        }
        window = mDlg.getWindow();
        window.setContentView(R.layout.circleprogress_layout);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = -80;
        window.setAttributes(lp);
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.dialog);
        TextView detailTextView = (TextView) window.findViewById(R.id.detailTextView);
        TextView detailAmountTextView = (TextView) window.findViewById(R.id.detailAmountTextView);
        detailTextView.setText(getString(R.string.learnDetailText) + alreadyLearnKnowledgeAmount + "个");
        detailAmountTextView.setText(getString(R.string.learnDetailTextAll) + knowledgeAmount + "个");
        Button finshButton = (Button) window.findViewById(R.id.finshButton);
        RoundProgressBar pbar = (RoundProgressBar) window.findViewById(R.id.roundProgressBar);
        pbar.setProgress((int) Double.valueOf(learningProgress).doubleValue());
        finshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mDlg != null)
                    mDlg.cancel();

            }
        });
        mDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                mDlg = null;

            }
        });
    }

    /**
     * Accessors below only store and return fields; studyType, knowledgeId and titleBackgroud
     * start from the launching intent.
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

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getCourseIds() {
        return courseIds;
    }

    public void setCourseIds(long courseIds) {
        this.courseIds = courseIds;
    }

    /**
     * Named as a list accessor but backed by the learnDetailGroupChildRespModel field; the list is
     * stored and returned as given.
     */
    public List<LearnDetailGroupChildRespModel> getLearnDetailChildRespModelList() {
        return learnDetailGroupChildRespModel;
    }

    public void setLearnDetailChildRespModelList(
            List<LearnDetailGroupChildRespModel> learnDetailGroupChildRespModelList) {
        this.learnDetailGroupChildRespModel = learnDetailGroupChildRespModelList;
    }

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
        Id = id;
    }

    public List<LearnDetailGroupChildInfoRespModel> getCourseServerList() {
        return courseServerList;
    }

    public void setCourseServerList(
            List<LearnDetailGroupChildInfoRespModel> courseServerList) {
        this.courseServerList = courseServerList;
    }

    public List<LearnDetailGroupChildInfoKnowRespModel> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(
            List<LearnDetailGroupChildInfoKnowRespModel> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public List<LearnDetailGroupRespModel> getStageList() {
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getTestTaskId() {
        return testTaskId;
    }

    public void setTestTaskId(int testTaskId) {
        this.testTaskId = testTaskId;
    }

}
