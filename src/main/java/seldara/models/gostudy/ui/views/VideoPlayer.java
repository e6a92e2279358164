/*
 * Wraps a surface-backed video view in a FrameLayout with overlay controls: a title bar, a bottom
 * bar with a seek bar, a centre panel for volume, brightness and progress, a first-frame image and
 * a large play icon. It also reports study-time records to the server. Playback runs
 * setPathAndPlay, then startPlay (500 ms later), then stopPlayer, initPlayer and start.
 * MediaPlayer callbacks post the MSG_* codes to mHandler, which updates the views and calls
 * startRecord or endRecord. mediaPlayer is set only in onPrepared and cleared by stopPlayer and
 * onDestoryPlayer, and many methods use it as their "player is ready" test. The host activity is
 * expected to forward its lifecycle through onPausePlayer, onResumePlayer and onDestoryPlayer.
 */
package seldara.models.gostudy.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.TimeFormatUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.StudyRecordEndReqModel;
import seldara.models.gostudy.network.reqmodels.StudyRecordStartReqModel;
import seldara.models.gostudy.network.respmodels.StudyRecordEndRespModel;
import seldara.models.gostudy.network.respmodels.StudyRecordStartRespModel;

/**
 * 视频播放器
 */
public class VideoPlayer extends FrameLayout implements View.OnClickListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener, Responsive, AudioManager.OnAudioFocusChangeListener {

    /**
     * Read by initPlayer when loading, and again by the error and delayed-resume handlers when
     * they reload playback from scratch.
     */
    private String path;                        // 视频播放地址
    public static final int MSG_UPDATE_SEEKBAR = 0;          // 标识消息更新播放进度
    /**
     * The codes come from a static counter bumped before each assignment, and static initializers
     * run in textual order. So MSG_UPDATE_START is 1 and each following constant is one higher, up
     * to MSG_VIDEO_STOP at 12. Zero stays free for MSG_UPDATE_SEEKBAR, which is also the default
     * what of the empty messages upDateSeekBar sends.
     */
    private static int STATE_CODE = 0;
    public static final int MSG_UPDATE_START = ++STATE_CODE;//开始播放
    public static final int MSG_UPDATE_PAUSE = ++STATE_CODE;//暂停播放
    public static final int MSG_UPDATE_RESTART = ++STATE_CODE;//暂停后重新开始播放
    public static final int MSG_UPDATE_PREPARE_FINISH = ++STATE_CODE;//视频准备就绪
    public static final int MSG_UPDATE_COMPLETE = ++STATE_CODE;//播放结束
    public static final int MSG_UPDATE_BUFFER_START = ++STATE_CODE;//缓冲开始
    public static final int MSG_UPDATE_BUFFER_END = ++STATE_CODE;//结束
    public static final int MSG_UPDATE_ACITIVTY_PAUSE = ++STATE_CODE;//进入后台
    public static final int MSG_UPDATE_ACITIVTY_RESUME = ++STATE_CODE;//进入前台
    public static final int MSG_VIDEO_ERROR = ++STATE_CODE;//播放错误
    public static final int MSG_DELAY_RESUME = ++STATE_CODE;//延时去掉黑色背景
    public static final int MSG_VIDEO_STOP = ++STATE_CODE;//停止播放

    /**
     * Held in milliseconds. It is set when playback pauses, or from the server's start time
     * (seconds × 1000) in onResponseSucceed. resetRecordModel sets it back to 0. onPrepared and
     * reStartPlay use it as the position to seek to.
     */
    private long pauseSize;// 记录上一次暂停时的播放进度
    /**
     * Filled in onPrepared and used as the centre progress bar's maximum during a horizontal
     * progress swipe.
     */
    private long duration;// 视频总时长

    // 手势滑动调整进度的触发距离与倍率
    private static final int SLIDE_RANGE = 10;
    /**
     * Turns horizontal finger travel in pixels into a seek offset in milliseconds. For example, a
     * 50 px swipe to the right moves the target 5000 ms forward. A swipe only counts once it
     * travels more than SLIDE_RANGE (10 px).
     */
    private static final int FORWARD_BACK_RANGE = 100;

    private Activity mContext;// 上下文对象
    private MyVideoView videoView;// 视频播放器对象
    private RelativeLayout rlTitile;//标题栏
    private ImageView ivBack;// 返回按钮
    private TextView nametTextView;
    private FrameLayout mVolumeBrightnessLayout;// 滑动seekbar中间三个按钮的包裹背景
    private ImageView mOperationBg;// 滑动手势操作时中心的图标
    private RelativeLayout rlTime;//中间控制器,观看进度
    private TextView tvPlayTime; // 中间的播放时间
    private TextView tvPEndTime; // 中间的视频总时长
    private ProgressBar pbMiddle;// 中间的播放进度
    private LinearLayout controlLayout;// 底部完全显示的控制栏
    private ImageView playbButton;// 播放/暂停按钮
    private SeekBar seekBar;// 底部控制栏的seek进度条
    private TextView play_tiem;// 已播放时间
    private TextView endTime;// 总时长
    private ImageView changeScreenBtn;//切换屏幕按钮
    private ImageView ivFirstMap;// 视频首帧图像
    private ImageView ivLargePlay;// 视频大播放图标

