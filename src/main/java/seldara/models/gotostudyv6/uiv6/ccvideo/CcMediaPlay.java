/*
 * Video player view that plays a MediaPlayer on its SurfaceView and keeps the play button, seek
 * bar and time text in step with it. setUrlInfo opens a URL and prepares it asynchronously;
 * onPrepared then applies any saved position and speed, starts playback if autoPlay is on, begins
 * the once-a-second progress tick and, for a newly set source, notifies the listener. player,
 * prepared and pendingSeekTo are the shared state: calls that query or control playback check
 * prepared first, surface callbacks check only that player is not null, and release clears both
 * player and prepared. The host page must forward onResume, onStop and onDestroy so playback is
 * stopped, remembered and reopened around its lifecycle.
 */
package seldara.models.gotostudyv6.uiv6.ccvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taltaren.R;

import seldara.bases.utils.TimeFormatUtil;
import seldara.models.gotostudyv6.uiv6.ccvideo.view.SelectSpeedDialog;

/**
 * 课程视频播放器：用 MediaPlayer 在 SurfaceView 上播放给定的视频地址，带播放/暂停、进度条和倍速选择。
 * 视频云上的视频（setAuthInfo 给出的 videoId 和 key）要先向 CC 视频云换取播放地址；视频云不在本工程内，
 * 这里只记下所要的视频并提示无法播放。
 */
