/*
 * Audio player view that wraps android.media.MediaPlayer with a control bar, seek bar and touch
 * gestures, and reports study progress to a server. Playback begins with setPathAndPlay, which
 * after a 500 ms delay rebuilds the MediaPlayer and prepares it asynchronously. onPrepared then
 * posts a message whose handler marks the player prepared, sends the record-start request and,
 * when no request model is set, starts playing at once. MediaPlayer callbacks, the ticker and
 * public calls route UI changes through mHandler messages, so views change on that handler's
 * thread. pauseSize holds the resume position shared by pause, restart, prepare and the server
 * response, and hasPrepared gates the resume paths.
 */
package seldara.models.gostudy.ui.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

public class MP3Player extends FrameLayout implements View.OnClickListener,
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnSeekCompleteListener, Responsive,
		AudioManager.OnAudioFocusChangeListener {
	/**
	 * Static field initializers run in textual order, so the constants below get 0 through 12.
	 * MSG_UPDATE_SEEKBAR is 0, which is why the bare Message.obtain() sent by upDateSeekBar, whose
	 * what defaults to 0, triggers the seek bar refresh.
	 */
	private static int STATE_CODE = 0;
	public static final int MSG_UPDATE_SEEKBAR = STATE_CODE++;// 更新进度条
	public static final int MSG_UPDATE_START = STATE_CODE++;// 播放开始
	public static final int MSG_UPDATE_PAUSE = STATE_CODE++;// 暂停
	public static final int MSG_UPDATE_RESTART = STATE_CODE++;// 重新播放
	public static final int MSG_UPDATE_PREPARE_FINISH = STATE_CODE++;// 播放准备结束(准备完再播)
	public static final int MSG_UPDATE_COMPLETE = STATE_CODE++;// 播放结束
	public static final int MSG_UPDATE_BUFFER_START = STATE_CODE++;// 缓冲开始
	public static final int MSG_UPDATE_BUFFER_END = STATE_CODE++;// 缓冲结束
	public static final int MSG_UPDATE_ACITIVTY_PAUSE = STATE_CODE++;// 页面被挂起
	public static final int MSG_UPDATE_ACITIVTY_RESUME = STATE_CODE++;// 页面被唤醒
	public static final int MSG_VIDEO_ERROR = STATE_CODE++;// 播放出错
	public static final int MSG_DELAY_RESUME = STATE_CODE++;// 延迟恢复播放器
	public static final int MSG_VIDEO_STOP = STATE_CODE++;

	private SeekBar seekBar; // 进度条
	private ProgressBar pbLoading;// 视频的加载条
	private ProgressBar pbMiddle;// 滑动时中间的加载条
	private FrameLayout mVolumeBrightnessLayout;// 音量屏幕亮度提示的
	private ImageView mOperationBg;// 显示音量或者亮度
	private LinearLayout controlLayout; // 控制条
	private TextView play_tiem; // 播放时间
	private TextView endTime; // 结束时间
	private RelativeLayout rlTime;// 中间播放时间以及时长
	private TextView tvPlayTime; // 中间播放时间
	private TextView tvPEndTime;// 中间结束时间
	private RelativeLayout rlTitile; // 播放控制的标题
	private ImageView ivLargePlay; // 中间大播放按钮
	private ImageView ivBack; // 左上角的返回按钮
	private TextView nametTextView;
	private ImageView iv_mp3;
	private AudioManager mAudioManager;
	private GestureDetector mGestureDetector;
	private ImageView changeScreenBtn; // 切换全屏按钮
	private static final int SLIDE_RANGE = 10;// 快进退的触发最小范围
	private static final int FORWARD_BACK_RANGE = 100;// 一次快进退的时长
	/** 最大声音 */
	private int mMaxVolume;
	/** 当前声音 */
	private int mVolume = -1;
	/** 当前亮度 */
	private float mBrightness = -1f;

	private ImageView playbButton; // 暂停播放按钮
	private MediaPlayer mediaPlayer;
	private String name; // 文字名称

	private String path; // 视频播放地址
	private Activity mContext;// 上下文

	/**
	 * Set by a horizontal drag; the drag only previews its target, and the seek to
	 * sildeAfterPosition happens on ACTION_UP in onTouchEvent.
	 */
	private boolean hasSilde = false;
	private int sildeAfterPosition = 0;

	/**
	 * Millisecond position to resume from; written by pausePlay and by the record-start response,
	 * read by onPrepared and reStartPlay, and zeroed by resetRecordModel.
	 */
	private long pauseSize;// 记录暂停时的播放进度
	private long duration;// 视频总长度

	private boolean isFullScreen = false;

	private boolean isSupportChangeScreen = true;
	private int initHeight = 0;

	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * builds the view, normally the UI thread; MediaPlayer callbacks and the ticker post here so
	 * widgets are touched only on that thread.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_UPDATE_SEEKBAR) {
				if (null == mediaPlayer) {
					return;
				}
				// Refreshes the elapsed-time label, then maps the position onto the seek bar; the
				// early return keeps this tick harmless while no player exists.
				play_tiem.setText(TimeFormatUtil.generateTime(mediaPlayer
						.getCurrentPosition()));
				if (mediaPlayer != null) {
					seekBar(mediaPlayer.getCurrentPosition());
				}
			} else if (msg.what == MSG_UPDATE_START) {
				if (null != playerStateLinistener) {
					playerStateLinistener.playState(MSG_UPDATE_START);
				}
				// Hides the big play button and shows the spinner while prepareAsync runs.
				ivLargePlay.setVisibility(View.GONE);
				pbLoading.setVisibility(View.VISIBLE);
			} else if (msg.what == MSG_UPDATE_PAUSE) {
				playbButton.setImageResource(R.drawable.ic_player_small_play);
				ivLargePlay.setVisibility(View.VISIBLE);
			} else if (msg.what == MSG_UPDATE_RESTART) {
				playbButton.setImageResource(R.drawable.ic_player_small_pause);
				ivLargePlay.setVisibility(View.GONE);
			} else if (msg.what == MSG_UPDATE_PREPARE_FINISH) {
				if (null != playerStateLinistener)
					playerStateLinistener.playState(MSG_UPDATE_PREPARE_FINISH);
				pbLoading.setVisibility(View.GONE);
				playbButton.setImageResource(R.drawable.ic_player_small_pause);
				// hasPrepared turns true only here, 500 ms after onPrepared, so reStartPlay,
				// onPausePlayer and onResumePlayer do nothing before this point.
				hasPrepared = true;
				startRecord();
				// With a start request model, playback waits: onResponseSucceed seeks to the
				// server's start time and starts, and onResponseFailed falls back to reStartPlay;
				// without one, playback starts here directly.
				if (null == startReqModel)
					reStartPlay();
			} else if (msg.what == MSG_UPDATE_COMPLETE) {
				if (null != playerStateLinistener)
					playerStateLinistener.playState(MSG_UPDATE_COMPLETE);
				playbButton.setImageResource(R.drawable.ic_player_small_play);
				ivLargePlay.setVisibility(View.VISIBLE);
				endRecord();
				// Clears pauseSize and the end request so the next play starts from the beginning.
				resetRecordModel();
			} else if (msg.what == MSG_UPDATE_BUFFER_START) {
				pbLoading.setVisibility(View.VISIBLE);
			} else if (msg.what == MSG_UPDATE_BUFFER_END) {
				pbLoading.setVisibility(View.GONE);
			} else if (msg.what == MSG_UPDATE_ACITIVTY_PAUSE) {
				endRecord();
			} else if (msg.what == MSG_UPDATE_ACITIVTY_RESUME) {
				startRecord();
			} else if (msg.what == MSG_VIDEO_ERROR) {
				// Three seconds after an error, the same path is offered to any other activity
				// that handles ACTION_VIEW for video/mp4; if none exists the exception is only
				// logged.
				if (path != null) {
					Uri uri = Uri.parse(path);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(uri, "video/mp4");
					try {
						mContext.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Log.i("hck", "PlayActivity " + e.toString());
					}
				}
			} else if (msg.what == MSG_DELAY_RESUME) {
				// Resumes an already prepared player; otherwise starts over from the stored path,
				// if any.
				if (mediaPlayer != null && hasPrepared) {
					onResumePlayer(0);
				} else {
					if (!StringUtil.isEmpty(path)) {
						setPathAndPlay(path);
					}
				}
			} else if (msg.what == MSG_VIDEO_STOP) {

			}
		}

	};
	/**
	 * what 0 hides the volume/brightness overlay; any other what hides the title and control bars.
	 * endGesture schedules both.
	 */
	private Handler disHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				mVolumeBrightnessLayout.setVisibility(View.GONE);
			} else {
				rlTitile.setVisibility(View.GONE);
				controlLayout.setVisibility(View.GONE);
			}
		}
	};
	private upDateSeekBar update;
	private PlayerStateLinistener playerStateLinistener;
	/**
	 * Reset to false whenever the player is released.
	 */
	private boolean hasPrepared;
	/**
	 * When non-null, prepare completion sends a record-start request and playback start is driven
	 * by its response.
	 */
	private StudyRecordStartReqModel startReqModel;
	/**
	 * Built from the record-start response; cleared by resetRecordModel.
	 */
	private StudyRecordEndReqModel endReqModel;

	/**
	 * The context is cast to Activity, so this view must be created with an Activity context or
	 * the cast throws ClassCastException. The other two constructors chain here.
	 */
	public MP3Player(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.mp3_player, this, true);
		mContext = (Activity) getContext();
		initView(this);
	}

	public MP3Player(Context context) {
		this(context, null);
	}

	public MP3Player(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Starts the once-a-second seek bar ticker on the handler thread; onDetachedFromWindow
		// removes it so no ticks run while detached.
		mHandler.post(update);
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(update);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}

	/**
	 * 进入界面调用的初始化函数
	 */
	private void initView(View v) {
		// 实例化控件
		iv_mp3 = (ImageView) findViewById(R.id.iv_mp3);
		rlTitile = (RelativeLayout) v.findViewById(R.id.title_fl);
		rlTitile.setVisibility(View.GONE);
		ivBack = (ImageView) v.findViewById(R.id.iv_ot_player_back);
		ivBack.setOnClickListener(this);
		nametTextView = (TextView) v.findViewById(R.id.movie_name);

		mVolumeBrightnessLayout = (FrameLayout) v
				.findViewById(R.id.operation_volume_brightness);
		mVolumeBrightnessLayout.setVisibility(View.GONE);
		mOperationBg = (ImageView) v.findViewById(R.id.operation_bg);
		rlTime = (RelativeLayout) v.findViewById(R.id.rl_jindu);
		rlTime.setVisibility(View.GONE);
		tvPlayTime = (TextView) v.findViewById(R.id.play_time_center);
		tvPEndTime = (TextView) v.findViewById(R.id.play_end_time_center);
		pbMiddle = (ProgressBar) v.findViewById(R.id.pb_player_time);

		controlLayout = (LinearLayout) v.findViewById(R.id.buttom_lin);
		controlLayout.setVisibility(View.GONE);
		playbButton = (ImageView) v.findViewById(R.id.play);
		playbButton.setOnClickListener(this);
		seekBar = (SeekBar) v.findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener());
		play_tiem = (TextView) v.findViewById(R.id.play_time);
		endTime = (TextView) v.findViewById(R.id.play_end_time);
		changeScreenBtn = (ImageView) v.findViewById(R.id.btn_change_screen);
		changeScreenBtn.setOnClickListener(this);
		ivLargePlay = (ImageView) v.findViewById(R.id.iv_vedio_large_play);
		pbLoading = (ProgressBar) v.findViewById(R.id.pb_loading);
		ivLargePlay.setOnClickListener(this);

		mGestureDetector = new GestureDetector(mContext,
				new MyGestureListener());
		// 获取系统最大音量
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		// Upper bound for the volume gesture and the middle progress bar's max in volume mode.
		mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 定时同步播放进度
		update = new upDateSeekBar();
		new Thread(update).start();
	}

	public void setPlayerStateLinistener(
			PlayerStateLinistener playerStateLinistener) {
		this.playerStateLinistener = playerStateLinistener;
	}

	/**
	 * 设置视频播放路径
	 * 
	 * @param path
	 */
	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	/**
	 * 设置路径并开始播放视频
	 * 
	 * @param path
	 */
	public void setPathAndPlay(String path) {
		// An empty path shows a toast and leaves the current path and player untouched.
		if (StringUtil.isEmpty(path)) {
			ToastManager.show(mContext, "视频地址为空，请先选择视频");
			return;
		}
		this.path = path;
		startPlay();
	}

	/**
	 * 是否支持改变屏幕分辨率
	 */
	public void setSupportChangeScreen(boolean isSupport) {
		// Hiding uses INVISIBLE, not GONE, so the button keeps its space in the control bar.
		if (isSupport) {
			changeScreenBtn.setVisibility(View.VISIBLE);
			isSupportChangeScreen = true;
		} else {
			changeScreenBtn.setVisibility(View.INVISIBLE);
			isSupportChangeScreen = false;
		}
	}

	/**
	 * 初始化播放器
	 */
	private void initPlayer() {
		// If setDataSource throws, the half-built player is released and set to null; startPlay
		// checks for null and gives up. The info listener is attached later, in onPrepared.
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(path);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
		} catch (Exception e) {
			Log.i("hck", "PlayActivity " + e.toString());
			if (null != mediaPlayer) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * 开始播放视频按钮
	 */
	private void startPlay() {
		// Each run first tears down any previous player, so repeated calls never leave two
		// MediaPlayers alive. Audio focus is requested before prepareAsync, and MSG_UPDATE_START
		// shows the loading spinner.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				stopPlayer();
				initPlayer();
				if (null == mediaPlayer)
					return;
				requestAudioFocus();
				mediaPlayer.prepareAsync();
				mHandler.sendEmptyMessage(MSG_UPDATE_START);
			}
		}, 500);
	}

	private void stopPlayer() {
		// Called before the null check, so the record-end step runs even when no player exists;
		// resetRecordModel only runs when a player was released.
		endRecord();
		if (null == mediaPlayer)
			return;
		mediaPlayer.stop();
		releaseAudioFocus();
		mediaPlayer.release();
		mediaPlayer = null;
		hasPrepared = false;
		resetRecordModel();
	}

	private void resetRecordModel() {
		if (null != endReqModel) {
			endReqModel = null;
		}
		// Example: pauseSize 42000 becomes 0, so a later restart or prepare begins at the start.
		if (pauseSize > 0) {
			pauseSize = 0;
		}
	}

	/**
	 * 暂停播放视频
	 */
	public void pausePlay() {
		if (null == mediaPlayer)
			return;
		// Only acts while playing, so a second pause does not overwrite the saved position.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			releaseAudioFocus();
			pauseSize = mediaPlayer.getCurrentPosition(); // 在暂停事，记录视频位置
			mHandler.sendEmptyMessage(MSG_UPDATE_PAUSE);
		}
	}

	/**
	 * 重新开始播放视频
	 */
	public void reStartPlay() {
		// Requires a prepared player. A player sitting at its very end restarts from 0; otherwise
		// it seeks to pauseSize (for example 42000 ms) before starting and re-takes audio focus.
		if (null == mediaPlayer || !hasPrepared)
			return;
		if (!mediaPlayer.isPlaying()) {
			if (mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration())
				pauseSize = 0;
			mediaPlayer.seekTo((int) pauseSize);
			requestAudioFocus();
			mediaPlayer.start();
			mHandler.sendEmptyMessage(MSG_UPDATE_RESTART);
		}
	}

	/**
	 * 获取当前播放时长
	 * 
	 * @return
	 */
	public int getCurrentPosition() {
		// Returns 0 rather than failing when no player exists.
		if (null == mediaPlayer)
			return 0;
		return mediaPlayer.getCurrentPosition();
	}

	/**
	 * 挂起当前播放器时候调用
	 */
	public void onPausePlayer() {
		// Both lifecycle hooks are ignored before preparation finishes; the ACTIVITY_PAUSE and
		// ACTIVITY_RESUME messages run the record-end and record-start steps. A resume therefore
		// sends a new start request whose response seeks to the server's start time.
		if (hasPrepared) {
			pausePlay();
			mHandler.sendEmptyMessage(MSG_UPDATE_ACITIVTY_PAUSE);
		}
	}

	/**
	 * 返回当前播放器被唤醒调用
	 */
	public void onResumePlayer(int delay) {
		if (hasPrepared) {
			reStartPlay();
			mHandler.sendEmptyMessage(MSG_UPDATE_ACITIVTY_RESUME);
		}
	}

	/**
	 * Releases the player without the record-end step or resetRecordModel, so pauseSize and the
	 * end request outlive it.
	 */
	public void onDestoryPlayer() {
		if (null == mediaPlayer)
			return;
		mediaPlayer.stop();
		releaseAudioFocus();
		mediaPlayer.release();
		mediaPlayer = null;
		hasPrepared = false;
	}

	public void setStartReqModel(StudyRecordStartReqModel startReqModel) {
		this.startReqModel = startReqModel;
	}

	/**
	 * 播放视频发送开始记录接口
	 */
	private void startRecord() {
		// 开启记录
		if (null != startReqModel) {
			// The start model is sent as form data under the key "data"; the response arrives in
			// onResponseSucceed or onResponseFailed.
			OptionalRequestParams optParams = new OptionalRequestParams();
			optParams
					.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
			optParams.setKeyOfJsonData("data");
			MainApplication.sendRequest(this, RequestWrapper.newInstance(
					StringUtil.getUrlByRes(mContext, R.string.URL_RECORD_START),
					startReqModel, optParams), ResponseWrapper.newInstance(
					StudyRecordStartRespModel.class, null, null));
		}
	}

	/**
	 * 结束记录
	 */
	private void endRecord() {
	}

	public void setInitHeight(int height) {
		// The first non-zero height wins; later calls are ignored, and passing 0 leaves it unset.
		if (initHeight == 0) {
			initHeight = height;
		}
	}

	@Override
	public void onResponseSucceed(RequestModel requestModel,
			ResponseModel responseModel, boolean isCache) {
		// 视频播放信息打点统计开始接口
		if (requestModel instanceof StudyRecordStartReqModel) {
			if (null != responseModel) {
				StudyRecordStartRespModel startModel = (StudyRecordStartRespModel) responseModel;
				// The end request copies identifiers from the start request and takes hisId and
				// videoId from the server's reply.
				endReqModel = new StudyRecordEndReqModel();
				endReqModel.setTokenStr(startReqModel.getTokenStr());
				endReqModel.setTaskId(startReqModel.getTaskId());
				endReqModel.setHisId(startModel.getHisId());
				endReqModel.setVideoId(startModel.getVideoId());
				endReqModel.setCourseId(startReqModel.getCourseId());
				endReqModel.setKnowledgeId(startReqModel.getKnowledgeId());
				endReqModel.setProductId(startReqModel.getProductId());
				endReqModel.setStageId(startReqModel.getStageId());
				// The server's start time becomes the resume position, so playback continues where
				// the last session ended.
				pauseSize = startModel.getStartTime();
				// 获取播放记录显示
				if (null != mediaPlayer) {
					mediaPlayer.seekTo((int) pauseSize);
					if (!mediaPlayer.isPlaying()) {
						mediaPlayer.start();
					}
				}
			}
		} else if (requestModel instanceof StudyRecordEndReqModel) {// 视频播放信息打点统计结束接口
			if (null == responseModel)
				return;
			StudyRecordEndRespModel tRespModel = (StudyRecordEndRespModel) responseModel;
			tRespModel.isContent();
		}
	}

	@Override
	public void onResponseFailed(RequestModel requestModel,
			AccessResult rlt) {
		LogUtil.e("VideoPlayer", "equals(rlt.getContent()"
				+ equals(rlt.getContent()));
		// A failure whose content matches this code logs the user out; any other failed
		// record-start request still starts playback from pauseSize.
		if ("222".equals(rlt.getContent())) {// 强制退出
			// 退出
			LogOutUtil.logOut(mContext);
		} else if (requestModel instanceof StudyRecordStartReqModel) {
			reStartPlay();
		}

	}

	@Override
	public void onPreExecute(String access_tag, RequestModel requestModel) {

	}

	@Override
	public void onPostExecute(String access_tag, RequestModel requestModel,
			boolean access_Success, boolean isCache) {

	}

	@Override
	public void onLocalModifyCacheSucceed(
			Class<? extends ResponseModel> responseModelClass, DBCtrl dbCtrl,
			DBAccessResult rlt) {

	}

	@Override
	public void onLocalModifyCacheFailed(
			Class<? extends ResponseModel> responseModelClass, DBCtrl dbCtrl,
			DBAccessResult rlt) {

	}

	public void controlIvLargePlay(int visibility) {
		if (ivLargePlay != null) {
			ivLargePlay.setVisibility(visibility);
		}
	}

	public void setVideoName(String name) {
		if (null != nametTextView)
			nametTextView.setText(name);
	}

	/**
	 * When inHand is false, the window is made fullscreen and landscape is forced; when true, only
	 * the view's height, icon and title bar change, leaving orientation to the caller.
	 */
	public void portrait2landscape(boolean inHand) {
		isFullScreen = true;
		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = LayoutParams.MATCH_PARENT;
		setLayoutParams(params);
		if (!inHand) {
			mContext.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// 强制为横屏
			mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		changeScreenBtn.setImageResource(R.drawable.ic_player_suoxiao);
		rlTitile.setVisibility(View.VISIBLE);
	}

	public void landscape2portrait(boolean inHand) {
		isFullScreen = false;
		ViewGroup.LayoutParams params = getLayoutParams();
		// Restores the height recorded by setInitHeight, or the fixed fallback when none was
		// recorded.
		if (initHeight != 0) {
			params.height = initHeight;
		} else {
			params.height = 505;
		}
		setLayoutParams(params);
		if (!inHand) {
			// 取消全屏
			mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		WindowManager.LayoutParams attrs = mContext.getWindow()
				.getAttributes();
		// The fullscreen and no-limits flags are cleared whatever inHand is, so the status bar
		// returns in both cases.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mContext.getWindow().setAttributes(attrs);
		mContext.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		changeScreenBtn.setImageResource(R.drawable.ic_player_quanping);
		rlTitile.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int y = (int) event.getY();
		int y0 = 0;
		int[] location = new int[2];
		this.getLocationOnScreen(location);
		y0 = location[1];
		// Gestures only count in the band between the title bar and the control bar, measured in
		// view coordinates from getY; touches on the bars skip the detector.
		int top = rlTitile.getMeasuredHeight();
		int bottom = getMeasuredHeight()
				- controlLayout.getMeasuredHeight();
		if (y > top && y < bottom) {
			// Events the detector consumes return here and skip the up/down handling below.
			if (mGestureDetector.onTouchEvent(event)) {
				return true;
			}
		}

		// 处理手势结束
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			endGesture();
			// Applies the seek chosen during a horizontal drag once the finger lifts, then clears
			// the flag so a plain tap does not seek.
			if (hasSilde) {
				hasSilde = false;
				if (mediaPlayer != null)
					mediaPlayer.seekTo(sildeAfterPosition);
			}
			break;
		case MotionEvent.ACTION_DOWN:
			if (isFullScreen) {
				rlTitile.setVisibility(View.VISIBLE);
			}
			controlLayout.setVisibility(View.VISIBLE);
			// Returning true on ACTION_DOWN keeps the rest of the touch sequence coming to this
			// view.
			return true;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 手势结束
	 */
	private void endGesture() {
		// Setting both to -1 makes the next volume or brightness drag re-read its baseline.
		// Removing before sending restarts the timers, so the overlay hides 1 s and the bars 5 s
		// after the last gesture.
		mVolume = -1;
		mBrightness = -1f;
		disHandler.removeMessages(0);
		disHandler.sendEmptyMessageDelayed(0, 1000);
		disHandler.removeMessages(1);
		disHandler.sendEmptyMessageDelayed(1, 5000);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.iv_ot_player_back:
			// Back in full screen first returns to portrait and notifies the listener; otherwise
			// it goes to the activity's back handling.
			if (isSupportChangeScreen && isFullScreen) {
				landscape2portrait(false);
				if (null != mOnScreenChangeListener) {
					mOnScreenChangeListener.screenChange(isFullScreen);
				}
			} else {
				mContext.onBackPressed();
			}
			break;
		case R.id.play:
		case R.id.iv_vedio_large_play:
			// One handler for both play buttons: no player starts from scratch, a playing one
			// pauses, a paused one resumes.
			if (null == mediaPlayer) {
				startPlay();
			} else if (mediaPlayer.isPlaying()) {
				pausePlay();
			} else {
				reStartPlay();
			}
			break;
		case R.id.btn_change_screen:
			// Chooses the direction from the current configuration orientation, then reports the
			// new isFullScreen to the listener.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 切换为横屏
				portrait2landscape(false);
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				landscape2portrait(false);
			}
			if (null != mOnScreenChangeListener) {
				mOnScreenChangeListener.screenChange(isFullScreen);
			}
		default:
			break;
		}
	}

	private void onVolumeSlide(float percent) {
		// The baseline volume is read once per gesture. Because percent is measured from the
		// gesture's start point, it is added to that fixed baseline, not to the last value.
		if (mVolume == -1) {
			mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (mVolume < 0)
				mVolume = 0;
			// 显示
			mOperationBg.setImageResource(R.drawable.ic_player_volumn_bg);
			rlTime.setVisibility(View.GONE);
			mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
		}
		// Example: mMaxVolume 15, baseline 5, percent 0.4 gives 6 + 5 = 11; the result is clamped
		// to 0..15.
		int index = (int) (percent * mMaxVolume) + mVolume;
		if (index > mMaxVolume)
			index = mMaxVolume;
		else if (index < 0)
			index = 0;

		// 变更声音
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
		pbMiddle.setProgress(index);
	}

	private void onBrightnessSlide(float percent) {
		if (mBrightness < 0) {
			// A window value of zero or below, such as -1 when the window follows the system
			// brightness, is treated as 0.5; very small positive values are raised to 0.01.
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
		// Example: baseline 0.5 and percent 0.3 give 0.8, clamped to 0.01..1.0; the middle bar,
		// with max 100, shows 80.
		lpa.screenBrightness = mBrightness + percent;
		if (lpa.screenBrightness > 1.0f)
			lpa.screenBrightness = 1.0f;
		else if (lpa.screenBrightness < 0.01f)
			lpa.screenBrightness = 0.01f;
		mContext.getWindow().setAttributes(lpa);
		pbMiddle.setProgress((int) (100 * lpa.screenBrightness));

	}

	private void onPlayProgressSilde(float percent) {
		if (mediaPlayer == null)
			return;
		hasSilde = true;
		// Here percent is the horizontal drag in pixels, worth FORWARD_BACK_RANGE ms each: a 50 px
		// drag right from 10000 ms gives 10000 + 5000 = 15000, clamped to 0..duration.
		sildeAfterPosition = (int) (mediaPlayer.getCurrentPosition() + FORWARD_BACK_RANGE
				* percent);
		if (sildeAfterPosition < 0) {
			sildeAfterPosition = 0;
		} else if (sildeAfterPosition > mediaPlayer.getDuration()) {
			sildeAfterPosition = mediaPlayer.getDuration();
		}
		pbMiddle.setProgress(sildeAfterPosition);
		if (percent > 0) {
			mOperationBg.setImageResource(R.drawable.ic_player_progress_front);
		} else {
			mOperationBg.setImageResource(R.drawable.ic_player_progress_back);
		}
		tvPlayTime.setText(TimeFormatUtil.generateTime(sildeAfterPosition));
		rlTime.setVisibility(View.VISIBLE);
		mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
	}

	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// e1 is the touch that began the scroll, so distances are totals from the gesture
			// start in raw screen coordinates.
			float mOldX = e1.getRawX(), mOldY = e1.getRawY();
			int x = (int) e2.getRawX();
			int y = (int) e2.getRawY();
			Display disp = mContext.getWindowManager().getDefaultDisplay();
			int windowWidth = disp.getWidth();
			int windowHeight = disp.getHeight();
			// Outside full screen, vertical percentages use the height of iv_mp3 instead of the
			// display height.
			if (!isFullScreen) {
				windowHeight = iv_mp3.getMeasuredHeight();
			}

			// Zones split the display width in fifths. Example: width 1080 gives volume for starts
			// right of 864, brightness left of 216, and seeking in between once the horizontal
			// drag exceeds 10 px.
			if (mOldX > windowWidth * 4.0 / 5) {// 音量
				pbMiddle.setMax(mMaxVolume);
				onVolumeSlide((mOldY - y) / windowHeight);
			} else if (mOldX < windowWidth / 5.0) {// 亮度
				pbMiddle.setMax(100);
				onBrightnessSlide((mOldY - y) / windowHeight);
			} else {
				// 快进操作
				float rangeDistance = x - mOldX;
				// 判断快进的范围
				if (Math.abs(rangeDistance) > SLIDE_RANGE) {
					pbMiddle.setMax((int) duration);
					onPlayProgressSilde(rangeDistance);
				}
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}

	/**
	 * 用来更新SeekBar
	 * 
	 */
	class upDateSeekBar implements Runnable {
		@Override
		public void run() {
			mHandler.sendMessage(Message.obtain());
			// Reposts itself every 1000 ms. Only the first run happens on the thread started in
			// initView; every later run is on mHandler's looper thread. It is removed when the
			// view is detached from its window.
			mHandler.removeCallbacks(update);
			mHandler.postDelayed(update, 1000);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The prepared player's duration sets both end-time labels and the bound for drag seeking;
		// a positive pauseSize is applied before preparation is reported.
		this.mediaPlayer = mp;
		this.mediaPlayer.setOnInfoListener(this);
		duration = this.mediaPlayer.getDuration();
		endTime.setText(TimeFormatUtil.generateTime(duration));
		tvPEndTime.setText(TimeFormatUtil.generateTime(duration));
		if (pauseSize > 0) {
			this.mediaPlayer.seekTo((int) pauseSize);
		}
		// Preparation is reported 500 ms later through the handler rather than directly.
		mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PREPARE_FINISH, 500);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Pauses and then reports completion, whose handler clears the resume position.
		pausePlay();
		mHandler.sendEmptyMessage(MSG_UPDATE_COMPLETE);
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion; the handoff to an external player follows after 3 s.
		stopPlayer();
		Message mes = Message.obtain();
		mes.what = MSG_VIDEO_ERROR;
		mHandler.sendMessageDelayed(mes, 3000);
		return true;
	}

	class MySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		/**
		 * SeekBar进度改变的时候调用
		 */
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		/**
		 * 拖动结束时跳转到对应的播放位置
		 */
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (mediaPlayer == null)
				return;
			// Maps bar progress back to milliseconds: progress 25 of max 100 on a 120000 ms file
			// gives 30000.
			int currentPosition = seekBar.getProgress() * mediaPlayer.getDuration()
					/ seekBar.getMax();
			mediaPlayer.seekTo(currentPosition);
		}
	}

	private void seekBar(long currentPosition) {
		// Only updates while playing. Example: position 30000 of 120000 with max 100 gives
		// progress 25.
		if (mediaPlayer.isPlaying()) {
			// 视频文件的总长度
			long totalDuration = mediaPlayer.getDuration();
			int max = seekBar.getMax();
			long position = currentPosition * max / totalDuration;
			seekBar.setProgress((int) position);
		}
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {

	}

	/** MediaPlayer have learned informations about the media source */
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Buffering start and end toggle the loading spinner through the handler; other info codes
		// are ignored.
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			mHandler.sendEmptyMessage(MSG_UPDATE_BUFFER_START);
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			mHandler.sendEmptyMessage(MSG_UPDATE_BUFFER_END);
		}
		return true;
	}

	/**
	 * Receives the MSG_UPDATE_START, MSG_UPDATE_PREPARE_FINISH and MSG_UPDATE_COMPLETE codes from
	 * the handler.
	 */
	public interface PlayerStateLinistener {
		void playState(int state);
	}

	public interface OnScreenChangeListener {
		/**
		 * 屏幕改变的监听
		 * 
		 * @param isFullScreen
		 */
		public void screenChange(boolean isFullScreen);
	}

	private OnScreenChangeListener mOnScreenChangeListener;

	/**
	 * Sets only the flag, with no layout change; it still changes whether ACTION_DOWN shows the
	 * title and which height the gestures use.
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

	public void setmOnScreenChangeListener(
			OnScreenChangeListener mOnScreenChangeListener) {
		this.mOnScreenChangeListener = mOnScreenChangeListener;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
		// Only a transient loss pauses; other focus changes leave playback as it is.
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			pausePlay();
			break;
		default:
			break;
		}
	}

	/**
	 * Focus is requested before each prepare and each resume, and abandoned on pause and stop, so
	 * it is held only while the player may be sounding.
	 */
	private int requestAudioFocus() {
		return mAudioManager.requestAudioFocus(this,

		AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	private int releaseAudioFocus() {
		return mAudioManager.abandonAudioFocus(this);
	}
}