    private GestureDetector mGestureDetector;// 手势对象
    private upDateSeekBar update;// 更新进度线程对象
    private AudioManager mAudioManager;//音频管理器
    private ProgressBar pbLoading;//中间加载圈

    /**
     * -1 means no volume gesture is in progress. The first volume slide stores the current stream
     * volume here as its baseline, and endGesture sets it back to -1. mBrightness below works the
     * same way for brightness.
     */
    private int mVolume = -1;// 当前声音
    private float mBrightness = -1f;// 当前亮度
    private int mMaxVolume;// 最大声音
    /**
     * A progress swipe only previews its target in sildeAfterPosition. The seek itself happens on
     * ACTION_UP, and only while hasSilde is true.
     */
    private boolean hasSilde = false;// 是否移动进度条
    private int sildeAfterPosition = 0;

    private MediaPlayer mediaPlayer;//媒体播放器

    private boolean isFullScreen = false;//是否是全屏幕
    private boolean isSupportChangeScreen = true;//是否支持变化屏幕方向
    /**
     * Becomes true only when MSG_UPDATE_PREPARE_FINISH is handled, 500 ms after onPrepared. It
     * decides whether the surface and lifecycle callbacks pause and resume playback or stop it.
     */
    private boolean hasPrepared;//视频是否准备好