public class CcMediaPlay extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public interface OnPreparedListener {
        void OnPrepared();
    }

    public interface OnPlayerCompletionListener {
        void OnPlayerCompletion();
    }

    /**
     * Bound to the main looper, so the progress tick runs on the UI thread and can update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private final TextView titleTxtView, noticeTxtView, timeTxtView, speedTxtView;
    private final ImageView playImgView;
    private final SeekBar seekBar;

    private MediaPlayer player;
    private String url;
    private boolean prepared;
    /**
     * When true, a prepared video starts by itself and onStop saves the position for onResume;
     * when false, onStop drops the URL so the video is not reopened.
     */
    private boolean autoPlay = true;
    /*准备好后跳到的位置（毫秒）*/
    private int pendingSeekTo;
    /**
     * Set in onPrepared and also used as the seek bar maximum, so seek bar progress is in
     * milliseconds; it is 0 before the first preparation and is kept after release.
     */
    private int duration;
    /**
     * Kept across sources and reapplied in onPrepared whenever it is not 1.0.
     */
    private float speed = 1.0f;
    private OnPreparedListener preparedListener;
    private OnPlayerCompletionListener completionListener;

    /**
     * 播放中每秒刷新进度条和时间
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, 1000);
        }
    };

    public CcMediaPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_cc_media_play, this, true);
        surfaceView = findViewById(R.id.ccVideoSurfaceView);
        surfaceView.getHolder().addCallback(this);
        titleTxtView = findViewById(R.id.ccVideoTitleTxtView);
        noticeTxtView = findViewById(R.id.ccVideoNoticeTxtView);
        timeTxtView = findViewById(R.id.ccVideoTimeTxtView);
        speedTxtView = findViewById(R.id.ccVideoSpeedTxtView);
        speedTxtView.setOnClickListener(this);
        playImgView = findViewById(R.id.ccVideoPlayImgView);
        playImgView.setOnClickListener(this);
        seekBar = findViewById(R.id.ccVideoSeekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Seeks only when the user lets go of the bar, not on every change; the value is
                // in milliseconds because the bar's maximum is the duration.
                seekTo(bar.getProgress());
            }
        });
    }

    /**
     * 播放给定地址的视频，从 seekTo 设定的位置开始
     */
    public void setUrlInfo(String url, String title, String coverUrl) {
        this.url = url;
        titleTxtView.setText(title);
        noticeTxtView.setVisibility(View.GONE);
        // open resets pendingSeekTo to 0, so the video starts at the beginning unless seekTo is
        // called after this and before preparation; newSource true makes onPrepared notify the
        // prepared listener.
        open(0, true);
    }

    /**
     * 视频云上的视频：没有视频云可换取播放地址，只记下所要的视频
     */
    public void setAuthInfo(String videoId, String key, String title, String coverUrl) {
        // Releasing the player and clearing url leaves onResume nothing to reopen.
        release();
        url = null;
        titleTxtView.setText(title);
        noticeTxtView.setText(R.string.txt_cc_video_unavailable);
        noticeTxtView.setVisibility(View.VISIBLE);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 是否允许拖动进度条
     */
    public void setSeekBarTouch(boolean touch) {
        // A disabled bar takes no drags, so onStopTrackingTouch is not reached, while showProgress
        // still moves the bar.
        seekBar.setEnabled(touch);
    }

    public void setPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setPlayerCompletionListener(OnPlayerCompletionListener listener) {
        completionListener = listener;
    }

    /**
     * 跳到指定位置（毫秒）；尚未准备好时，准备好后再跳
     */
    public void seekTo(int position) {
        // Before preparation the position is only stored; onPrepared applies it if it is above 0.
        if (prepared) {
            player.seekTo(position);
            showProgress();
        } else {
            pendingSeekTo = position;
        }
    }

    public void playOrPauseVideo() {
        if (!prepared) {
            return;
        }
        // Each call toggles between playing and paused; showProgress then switches the icon to
        // match.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        showProgress();
    }

    /**
     * 页面恢复：被 onStop 停下的视频从停下的位置重新打开
     */
    public void onResume() {
        // Reopens only after onStop released the player with autoPlay on; setAuthInfo and
        // onDestroy clear url, so nothing reopens after them. newSource false keeps the prepared
        // listener silent.
        if (player == null && url != null) {
            open(pendingSeekTo, false);
        }
    }

    /**
     * 停止播放并释放播放器。自动播放开着时（页面暂停）记下当前位置，页面恢复后从这里继续；
     * 关着时（页面释放播放器）这个视频不再继续
     */
    public void onStop() {
        if (!autoPlay) {
            url = null;
        } else if (prepared) {
            // Read before release, because release discards the player; if the video is not
            // prepared yet, the earlier pendingSeekTo is kept.
            pendingSeekTo = player.getCurrentPosition();
        }
        release();
    }

    public void onDestroy() {
        release();
        // Clearing url after release stops a later onResume from reopening the video.
        url = null;
    }

    /**
     * 播放器不占全屏，返回键交给页面处理
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean getIsPlayVideo() {
        // prepared guards the call, because player is null after release.
        return prepared && player.isPlaying();
    }

    public float getCurrentSpeed() {
        return speed;
    }

    /**
     * 当前播放位置（毫秒）
     */
    public long getCurrentPosition() {
        // Before preparation this is where the video will start: 30000 after seekTo(30000).
        return prepared ? player.getCurrentPosition() : pendingSeekTo;
    }

    /**
     * 视频总时长（毫秒）
     */
    public long getVideoDuration() {
        return duration;
    }

    /**
     * 已准备好的视频地址，尚未准备好时为 null
     */
    public String getMediaInfo() {
        return prepared ? url : null;
    }

    @Override
    public void onClick(View v) {
        if (v == playImgView) {
            playOrPauseVideo();
        } else if (v == speedTxtView) {
            // The dialog receives the current speed and calls setSpeed with the user's choice.
            new SelectSpeedDialog(getContext(), speed, this::setSpeed).show();
        }
    }

    private void setSpeed(float newSpeed) {
        speed = newSpeed;
        // Shows the float as Java prints it: 1.5 gives 1.5X and 1.0 gives 1.0X.
        speedTxtView.setText(newSpeed + "X");
        // When not prepared, the speed is only stored, and onPrepared applies it.
        if (prepared) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // Captured before setPlaybackParams so a paused player can be paused again afterwards.
        boolean playing = player.isPlaying();
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        // 设置倍速会让暂停中的播放器开始播放
        if (!playing) {
            player.pause();
        }
    }

    /**
     * 打开当前地址，准备好后跳到 position；只有新设置的视频（newSource）才通知 OnPrepared
     */
    private void open(int position, boolean newSource) {
        // The previous player is released first, so only one MediaPlayer exists at a time.
        release();
        pendingSeekTo = position;
        try {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> onPrepared(mp, newSource));
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            // The surface may not exist yet; in that case surfaceCreated attaches the display once
            // it does.
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                player.setDisplay(surfaceView.getHolder());
            }
            player.setDataSource(url);
            // Returns at once; onPrepared or onError follows later through the player's callbacks.
            player.prepareAsync();
        } catch (Exception e) {
            // A failure in setup or setDataSource ends here, with the player released, prepared
            // false and the error notice shown.
            release();
            noticeTxtView.setText(R.string.txt_cc_video_error);
            noticeTxtView.setVisibility(View.VISIBLE);
        }
    }

    private void onPrepared(MediaPlayer mp, boolean newSource) {
        prepared = true;
        duration = mp.getDuration();
        seekBar.setMax(duration);
        // A pending position of 0 is skipped, since playback starts there anyway.
        if (pendingSeekTo > 0) {
            mp.seekTo(pendingSeekTo);
        }
        // The player has not started yet, so applySpeed pauses it again, and the autoPlay check
        // below decides whether it plays.
        if (speed != 1.0f) {
            applySpeed();
        }
        if (autoPlay) {
            mp.start();
        }
        // Removing the tick before posting it keeps a single tick chain even if onPrepared runs
        // twice without a release.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
        // Only opens from setUrlInfo notify the listener; a reopen from onResume stays silent.
        if (newSource && preparedListener != null) {
            preparedListener.OnPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Refreshes once more so the icon shows play and the bar shows the final position; the
        // tick keeps running after completion.
        showProgress();
        if (completionListener != null) {
            completionListener.OnPlayerCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        release();
        noticeTxtView.setText(R.string.txt_cc_video_error);
        noticeTxtView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Keeps url, pendingSeekTo, duration and speed, so onResume can reopen at the saved position.
     */
    private void release() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playImgView.setImageResource(R.drawable.cc_video_play);
    }

    private void showProgress() {
        // Nothing is shown until prepared, because player may be null or not yet ready.
        if (!prepared) {
            return;
        }
        int position = player.getCurrentPosition();
        seekBar.setProgress(position);
        // position and duration are both in milliseconds, the same unit as the seek bar.
        timeTxtView.setText(TimeFormatUtil.generateTime(position) + "/" + TimeFormatUtil.generateTime(duration));
        playImgView.setImageResource(player.isPlaying() ? R.drawable.cc_video_pause : R.drawable.cc_video_play);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A player opened before the surface existed gets its display here.
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // Detaches the display so the player stops drawing to a destroyed surface; playback
            // itself is not paused here.
            player.setDisplay(null);
        }
    }
}
