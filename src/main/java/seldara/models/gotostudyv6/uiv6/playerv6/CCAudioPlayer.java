/*
 * Wraps an Android MediaPlayer in an inflated audio player view with play and pause buttons, a
 * seek bar, full-screen switching and swipe gestures for volume, brightness and seeking. startPlay
 * waits 500 ms, rebuilds the MediaPlayer and prepares it asynchronously. onPrepared then seeks to
 * any saved position, and a delayed MSG_UPDATE_PREPARE_FINISH message marks the player prepared
 * and starts it. Playback state changes reach the UI as messages to mHandler, whose what codes are
 * the MSG_ constants, and a self-reposting runnable sends a progress message each second.
 * pauseSize is the shared resume position: pause, seek bar release and swipe release write it, and
 * restart and preparation read it.
 */
package seldara.models.gotostudyv6.uiv6.playerv6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.taltaren.R;

import seldara.bases.utils.StringUtil;
import seldara.bases.utils.TimeFormatUtil;
import seldara.bases.utils.ToastManager;

/**
 * 根据MediaPlayer和自定义的UI进行封装的音频播放器
 */
public class CCAudioPlayer extends FrameLayout implements
        View.OnClickListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * Host activity, taken from getContext() in the constructor. Window flags, orientation,
     * brightness, toasts and the error intent all go through it, so the view must be created with
     * an Activity context or the cast fails.
     */
    private Activity mContext = null;
    /**
     * 背景视频播放信息的布局加载
     */
    private ImageView playbButton, changeScreenBtn, mOperationBg, ivLargePlay, ivBack, iv_mp3;
    private TextView play_tiem, endTime, tvPlayTime, tvPEndTime, nametTextView;
    private SeekBar seekBar;
    private RelativeLayout rlTitile, rlTime;
    private ProgressBar pbMiddle, pbLoading;
    private LinearLayout controlLayout;
    private FrameLayout mVolumeBrightnessLayout;
    /**
     * One runnable instance is reused for every tick, so removeCallbacks(update) cancels the whole
     * progress loop.
     */
    private upDateSeekBar update;
    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    private OnScreenChangeListener mOnScreenChangeListener;
    /**
     * 精度
     */
    private static final int FORWARD_BACK_RANGE = 100;
    /**
     * 最小识别的滑动距离
     */
    private static final int SLIDE_RANGE = 10;

    /**
     * Volume at the start of the current swipe, or -1 when no volume swipe is active. endGesture
     * sets it back to -1 so the next swipe rereads the stream volume.
     */
    private int mVolume = -1;//音量
    private int mMaxVolume;
    /**
     * Window brightness at the start of the current swipe, or -1 as the same not-yet-read marker.
     */
    private float mBrightness = -1f;//亮度
    /**
     * Track length in ms from onPrepared. It is also the middle progress bar's maximum while
     * seeking by swipe.
     */
    private long duration;//毫秒
    /**
     * Set by a horizontal swipe. On ACTION_UP it triggers a single seek to sildeAfterPosition
     * instead of a seek on every scroll event.
     */
    private boolean hasSilde = false;//是否已经滑动
    private int sildeAfterPosition = 0;//滑动后的视频位置
    /**
     * Becomes true only when MSG_UPDATE_PREPARE_FINISH is handled, and false again on stop or
     * destroy. onPausePlayer and onResumePlayer do nothing until then.
     */
    private boolean hasPrepared;
    private boolean isFullScreen = false;
    private boolean isSupportChangeScreen = true;
    private String path;
    private String name;
    /**
     * Portrait height restored by landscape2portrait; 0 means unset, and that method then falls
     * back to 200 dp.
     */
    private int initHeight = 0;//初始的窗口高度

    /**
     * state
     */
    private static int STATE_CODE = 0;
    /**
     * Message codes are numbered from the static counter in declaration order, so
     * MSG_UPDATE_SEEKBAR is 0 and MSG_VIDEO_STOP is 12. Some of the same values are passed to
     * PlayerStateLinistener.playState.
     */
    public static final int MSG_UPDATE_SEEKBAR = STATE_CODE++;
    public static final int MSG_UPDATE_START = STATE_CODE++;
    public static final int MSG_UPDATE_PAUSE = STATE_CODE++;
    public static final int MSG_UPDATE_RESTART = STATE_CODE++;
    public static final int MSG_UPDATE_PREPARE_FINISH = STATE_CODE++;
    public static final int MSG_UPDATE_COMPLETE = STATE_CODE++;
    public static final int MSG_UPDATE_BUFFER_START = STATE_CODE++;
    public static final int MSG_UPDATE_BUFFER_END = STATE_CODE++;
    public static final int MSG_UPDATE_ACITIVTY_PAUSE = STATE_CODE++;
    public static final int MSG_UPDATE_ACITIVTY_RESUME = STATE_CODE++;
    public static final int MSG_VIDEO_ERROR = STATE_CODE++;
    public static final int MSG_DELAY_RESUME = STATE_CODE++;
    public static final int MSG_VIDEO_STOP = STATE_CODE++;

    /**
     * Notified with the new full-screen flag when the layout switches between portrait and
     * landscape.
     */
    public interface OnScreenChangeListener {
        void screenChange(boolean isFullScreen);
    }

    /**
     * MediaPlayer
     */
    private MediaPlayer mediaPlayer;
    private PlayerStateLinistener playerStateLinistener;

    /**
     * Receives MSG_UPDATE_START, MSG_UPDATE_PREPARE_FINISH and MSG_UPDATE_COMPLETE as playback
     * moves through loading, ready and finished.
     */
    public interface PlayerStateLinistener {
        void playState(int state);
    }

    public void setPlayerStateLinistener(PlayerStateLinistener playerStateLinistener) {
        this.playerStateLinistener = playerStateLinistener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public CCAudioPlayer(Context context) {
        this(context, null);
    }

    public CCAudioPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CCAudioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mp3_player, this, true);
        // Field initializers, including mHandler, run before this body, so the handler already
        // exists when initView starts the progress thread.
        mContext = (Activity) getContext();

        initView(this);

    }

    /**
     * Looks up the children of the mp3_player layout and wires clicks, the seek bar and gestures.
     * The title, overlay, centre time and control bar stay hidden until a touch shows them.
     */
    private void initView(View view) {
        iv_mp3 = (ImageView) findViewById(R.id.iv_mp3);
        rlTitile = (RelativeLayout) view.findViewById(R.id.title_fl);
        rlTitile.setVisibility(View.GONE);
        ivBack = (ImageView) view.findViewById(R.id.iv_ot_player_back);
        ivBack.setOnClickListener(this);
        nametTextView = (TextView) view.findViewById(R.id.movie_name);

        mVolumeBrightnessLayout = (FrameLayout) view.findViewById(R.id.operation_volume_brightness);
        mVolumeBrightnessLayout.setVisibility(View.GONE);
        mOperationBg = (ImageView) view.findViewById(R.id.operation_bg);//亮度声音
        rlTime = (RelativeLayout) view.findViewById(R.id.rl_jindu);
        rlTime.setVisibility(View.GONE);
        tvPlayTime = (TextView) view.findViewById(R.id.play_time_center);//中间时间
        tvPEndTime = (TextView) view.findViewById(R.id.play_end_time_center);//中间时间
        pbMiddle = (ProgressBar) view.findViewById(R.id.pb_player_time);//中间进度条
        controlLayout = (LinearLayout) view.findViewById(R.id.buttom_lin);
        controlLayout.setVisibility(View.GONE);

        /**
         * 视频播放布局
         */
        playbButton = (ImageView) view.findViewById(R.id.play);
        playbButton.setOnClickListener(this);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener());
        play_tiem = (TextView) view.findViewById(R.id.play_time);
        endTime = (TextView) view.findViewById(R.id.play_end_time);
        changeScreenBtn = (ImageView) view.findViewById(R.id.btn_change_screen);
        changeScreenBtn.setOnClickListener(this);
        ivLargePlay = (ImageView) view.findViewById(R.id.iv_vedio_large_play);//中间播放
        pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
        ivLargePlay.setOnClickListener(this);

        mGestureDetector = new GestureDetector(mContext, new MyGestureListener());
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Maximum music stream volume, cached once; onVolumeSlide scales swipe fractions by it.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        /**
         * 创建并开启进度更新线程
         */
        update = new upDateSeekBar();
        // The thread runs update only once. That run sends a progress message and posts update to
        // mHandler, so each later tick runs on mHandler's thread every 1000 ms.
        new Thread(update).start();
    }


    /**
     * 设置视频路径到播放器
     */
    public void setPath(String url) {
        this.path = url;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * An empty URL only shows a toast. Otherwise the path is stored and playback restarts from
     * scratch through startPlay.
     */
    public void setPathAndPlay(String url) {
        if (StringUtil.isEmpty(url)) {
            ToastManager.show(mContext, "视频地址为空，请先选择视频");
            return;
        }
        path = url;
        startPlay();
    }

    /**
     * INVISIBLE keeps the toggle's space in the bar. The flag also decides whether the back button
     * leaves full screen before leaving the activity.
     */
    public void setSupportChangeScreen(boolean isSupport) {
        if (isSupport) {
            changeScreenBtn.setVisibility(View.VISIBLE);
            isSupportChangeScreen = true;
        } else {
            changeScreenBtn.setVisibility(View.INVISIBLE);
            isSupportChangeScreen = false;
        }
    }


    /**
     * Creates a MediaPlayer for path and registers prepare, completion and error callbacks. If
     * setDataSource throws, the player is released and left null, and startPlay then gives up.
     */
    private void initPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            Log.i("hck", "PlayActivity " + e.toString());
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }


    /**
     * 播放视频
     */
    private void startPlay() {
        // The stop-then-init order inside the delayed runnable means each start replaces the
        // previous player rather than running two at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopPlayer();
                initPlayer();
                if (mediaPlayer == null)
                    return;
                requestAudioFocus();
                // prepareAsync returns at once and onPrepared continues the start once the source
                // is ready. Meanwhile MSG_UPDATE_START hides the large play icon and shows the
                // loading spinner.
                mediaPlayer.prepareAsync();
                mHandler.sendEmptyMessage(MSG_UPDATE_START);
                // onDestoryPlayer stops the progress loop; a new play starts it again.
                mHandler.removeCallbacks(update);
                // Posting only after removing any pending tick keeps a single chain of progress
                // updates, even when the loop was never stopped.
                mHandler.post(update);
            }
        }, 500);
    }

    /**
     * 停止播放
     */
    private void stopPlayer() {
        // Returns early with no player, so pauseSize survives in that case. Otherwise it releases
        // the player and audio focus and clears the saved position, so the next source starts at
        // 0.
        if (mediaPlayer == null)
            return;
        mediaPlayer.stop();
        releaseAudioFocus();
        mediaPlayer.release();
        mediaPlayer = null;
        hasPrepared = false;
        resetRecordModel();
    }

    /**
     * Clears the saved resume position; stop and completion both call it.
     */
    private void resetRecordModel() {
        if (pauseSize > 0) {
            pauseSize = 0;
        }

    }

    /**
     * Position in ms to resume from. Pause, seek bar release and swipe release write it;
     * reStartPlay and onPrepared read it.
     */
    private long pauseSize;//暂停时视频位置


    /**
     * Acts only while playing. It saves the current position before posting MSG_UPDATE_PAUSE, so a
     * later restart resumes there.
     */
    public void pausePlay() {
        if (mediaPlayer == null)
            return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            releaseAudioFocus();
            pauseSize = mediaPlayer.getCurrentPosition();
            mHandler.sendEmptyMessage(MSG_UPDATE_PAUSE);
        }
    }

    /**
     * 继续播放
     */
    public void reStartPlay() {
        if (mediaPlayer == null)
            return;
        if (!mediaPlayer.isPlaying()) {
            // A position equal to the duration means the track ended, so the saved position
            // becomes 0 and a restart plays from the beginning. For example, 180000 of 180000 ms
            // restarts at 0.
            if (mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration()) {//说明播放完毕
                pauseSize = 0;
            }
            // Seeking to pauseSize right before start also applies a seek bar drag or swipe made
            // while paused.
            mediaPlayer.seekTo((int) pauseSize);
            requestAudioFocus();
            mediaPlayer.start();
            mHandler.sendEmptyMessage(MSG_UPDATE_RESTART);
        }
    }

    /**
     * 获取当前播放视频位置
     */
    public int getCurrentPosition() {
        if (mediaPlayer == null)
            return 0;
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * Lifecycle hook for the host. Before preparation has finished it does nothing, so
     * MSG_UPDATE_PREPARE_FINISH still starts playback afterwards.
     */
    public void onPausePlayer() {
        if (hasPrepared) {
            pausePlay();
            mHandler.sendEmptyMessage(MSG_UPDATE_ACITIVTY_PAUSE);
        }
    }

    public void onResumePlayer(int seekToVal) {
        if (hasPrepared) {
            reStartPlay();
            mHandler.sendEmptyMessage(MSG_UPDATE_ACITIVTY_RESUME);
        }
    }

    /**
     * Cancels the progress loop first, then releases the player. Unlike stopPlayer it keeps
     * pauseSize, so a later start through MSG_DELAY_RESUME reaches stopPlayer with a null player
     * and onPrepared seeks back to the saved spot.
     */
    public void onDestoryPlayer() {
        mHandler.removeCallbacks(update);
        if (mediaPlayer == null)
            return;
        mediaPlayer.stop();
        releaseAudioFocus();
        mediaPlayer.release();
        mediaPlayer = null;
        hasPrepared = false;
    }

    /**
     * Keeps the first non-zero height given and ignores later calls; a 0 argument leaves it unset
     * for the next call.
     */
    public void setInitHeight(int height) {
        if (initHeight == 0) {
            initHeight = height;
        }
    }

    public void controlIvLargePlay(int visibility) {
        if (ivLargePlay != null) {
            ivLargePlay.setVisibility(visibility);
        }
    }

    public void setVideoName(String name) {
        if (nametTextView != null) {
            nametTextView.setText(name);
        }
    }


    //显示横屏操作
    public void portrait2landscape(boolean hasSetRequest) {
        // A true hasSetRequest means the caller already handled orientation, so only the layout
        // and icons change here. A false value also sets the full-screen window flag and forces
        // landscape.
        isFullScreen = true;
        onNotifyScreenOrientationChanged();
        ViewGroup.LayoutParams lp = getLayoutParams();
        // MATCH_PARENT lets the player fill the landscape screen; landscape2portrait restores a
        // fixed height.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(lp);
        if (!hasSetRequest) {
            mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        changeScreenBtn.setImageResource(R.drawable.ic_player_suoxiao);
        rlTitile.setVisibility(View.VISIBLE);
    }

    //显示竖屏操作
    public void landscape2portrait(boolean hasSetRequest) {
        isFullScreen = false;
        onNotifyScreenOrientationChanged();
        ViewGroup.LayoutParams lp = getLayoutParams();
        // initHeight wins when set. Otherwise 200 dp is converted to pixels with the display
        // density, e.g. 600 px at density 3.
        if (initHeight != 0) {
            lp.height = initHeight;
        } else {
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    200,
                    mContext.getResources().getDisplayMetrics());
        }
        setLayoutParams(lp);
        if (!hasSetRequest) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        WindowManager.LayoutParams attrs = mContext.getWindow().getAttributes();
        // The full-screen flag is cleared whatever hasSetRequest is, so the status bar returns on
        // every portrait switch.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext.getWindow().setAttributes(attrs);
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        changeScreenBtn.setImageResource(R.drawable.ic_player_quanping);
        rlTitile.setVisibility(View.GONE);
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    // 实现一个OnSeekBarChangeListener接口
    class MySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // seekBar 拖动后停止后触发的事件，修改视频的进度
            if (mediaPlayer == null)
                return;

            int progress = seekBar.getProgress();
            // Maps the bar position to ms; progress 50 of max 100 on a 200000 ms track gives
            // 100000. The value is stored as pauseSize so a paused player resumes from the dragged
            // spot.
            int time = progress * mediaPlayer.getDuration() / seekBar.getMax();

            mediaPlayer.seekTo(time);
            pauseSize = time;
        }

    }

    /**
     * Each run sends one progress message and reschedules itself one second later, looping until
     * removeCallbacks(update).
     */
    class upDateSeekBar implements Runnable {

        @Override
        public void run() {
            // Message.obtain() leaves what at 0, which equals MSG_UPDATE_SEEKBAR.
            mHandler.sendMessage(Message.obtain());
            mHandler.postDelayed(update, 1000);

        }

    }

    //判断获取当前视频播放的进度，设置当前视频的时间播放时间
    private void seekBar(long currentTime) {

        // Scales the position to the bar's range only while playing, so a paused bar keeps a
        // dragged value. For example, 30000 ms of 120000 ms with max 100 gives 25.
        if (mediaPlayer.isPlaying()) {
            long time = mediaPlayer.getDuration();
            int max = seekBar.getMax();
            int seekBarTime = (int) (currentTime * max / time);
            seekBar.setProgress(seekBarTime);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y is relative to this view, matching the measured heights used for the gesture band
        // below.
        int y = (int) event.getY();
        int[] location = new int[2];
        this.getLocationOnScreen(location);// 获取在整个屏幕内的绝对坐标
        int titleHeight = rlTitile.getMeasuredHeight();
        int listViewHeight = this.getMeasuredHeight() - controlLayout.getMeasuredHeight();
        // Gestures count only between the bottom of the title bar and the top of the control bar,
        // so swipes on those bars change nothing. When the detector consumes the event, the switch
        // below is skipped.
        if ((y > titleHeight && y < listViewHeight) && mGestureDetector.onTouchEvent(event))
            return true;

        // 处理手势结束
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                endGesture();
                // A horizontal swipe seeks once here, at release, to the last previewed position
                // and saves it as the resume position.
                if (hasSilde) {
                    hasSilde = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(sildeAfterPosition);
                        pauseSize = sildeAfterPosition;
                    }
                }
                break;
            // Returning true on ACTION_DOWN claims the gesture, so later move and up events reach
            // this view. The touch also reveals the control bar, and the title only in full
            // screen.
            case MotionEvent.ACTION_DOWN:
                if (isFullScreen) {
                    rlTitile.setVisibility(View.VISIBLE);
                }
                controlLayout.setVisibility(View.VISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Turns scroll events into volume, brightness or seek previews depending on where on the
     * screen the drag began.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 滑动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Both points are raw screen coordinates and e1 is the gesture's first down event.
            // Each scroll therefore measures the total drag since the touch began, not the step
            // since the last event.
            float mOldX = e1.getRawX(), mOldY = e1.getRawY();
            int x = (int) e2.getRawX();
            int y = (int) e2.getRawY();
            Display disp = mContext.getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();
            if (!isFullScreen) {//设置竖屏时高度为固定高度
                // In portrait the swipe height is the cover image's height rather than the
                // display's, so a drag across the whole image counts as a fraction of 1.
                windowHeight = iv_mp3.getMeasuredHeight();
            }
            // The right fifth controls volume, the left fifth brightness and the rest seeks; on a
            // 1080 px wide display that means x above 864, below 216, or between. Upward drags
            // give a positive fraction because the old y is larger.
            if (mOldX > windowWidth * 4.0 / 5) {// 右边滑动
                pbMiddle.setMax(mMaxVolume);
                onVolumeSlide((mOldY - y) / windowHeight);
            } else if (mOldX < windowWidth / 5.0) {// 左边滑动
                pbMiddle.setMax(100);
                onBrightnessSlide((mOldY - y) / windowHeight);
            } else {//中间滑动调整进度
                float startX = mOldX;
                int endX = x;
                float offSize = endX - startX;
                // Horizontal drags of SLIDE_RANGE pixels or less are ignored, so small jitters do
                // not preview a seek.
                if (Math.abs(offSize) > SLIDE_RANGE) {
                    pbMiddle.setMax((int) duration);
                    onPlayProgressSilde(offSize);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }


    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // The starting volume is read once per gesture, and that first read also shows the volume
        // overlay. Each scroll then adds to that base, not to the last value set.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
            mOperationBg.setImageResource(R.drawable.ic_player_volumn_bg);
            rlTime.setVisibility(View.GONE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }

        //音量按百分比计算
        int index = (int) (percent * mMaxVolume) + mVolume;
        // With max 15, start 5 and a drag up half the height, 7.5 truncates to 7 and adding 5
        // gives 12. Results are clamped to 0..max.
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // 变更进度条
        pbMiddle.setProgress(index);
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        // A negative window brightness means the window follows the system setting, so a 0.5 base
        // is used instead. The base is read once per gesture.
        if (mBrightness < 0) {
            mBrightness = mContext.getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            mOperationBg.setImageResource(R.drawable.ic_player_brightness_bg);
            rlTime.setVisibility(View.GONE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = mContext.getWindow().getAttributes();
        // The drag fraction is added directly: base 0.5 plus a 0.3 drag gives 0.8, shown as 80 on
        // the 0..100 bar. Values stay within 0.01..1.0.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        mContext.getWindow().setAttributes(lpa);
        pbMiddle.setProgress((int) (lpa.screenBrightness * 100));
    }

    /**
     * 快进快退
     *
     * @param percent
     */
    private void onPlayProgressSilde(float percent) {
        if (mediaPlayer != null) {
            hasSilde = true;
            // Each pixel of horizontal drag moves FORWARD_BACK_RANGE ms from the current playback
            // position, so 50 px right previews 5000 ms ahead and 50 px left 5000 ms back, clamped
            // to 0..duration. Nothing seeks until ACTION_UP.
            int position = (int) (mediaPlayer.getCurrentPosition() + percent * FORWARD_BACK_RANGE);
            sildeAfterPosition = position;
            if (sildeAfterPosition < 0) {
                sildeAfterPosition = 0;
            } else if (sildeAfterPosition > mediaPlayer.getDuration()) {
                sildeAfterPosition = mediaPlayer.getDuration();
            }
            pbMiddle.setProgress(sildeAfterPosition);
            if (percent > 0) {//前进
                mOperationBg.setImageResource(R.drawable.ic_player_progress_front);
            } else {
                mOperationBg.setImageResource(R.drawable.ic_player_progress_back);
            }
            tvPlayTime.setText(TimeFormatUtil.generateTime(sildeAfterPosition));
            rlTime.setVisibility(View.VISIBLE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理手势结束
     */
    private void endGesture() {
        // Resets the markers so the next swipe rereads volume and brightness. Removing before
        // re-sending restarts the timers: the overlay hides 1 s, and the title and controls 5 s,
        // after the last gesture ends.
        mVolume = -1;
        mBrightness = -1f;
        disHandler.removeMessages(0);
        disHandler.sendEmptyMessageDelayed(0, 1000);
        disHandler.removeMessages(1);
        disHandler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ot_player_back:
                // In full screen, back first returns to portrait. Only outside full screen, or
                // when switching is not supported, does the press go to the activity.
                if (isSupportChangeScreen && isFullScreen) {
                    landscape2portrait(false);
                    if (mOnScreenChangeListener != null) {
                        mOnScreenChangeListener.screenChange(isFullScreen);
                    }
                    break;
                }
                mContext.onBackPressed();
                break;
            case R.id.btn_change_screen:
                // The choice follows the actual configuration orientation, not isFullScreen.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    portrait2landscape(false);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    landscape2portrait(false);
                }
                if (mOnScreenChangeListener != null) {
                    mOnScreenChangeListener.screenChange(isFullScreen);
                }
                break;
            case R.id.iv_vedio_large_play:
            case R.id.play:
                // Both play buttons share this path. With no player yet a tap starts loading;
                // otherwise it toggles pause and resume.
                if (mediaPlayer == null) {
                    startPlay();
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    pausePlay();
                } else {
                    reStartPlay();
                }
                break;

        }

    }

    /**
     * Listener exceptions are caught and ignored, so the orientation switch continues after a
     * listener throws.
     */
    private void onNotifyScreenOrientationChanged() {
        try {
            if (mOnScreenChangeListener != null) {
                mOnScreenChangeListener.screenChange(isFullScreen);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only updates the flag; layout and window flags are left as they are.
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

    public void setOnScreenChangeListener(OnScreenChangeListener mOnScreenChangeListener) {
        this.mOnScreenChangeListener = mOnScreenChangeListener;
    }

    /**
     * Handles the posted playback messages on the thread that created the view, one branch per
     * MSG_ code. Any exception thrown in a branch is caught and dropped.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                /**
                 * 音频播放进度
                 */
                if (msg.what == MSG_UPDATE_SEEKBAR) {

                    // Ticks keep arriving after the player is stopped or released, so a missing
                    // player just skips the update.
                    if (mediaPlayer == null)
                        return;

                    play_tiem.setText(TimeFormatUtil.generateTime(mediaPlayer.getCurrentPosition()));//播放时间
                    if (mediaPlayer != null) {
                        CCAudioPlayer.this.seekBar(mediaPlayer.getCurrentPosition());
                    }
                    /**
                     * 音频准备
                     */
                } else if (msg.what == MSG_UPDATE_START) {
                    if (playerStateLinistener != null) {
                        playerStateLinistener.playState(MSG_UPDATE_START);
                    }
                    ivLargePlay.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.VISIBLE);
                    /**
                     * 音频暂停
                     */
                } else if (msg.what == MSG_UPDATE_PAUSE) {
                    playbButton.setImageResource(R.drawable.ic_player_small_play);
                    ivLargePlay.setVisibility(View.VISIBLE);

                    /**
                     * 音频继续播放
                     */
                } else if (msg.what == MSG_UPDATE_RESTART) {
                    playbButton.setImageResource(R.drawable.ic_player_small_pause);
                    ivLargePlay.setVisibility(View.GONE);

                    /**
                     * 音频加载完成
                     */
                } else if (msg.what == MSG_UPDATE_PREPARE_FINISH) {
                    if (playerStateLinistener != null) {
                        playerStateLinistener.playState(MSG_UPDATE_PREPARE_FINISH);
                    }
                    pbLoading.setVisibility(View.GONE);
                    playbButton.setImageResource(R.drawable.ic_player_small_pause);
                    hasPrepared = true;
                    // Playback starts here, 500 ms after onPrepared, so the seek to pauseSize done
                    // there comes before start.
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                    /**
                     * 音频播放完成
                     */
                } else if (msg.what == MSG_UPDATE_COMPLETE) {
                    if (playerStateLinistener != null) {
                        playerStateLinistener.playState(MSG_UPDATE_COMPLETE);
                    }
                    playbButton.setImageResource(R.drawable.ic_player_small_play);
                    ivLargePlay.setVisibility(View.VISIBLE);
                    // Clearing the resume position makes the next play tap start from the
                    // beginning.
                    resetRecordModel();
                    /**
                     * 音频加载中
                     */
                } else if (msg.what == MSG_UPDATE_BUFFER_START) {
                    pbLoading.setVisibility(View.VISIBLE);
                } else if (msg.what == MSG_UPDATE_BUFFER_END) {
                    pbLoading.setVisibility(View.GONE);
                } else if (msg.what == MSG_UPDATE_ACITIVTY_PAUSE || msg.what == MSG_UPDATE_ACITIVTY_RESUME) {

                } else if (msg.what == MSG_VIDEO_ERROR) {
                    // After an error, the raw path is handed to another app through an ACTION_VIEW
                    // intent typed video/mp4.
                    if (path != null) {
                        Uri uri = Uri.parse(path);
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setDataAndType(uri, "video/mp4");
                        mContext.startActivity(it);
                    }
                } else if (msg.what == MSG_DELAY_RESUME) {
                    // Resumes a prepared player, or rebuilds one from path when it was destroyed
                    // or never became ready.
                    if (mediaPlayer != null && hasPrepared) {
                        onResumePlayer(0);
                    } else {
                        if (!StringUtil.isEmpty(path)) {
                            setPathAndPlay(path);
                        }
                    }
                } else if (msg.what == MSG_VIDEO_STOP) {

                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * A what of 0 hides the volume, brightness and seek overlay; any other code hides the title
     * and control bars. endGesture schedules both.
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

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only transient focus loss pauses. Other focus changes leave playback as it is, and
        // nothing resumes when focus comes back.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {//暂时失去焦点时暂停
            pausePlay();
        }
    }

    private int requestAudioFocus() {
        return mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private int releaseAudioFocus() {
        return mAudioManager.abandonAudioFocus(this);
    }


    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {//音频加载完成
        // The info listener is attached only once prepared, so buffering messages begin after the
        // first preparation.
        mediaPlayer = mp;
        mediaPlayer.setOnInfoListener(this);

        duration = mediaPlayer.getDuration();
        String strTime = TimeFormatUtil.generateTime(duration);
        endTime.setText(strTime);
        tvPEndTime.setText(TimeFormatUtil.generateTime(duration));
        // A saved position from before a rebuild, or from a seek made before preparation, is
        // applied here, ahead of the delayed start message.
        if (pauseSize > 0) {
            mediaPlayer.seekTo((int) pauseSize);
        }
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PREPARE_FINISH, 500);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer arg0, int arg1, int arg2) {

    }

    //视频播放完成
    @Override
    public void onCompletion(MediaPlayer mp) {
        // MSG_UPDATE_COMPLETE resets the play icons and clears pauseSize.
        pausePlay();
        mHandler.sendEmptyMessage(MSG_UPDATE_COMPLETE);
    }

    /**
     * 播放错误
     */
    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        // The player is torn down at once, and the external-viewer fallback runs 3 s later.
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        stopPlayer();
        Message msg = Message.obtain();
        msg.what = MSG_VIDEO_ERROR;
        mHandler.sendMessageDelayed(msg, 3000);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only buffering start and end are forwarded, to show and hide the loading spinner. Every
        // info code is reported as handled.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                mHandler.sendEmptyMessage(MSG_UPDATE_BUFFER_START);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                mHandler.sendEmptyMessage(MSG_UPDATE_BUFFER_END);
                break;
        }
        return true;
    }

}