    /**
     * Height restored when the player leaves full screen. setInitHeight keeps only the first
     * non-zero value it is given.
     */
    private int initHeight = 0;
    private StudyRecordStartReqModel startReqModel;
    /**
     * Created only after a successful start-record response. While it is null, endRecord sends
     * nothing, so no end record goes out unless a start record succeeded first.
     */
    private StudyRecordEndReqModel endReqModel;//结束学习记录的请求
    // 创建全局的Hanlder
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every branch runs on the thread of this handler's looper. Any exception thrown
            // inside a branch is caught here and dropped.
            try {
                // 更新播放进度
                if (msg.what == MSG_UPDATE_SEEKBAR) {
                    // A seek-bar tick that was already queued can still arrive after
                    // onDestoryPlayer has set videoView to null. This check stops that tick from
                    // touching a destroyed view.
                    if (videoView == null) {
                        return;
                    }
                    /**
                     * 当前时间控件，刷新正在播放的时间
                     */
                    play_tiem.setText(TimeFormatUtil.generateTime(videoView
                            .getCurrentPosition()));
                    // 设置播放进度条
                    if (videoView != null) {
                        // seekBar moves the bar only while the video is playing, so a paused video
                        // keeps its last bar position.
                        seekBar(videoView.getCurrentPosition());
                    }
                } else {
                    //开始播放
                    if (msg.what == MSG_UPDATE_START) {
                        // Sent by startPlay right after start(). The spinner and first-frame image
                        // stay visible until the prepare-finish message hides them.
                        if (playerStateLinistener != null) {
                            playerStateLinistener.playState(MSG_UPDATE_START);
                        }
                        ivLargePlay.setVisibility(View.GONE);
                        pbLoading.setVisibility(View.VISIBLE);
                        ivFirstMap.setVisibility(View.VISIBLE);
                    } else if (msg.what == MSG_UPDATE_PAUSE) {
                        //暂停
                        playbButton.setImageResource(R.drawable.ic_player_small_play);
                        ivLargePlay.setVisibility(View.VISIBLE);
                    } else if (msg.what == MSG_UPDATE_RESTART) {
                        //再次播放开始
                        playbButton.setImageResource(R.drawable.ic_player_small_pause);
                        ivLargePlay.setVisibility(View.GONE);
                        ivFirstMap.setVisibility(View.GONE);
                    } else if (msg.what == MSG_UPDATE_PREPARE_FINISH) {
                        // 视频就绪，隐藏加载圈，开始播放
                        if (playerStateLinistener != null) {
                            playerStateLinistener.playState(MSG_UPDATE_PREPARE_FINISH);
                        }
                        pbLoading.setVisibility(View.GONE);
                        ivFirstMap.setVisibility(View.GONE);
                        playbButton.setImageResource(R.drawable.ic_player_small_pause);
                        // hasPrepared must be true before startRecord runs. The start response
                        // seeks the view, and the surface and lifecycle callbacks check this flag
                        // to choose between pausing and stopping.
                        hasPrepared = true;
                        startRecord();
                    } else if (msg.what == MSG_UPDATE_COMPLETE) {
                        // 播放完毕
                        if (playerStateLinistener != null) {
                            playerStateLinistener.playState(MSG_UPDATE_COMPLETE);
                        }
                        playbButton.setImageResource(R.drawable.ic_player_small_play);
                        ivFirstMap.setVisibility(View.VISIBLE);
                        ivLargePlay.setVisibility(View.VISIBLE);
                        // The order matters here. endRecord reads endReqModel and the current
                        // position before resetRecordModel clears endReqModel and pauseSize. That
                        // makes the next play begin at 0 unless a new start response says
                        // otherwise.
                        endRecord();
                        resetRecordModel();
                    } else if (msg.what == MSG_UPDATE_BUFFER_START) {
                        // 开始缓冲
                        pbLoading.setVisibility(View.VISIBLE);
                    } else if (msg.what == MSG_UPDATE_BUFFER_END) {
                        // 结束缓冲
                        pbLoading.setVisibility(View.GONE);
                    } else if (msg.what == MSG_UPDATE_ACITIVTY_PAUSE) {
                        // Leaving the foreground closes the current study record. Returning runs
                        // startRecord again, and its response replaces endReqModel with a new one.
                        endRecord();
                    } else if (msg.what == MSG_UPDATE_ACITIVTY_RESUME) {
                        startRecord();
                    } else if (msg.what == MSG_VIDEO_ERROR) {
                        // onError has already run stopPlayer, so mediaPlayer is null and
                        // hasPrepared is false when this arrives unless playback was restarted in
                        // the meantime. In the usual case the retry reloads path through
                        // setPathAndPlay.
                        videoView.setBackgroundResource(R.color.ot_00000000);
                        if (mediaPlayer != null && hasPrepared) {
                            onResumePlayer(0);
                        } else if (!StringUtil.isEmpty(path)) {
                            setPathAndPlay(path);
                        }
                    } else if (msg.what == MSG_DELAY_RESUME) {
                        // Posted by surfaceCreated one second after the surface comes back. It
                        // drops the temporary black background and resumes playback, or reloads
                        // path if the player was never prepared.
                        videoView.setBackgroundResource(R.color.ot_00000000);
                        if (mediaPlayer != null && hasPrepared) {
                            onResumePlayer(0);
                        } else if (!StringUtil.isEmpty(path)) {
                            setPathAndPlay(path);
                        }
                    } else if (msg.what == MSG_VIDEO_STOP) {
                        // 停止播放时不做处理
                    }
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * endGesture schedules what 0 after 1 s, which hides only the centre
     * volume/brightness/progress panel. It schedules what 1 after 5 s, and any non-zero what hides
     * both the title bar and the bottom control bar.
     */
    private Handler disHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mVolumeBrightnessLayout.setVisibility(View.GONE);
            } else {
                rlTitile.setVisibility(View.GONE);
                controlLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Receives MSG_UPDATE_START, MSG_UPDATE_PREPARE_FINISH and MSG_UPDATE_COMPLETE, and no other
     * code.
     */
    private PlayerStateLinistener playerStateLinistener;

    public void setPlayerStateLinistener(PlayerStateLinistener playerStateLinistener) {
        this.playerStateLinistener = playerStateLinistener;
    }

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.video_player, this, true);
        // The cast needs the view to be created with an Activity context; any other context throws
        // ClassCastException here. The activity is later used for window flags, orientation and
        // onBackPressed.
        mContext = (Activity) getContext();
    }

    /**
     * Android calls onFinishInflate when this view is built from layout XML. initView is called
     * only from here, so the child-view fields are filled only on that path.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initView(this);
    }

    private void initView(View view) {
        // 设置播放视频的surfaceview
        videoView = (MyVideoView) view.findViewById(R.id.surface_view);
        // Registering here lets surfaceCreated and surfaceDestroyed pause and resume playback as
        // the surface comes and goes.
        videoView.getHolder().addCallback(this);
        rlTitile = (RelativeLayout) view.findViewById(R.id.title_fl);
        rlTitile.setVisibility(View.GONE);
        ivBack = (ImageView) view.findViewById(R.id.iv_ot_player_back);
        ivBack.setOnClickListener(this);
        nametTextView = (TextView) view.findViewById(R.id.movie_name);
        mVolumeBrightnessLayout = (FrameLayout) view
                .findViewById(R.id.operation_volume_brightness);
        mVolumeBrightnessLayout.setVisibility(View.GONE);
        mOperationBg = (ImageView) view.findViewById(R.id.operation_bg);
        rlTime = (RelativeLayout) view.findViewById(R.id.rl_jindu);
        rlTime.setVisibility(View.GONE);
        tvPlayTime = (TextView) view.findViewById(R.id.play_time_center);
        tvPEndTime = (TextView) view.findViewById(R.id.play_end_time_center);
        pbMiddle = (ProgressBar) view.findViewById(R.id.pb_player_time);
        controlLayout = (LinearLayout) view.findViewById(R.id.buttom_lin);
        controlLayout.setVisibility(View.GONE);
        playbButton = (ImageView) view.findViewById(R.id.play);
        playbButton.setOnClickListener(this);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener());
        play_tiem = (TextView) view.findViewById(R.id.play_time);
        endTime = (TextView) view.findViewById(R.id.play_end_time);
        changeScreenBtn = (ImageView) view.findViewById(R.id.btn_change_screen);
        changeScreenBtn.setOnClickListener(this);
        ivFirstMap = (ImageView) view.findViewById(R.id.iv_vedio_first_map);
        ivLargePlay = (ImageView) view.findViewById(R.id.iv_vedio_large_play);
        pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
        //大图播放按钮监听
        ivLargePlay.setOnClickListener(this);
        mGestureDetector = new GestureDetector(mContext, new MyGestureListener());
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // The maximum music-stream volume lets onVolumeSlide turn a fraction of the swipe height
        // into a volume step.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        update = new upDateSeekBar();
        // The first run only posts to mHandler. After that, the task reposts itself every second
        // on mHandler's thread until onDestoryPlayer removes it.
        new Thread(update).start();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathAndPlay(String path) {
        // An empty path shows a toast and leaves the current path and playback as they were.
        if (StringUtil.isEmpty(path)) {
            ToastManager.show(mContext, "视频地址为空，请先选择视频");
            return;
        }
        this.path = path;
        startPlay();
    }

    public void setSupportChangeScreen(boolean bl) {
        if (bl) {
            changeScreenBtn.setVisibility(View.VISIBLE);
            isSupportChangeScreen = true;
        } else {
            // INVISIBLE keeps the button's space in the bottom bar, so the other controls do not
            // shift.
            changeScreenBtn.setVisibility(View.INVISIBLE);
            isSupportChangeScreen = false;
        }
    }

    /**
     * setVideoPath begins loading the source. The listeners then send prepare, completion and
     * error events back into this class. The info listener is attached later, in onPrepared, on
     * the MediaPlayer it receives.
     */
    private void initPlayer() {
        try {
            // 设置播放资源路径
            videoView.setVideoPath(path);
            // 开始装载播放资源
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
        } catch (Exception e) {
            Log.i("hck", "PlayActivity " + e.toString());
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // The body runs 500 ms later on mHandler's thread. stopPlayer goes first so any earlier
        // playback is stopped, its record is ended, and hasPrepared and pauseSize are reset before
        // the new source loads. Exceptions in this runnable are dropped.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    //每次播放前停止上一次的播放
                    stopPlayer();
                    initPlayer();
                    requestAudioFocus();
                    videoView.start();
                    //取消播放开始时显示视频首帧的控件
                    mHandler.sendEmptyMessage(MSG_UPDATE_START);
                } catch (Exception ignored) {

                }
            }
        }, 500);
    }

    /**
     * 停止播放
     */
    private void stopPlayer() {
        // endRecord runs before mediaPlayer is set to null because it reads the current position
        // only while the player is still set.
        endRecord();
        if (videoView == null) {
            return;
        }
        videoView.stopPlayback();
        releaseAudioFocus();
        mediaPlayer = null;
        hasPrepared = false;
        resetRecordModel();
    }

    private void resetRecordModel() {
        if (endReqModel != null) {
            endReqModel = null;
        }
        if (pauseSize > 0) {
            pauseSize = 0;
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // Before onPrepared, or after a stop, there is no player, so the call does nothing.
        if (mediaPlayer == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
            releaseAudioFocus();
            // Saved so that reStartPlay and a surface-driven resume can seek back to this exact
            // point.
            pauseSize = videoView.getCurrentPosition();
            mHandler.sendEmptyMessage(MSG_UPDATE_PAUSE);
        }
    }

    /**
     * 重新开始播放
     */
    public void reStartPlay() {
        if (mediaPlayer == null) {
            return;
        }
        if (!videoView.isPlaying()) {
            // A player that has stopped at its end restarts from 0. For example, with duration
            // 60000 and current position 60000, pauseSize becomes 0 and playback seeks to 0.
            if (videoView.getCurrentPosition() == videoView.getDuration()) {
                pauseSize = 0;
            }
            videoView.seekTo((int) pauseSize);
            requestAudioFocus();
            videoView.start();
            mHandler.sendEmptyMessage(MSG_UPDATE_RESTART);
        }
    }

    public int getCurrentPosition() {
        if (videoView == null) {
            return 0;
        }
        return videoView.getCurrentPosition();
    }
    /**
     * Runs only after preparation. It pauses, which saves pauseSize, and then queues
     * MSG_UPDATE_ACITIVTY_PAUSE, which sends the end record.
     */
    public void onPausePlayer() {
        if (hasPrepared) {
            pausePlay();
            mHandler.sendEmptyMessage(MSG_UPDATE_ACITIVTY_PAUSE);
        }
    }
    /**
     * Resumes from pauseSize through reStartPlay and then queues a new start record. The argument
     * does not affect the position.
     */
    public void onResumePlayer(int currentPostion) {
        if (hasPrepared) {
            reStartPlay();
            mHandler.sendEmptyMessage(MSG_UPDATE_ACITIVTY_RESUME);
        }
    }

    /**
     * Removing update stops the one-second seek-bar loop. After this videoView is null, so later
     * calls that reach videoView without checking mediaPlayer or videoView for null would fail.
     */
    public void onDestoryPlayer() {
        //销毁视频播放器
        mHandler.removeCallbacks(update);
        if (videoView == null) {
            return;
        }
        videoView.stopPlayback();
        releaseAudioFocus();
        mediaPlayer = null;
        videoView = null;
        hasPrepared = false;
    }
    //请求接口
    public void setStartReqModel(StudyRecordStartReqModel startReqModel) {
        this.startReqModel = startReqModel;
    }

    /**
     * Runs only when the host has set startReqModel. The request is sent in standard form mode
     * with the JSON payload under "data", and the reply arrives in onResponseSucceed.
     */
    private void startRecord() {
        if (startReqModel != null) {
            OptionalRequestParams params = new OptionalRequestParams();
            params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);    // 请求访问方式
            params.setKeyOfJsonData("data");
            MainApplication.sendRequest(this, RequestWrapper.newInstance(StringUtil.getUrlByRes(mContext, R.string.URL_RECORD_START), startReqModel, params),
                    ResponseWrapper.newInstance(StudyRecordStartRespModel.class, null, null));
        }
    }

    private void endRecord() {
        if (endReqModel != null) {
            if (mediaPlayer != null && videoView != null) {
                // The end time is sent in whole seconds, so 83500 ms is sent as 83. Without a
                // player, the model keeps whatever end time it already had.
                int myPosition = videoView.getCurrentPosition()/1000;
                endReqModel.setEndTime(myPosition);
            }
            OptionalRequestParams params = new OptionalRequestParams();
            // The end request uses the compatibility form mode, unlike the standard mode used for
            // the start request.
            params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);    // 请求访问方式
            params.setKeyOfJsonData("data");
            MainApplication.sendRequest(this, RequestWrapper.newInstance(StringUtil.getUrlByRes(mContext, R.string.URL_RECORD_END), endReqModel, params),
                    ResponseWrapper.newInstance(StudyRecordEndRespModel.class, null, null));
        }
    }

    public void setInitHeight(int initHeight) {
        if (this.initHeight == 0) {
            this.initHeight = initHeight;
        }
    }

    /**
     * 屏幕改变监听
     *
     */
    public interface OnScreenChangeListener {
        public void screenChange(boolean isFullScreen);
    }

    /**
     * 播放器状态监听
     *
     */
    public interface PlayerStateLinistener {
        public void playState(int state);
    }

    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isFromCache) {
        if (reqModel instanceof StudyRecordStartReqModel) {
            if (respModel != null) {
                StudyRecordStartRespModel mRespModel = (StudyRecordStartRespModel) respModel;
                //根据接口返回值,生成结束时请求的model
                endReqModel = new StudyRecordEndReqModel();
                endReqModel.setTokenStr(startReqModel.getTokenStr());
                endReqModel.setTaskId(startReqModel.getTaskId());
                endReqModel.setHisId(mRespModel.getHisId());
                endReqModel.setVideoId(mRespModel.getVideoId());
                endReqModel.setCourseId(startReqModel.getCourseId());
                endReqModel.setKnowledgeId(startReqModel.getKnowledgeId());
                endReqModel.setProductId(startReqModel.getProductId());
                endReqModel.setStageId(startReqModel.getStageId());

                // 第一次播放时默认播放位置为接口返回的开始时间(毫秒),
                pauseSize = mRespModel.getStartTime()*1000l;
                if (videoView != null) {
                    videoView.seekTo((int) pauseSize);
                    videoView.start();
                }
            }
        } else if (reqModel instanceof StudyRecordEndReqModel) {
            if (respModel != null) {
                StudyRecordEndRespModel mRespModel = (StudyRecordEndRespModel) respModel;
                mRespModel.isContent();
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult rlt) {
        LogUtil.e("VideoPlayer", "equals(rlt.getContent()" + equals(rlt.getContent()));
        // Any other failure content is only logged.
        if ("222".equals(rlt.getContent())) {//222为需要再次登录
            LogOutUtil.logOut(mContext);
        }
    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> resultClass, DBCtrl dbCtrl, DBAccessResult result) {

    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> resultClass, DBCtrl dbCtrl, DBAccessResult result) {

    }

    @Override
    public void onPostExecute(String url, RequestModel reqModel, boolean cancelled,
                              boolean fromCache) {

    }

    @Override
    public void onPreExecute(String url, RequestModel reqModel) {

    }

    public void setFirstMap(Bitmap bitmap) {
        ivFirstMap.setImageBitmap(bitmap);
    }

    /**
     * Shows the first-frame image again before loading it, so it covers the video until playback
     * is prepared.
     */
    public void setFirstMap(String bigFidImgUrl, DisplayImageOptions displayImageOptions) {
        if (ivFirstMap != null) {
            ivFirstMap.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(bigFidImgUrl, ivFirstMap, displayImageOptions);
        }
    }

    public void controlIvLargePlay(int visibility) {
        if (ivLargePlay != null) {
            ivLargePlay.setVisibility(visibility);
        }
    }

    public void setVideoName(String videoName) {
        if (nametTextView != null) {
            nametTextView.setText(videoName);
        }
    }

    /**
     * Fills the parent's height and sets the fullscreen and no-limits window flags. When portrait
     * is false it also forces landscape; passing true keeps the current orientation and only
     * enlarges the view. The title bar is shown only in this mode.
     */
    public void portrait2landscape(boolean portrait) {
        isFullScreen = true;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = LayoutParams.MATCH_PARENT;
        setLayoutParams(lp);
        //设置横屏
        if (!portrait) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // 设置全屏模式
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mContext.getWindow().setAttributes(params);
        // 允许窗口布局超出屏幕边界
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        changeScreenBtn.setImageResource(R.drawable.ic_player_suoxiao);
        rlTitile.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the height kept by setInitHeight, or 405 px if none was set. Unless potrait is true
     * it forces portrait, then clears both window flags and hides the title bar.
     */
    public void landscape2portrait(boolean potrait) {
        isFullScreen = false;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (initHeight != 0) {
            lp.height = initHeight;
        } else {
            lp.height = 405;
        }
        setLayoutParams(lp);
        if (!potrait) {
            //设置竖屏
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 设置半屏模式
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext.getWindow().setAttributes(params);
        // 取消窗口布局超出屏幕边界
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        changeScreenBtn.setImageResource(R.drawable.ic_player_quanping);
        rlTitile.setVisibility(View.GONE);
    }

    /**
     * Changes only the flag. The layout, window flags and orientation are left as they are.
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public boolean isSupportChangeScreen() {
        return isSupportChangeScreen;
    }

    private OnScreenChangeListener mOnScreenChangeListener;

    public void setmOnScreenChangeListener(OnScreenChangeListener mOnScreenChangeListener) {
        this.mOnScreenChangeListener = mOnScreenChangeListener;
    }

    /**
     * Every scroll measures from e1, where the gesture began, not from the previous event.
     * Together with the baselines kept in mVolume and mBrightness, each adjustment therefore
     * applies the whole distance travelled so far.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            float mOldX = e1.getRawX(), mOldY = e1.getRawY();
            int x = (int) e2.getRawX();
            int y = (int) e2.getRawY();
            Display disp = mContext.getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();

            // In half-screen mode the divisor is the video view's height, so the same finger
            // travel gives a larger change than in full screen.
            if (!isFullScreen) {
                windowHeight = videoView.getMeasuredHeight();
            }
            // 右侧五分之一区域调节音量,左侧五分之一区域调节亮度,中间区域调节播放进度
            if (mOldX > windowWidth * 4.0 / 5) {
                pbMiddle.setMax(mMaxVolume);
                onVolumeSlide((mOldY - y) / windowHeight);
            } else if (mOldX < windowWidth / 5.0) {
                //亮度取值100
                pbMiddle.setMax(100);
                onBrightnessSlide((mOldY - y) / windowHeight);
            } else {
                //调整视频播放器进度,滑动宽度大于SLIDE_RANGE时触发
                if (Math.abs(x - mOldX) > SLIDE_RANGE) {
                    pbMiddle.setMax((int) duration);
                    onPlayProgressSilde(x - mOldX);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * 亮度滑动处理
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        // The first brightness slide reads the window's brightness. A value at or below 0 (no
        // override set) is treated as 0.5 so there is a real starting level, and the panel
        // switches to the brightness icon.
        if (mBrightness < 0) {
            mBrightness = mContext.getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.5f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            mOperationBg.setImageResource(R.drawable.ic_player_brightness_bg);
            rlTime.setVisibility(View.GONE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = mContext.getWindow().getAttributes();
        // The result is clamped to 0.01–1.0 and shown on the 0–100 scale set in onScroll. For
        // example, a baseline of 0.5 plus a drag of 0.3 gives 0.8, shown as 80.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        mContext.getWindow().setAttributes(lpa);
        pbMiddle.setProgress((int) (lpa.screenBrightness * 100));
    }

    /**
     * 音量滑动处理
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            // 得到当前音量
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;

            mOperationBg.setImageResource(R.drawable.ic_player_volumn_bg);
            rlTime.setVisibility(View.GONE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }

        // For example, with a 1000 px drag height, moving up 250 px gives 0.25. With a maximum of
        // 15 and a baseline of 5, that is 5 + 3 = 8, then clamped to 0..max.
        int index = (int) (percent * mMaxVolume) + mVolume;

        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音,flag为0时不显示系统的音量进度条
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        pbMiddle.setProgress(index);

    }

    /**
     * 播放进度手势滑动处理
     *
     * @param distance
     */
    private void onPlayProgressSilde(float distance) {
        if (videoView == null) {
            return;
        }
        hasSilde = true; // 表示移动了进度条

        // For example, at position 30000 ms a 40 px swipe previews 34000 ms. The value is clamped
        // to 0..duration and is applied only on ACTION_UP.
        int currentPostion = (int) (videoView.getCurrentPosition() + FORWARD_BACK_RANGE * distance);

        sildeAfterPosition = currentPostion;

        if (sildeAfterPosition < 0) {
            sildeAfterPosition = 0;
        } else if (sildeAfterPosition > videoView.getDuration()) {
            sildeAfterPosition = videoView.getDuration();
        }

        pbMiddle.setProgress(sildeAfterPosition);

        if (distance > 0)
            mOperationBg.setImageResource(R.drawable.ic_player_progress_front);
        else
            mOperationBg.setImageResource(R.drawable.ic_player_progress_back);

        tvPlayTime.setText(TimeFormatUtil.generateTime(sildeAfterPosition));

        rlTime.setVisibility(View.VISIBLE);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);

    }

    /**
     * The calculation is done in long before narrowing to int. For example, at 30000 ms of 120000
     * ms with a bar maximum of 1000, progress is 250.
     */
    private void seekBar(long length) {
        // 是否正在播放
        if (videoView.isPlaying()) {
            // 得到总时长
            long totalLength = videoView.getDuration();
            int max = seekBar.getMax();
            int progress = (int) (length * max / totalLength);
            seekBar.setProgress(progress);
        }
    }

    /**
     * Events go to the gesture detector only inside the band between the bottom of the title bar
     * and the top of the bottom bar. Touches over the bars still reach the switch below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 得到按下屏幕的y值
        int y = (int) event.getRawY();

        // 通过方法getLocationOnScreen可以得到这个View在屏幕中的绝对坐标。
        int[] location = new int[2];
        this.getLocationOnScreen(location);

        // 防止滑动过顶部与底部的时候,误响应手势
        int topMinY = location[1] + rlTitile.getMeasuredHeight();
        int buttomMinY = location[1] + this.getMeasuredHeight() - controlLayout.getMeasuredHeight();
        if (y > topMinY && y < buttomMinY) {
            if (mGestureDetector.onTouchEvent(event))
                return true;
        }

        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                endGesture();
                if (hasSilde) {
                    hasSilde = false;
                    if (mediaPlayer != null) {
                        // The previewed position is sought only on ACTION_UP, and only when a
                        // prepared player exists.
                        videoView.seekTo(sildeAfterPosition);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (isFullScreen) {
                    rlTitile.setVisibility(VISIBLE);
                }
                controlLayout.setVisibility(VISIBLE);// 显示控制栏
                // Returning true on ACTION_DOWN keeps the following move and up events coming to
                // this view. The title bar is shown there only in full screen, while the control
                // bar is always shown.
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 手势结束
     */
    private void endGesture() {
        mVolume = -1;
        mBrightness = -1f;

        disHandler.removeMessages(0);
        disHandler.sendEmptyMessageDelayed(0, 1000);
        disHandler.removeMessages(1);
        disHandler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    public void onClick(View v) {
        // The screen toggle uses the current configuration orientation; an undefined orientation
        // changes nothing, but the listener is still told the current flag. Back leaves full
        // screen first when switching is supported. Both play buttons load from path when no
        // prepared player exists, and otherwise pause or resume.
        switch (v.getId()) {
            case R.id.btn_change_screen://变化屏幕
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    portrait2landscape(false);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    landscape2portrait(false);
                }
                if (mOnScreenChangeListener != null)
                    mOnScreenChangeListener.screenChange(isFullScreen);
                break;
            case R.id.iv_ot_player_back://返回
                if (isSupportChangeScreen && isFullScreen) {
                    landscape2portrait(false);
                    if (mOnScreenChangeListener != null)
                        mOnScreenChangeListener.screenChange(isFullScreen);
                } else {
                    mContext.onBackPressed();
                }
                break;
            case R.id.iv_vedio_large_play://大播放按钮
            case R.id.play://播放按钮
                if (mediaPlayer == null) {
                    startPlay();
                } else {
                    if (videoView.isPlaying()) {
                        pausePlay();
                    } else {
                        reStartPlay();
                    }
                }
                break;
        }
    }

    /**
     * Message.obtain() carries what 0, which mHandler treats as MSG_UPDATE_SEEKBAR. The task then
     * reposts itself one second later.
     */
    class upDateSeekBar implements Runnable {
        @Override
        public void run() {
            // 发送一条空消息(标识性消息),更新播放进度
            mHandler.sendMessage(Message.obtain());
            // 每隔1秒中执行自己一次
            mHandler.postDelayed(update, 1000);
        }
    }

    class MySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }

        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // 手指托动触发,结束托动
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 得到当前托动的进度
            int progress = seekBar.getProgress();
            // Maps bar progress back to milliseconds. For example, progress 50 of 100 on a 200000
            // ms video seeks to 100000.
            int seekTo = progress * videoView.getDuration() / seekBar.getMax();
            videoView.seekTo(seekTo);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("hck", "surfaceChanged");
    }

    /**
     * Runs only when the video was prepared before the surface was lost. The view is painted black
     * while the 1 s delayed MSG_DELAY_RESUME waits to resume playback.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //释放并重新获取资源后，如果原来是暂停状态,则需要完成surface初始化后并重新开始播放，否则会出现黑屏无画面
        if (hasPrepared) {
            videoView.setBackgroundResource(R.color.ot_000000);
            mHandler.sendEmptyMessageDelayed(MSG_DELAY_RESUME,1000);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {//surface消失时，只暂停视频播放
        Log.i("hck", "surfaceDestroyed");
        // A prepared video is paused, which keeps pauseSize and ends the record. An unprepared
        // load is stopped completely.
        if (hasPrepared) {
            onPausePlayer();
        } else {
            stopPlayer();
        }
    }


    // 播放器自带方法
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so onCompletion is not also called.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        stopPlayer();
        //播放出错时停止播放,3秒后重试
        Message message = Message.obtain();
        message.what = MSG_VIDEO_ERROR;
        mHandler.sendMessageDelayed(message, 3000);
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The record is closed through MSG_UPDATE_COMPLETE, which also clears endReqModel and
        // pauseSize.
        pausePlay();
        mHandler.sendEmptyMessage(MSG_UPDATE_COMPLETE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Storing mp here marks the player as ready for pausePlay, reStartPlay and the play
        // buttons.
        this.mediaPlayer = mp;
        //设置播放信息监听
        mp.setOnInfoListener(this);
        //获取视频总时长
        duration = videoView.getDuration(); // 毫秒
        // 设置视频时长文本
        endTime.setText(TimeFormatUtil.generateTime(duration));
        // 设置中间时长
        tvPEndTime.setText(TimeFormatUtil.generateTime(duration));
        // 播放器就绪后从制定位置开始播放
        if (pauseSize > 0) {
            // Applies a resume point saved by a pause or set by the server's start time. A value
            // of 0 plays from the beginning.
            videoView.seekTo((int) pauseSize);
        }
        //加入一定的延迟，保证准备工作已经完成了
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PREPARE_FINISH, 500);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Code 701 shows the loading spinner through MSG_UPDATE_BUFFER_START and 702 hides it
        // through MSG_UPDATE_BUFFER_END. Other codes are ignored but still reported as handled.
        if (what == 701) {
            mHandler.sendEmptyMessage(MSG_UPDATE_BUFFER_START);
        } else if (what == 702) {
            mHandler.sendEmptyMessage(MSG_UPDATE_BUFFER_END);
        }
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a transient loss of focus pauses playback. A permanent loss, a duckable loss and a
        // regained focus leave playback as it is.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pausePlay();
                break;
            default:
                break;
        }
    }


    /**
     * Asks for lasting focus on the music stream each time playback starts or restarts. The result
     * code is returned but not checked by any caller.
     */
    private int requestAudioFocus() {
        return mAudioManager.requestAudioFocus(this,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Called whenever playback pauses, stops or is destroyed, so focus is held only while the
     * video plays.
     */
    private int releaseAudioFocus() {
        return mAudioManager.abandonAudioFocus(this);
    }

}
