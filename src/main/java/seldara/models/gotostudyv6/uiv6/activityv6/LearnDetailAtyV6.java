/*
 * Drives a course or task study screen that plays one video or audio item at a time above a
 * RecyclerView of course content, leaving request handling and parsing to LearnDetailPresenterV6
 * and the list adapter to subclasses. onCreate sets up the presenter, intent data, views and
 * player listeners, then asks the presenter for its first data. A play request goes through
 * onTryToPlayMultiMedia, which stores the media details on the presenter, checks the network and
 * the Wi‑Fi-only setting, and submits a start-study record. onSeekToPlayMedia routes those stored
 * details to the video or audio player. The presenter's to-play type is the shared state that
 * decides which player is live, what back and rotation do, and which player gets released. Video
 * study seconds build up in learnTime through a one-second Handler timer and are submitted at 200,
 * on completion, on pause, or when new media is chosen.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import seldara.bases.MainApplication;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.ui.activity.PdfViewActivity;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.downloadv6.datav6.M3u8TaskV6;
import seldara.models.gotostudyv6.downloadv6.watcherv6.DownloadDataWatcherV6;
import seldara.models.gotostudyv6.uiv6.ccvideo.CcMediaPlay;
import seldara.models.gotostudyv6.uiv6.ccvideo.utils.ScreenUtils;
import seldara.models.gotostudyv6.uiv6.dialogv6.LearnProgressDialogV6;
import seldara.models.gotostudyv6.uiv6.dialogv6.NoWifiPlayMultiMediaDialog;
import seldara.models.gotostudyv6.uiv6.playerv6.CCAudioPlayer;
import seldara.models.gotostudyv6.uiv6.presenterv6.LearnDetailPresenterV6;
import seldara.models.gotostudyv6.uiv6.viewv6.ILearnDetailViewV6;
import seldara.models.gotostudyv6.uiv6.viewv6.decoration.RecyclerLinearDecoration;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

/**
 * Subclasses must supply initAdapter, which runs during onCreate, and
 * notifyViewToUpdateCourseDetailView, which renders the course list.
 */
public abstract class LearnDetailAtyV6 extends BaseLearnDetailAtyV6 implements ILearnDetailViewV6, View.OnClickListener {

	/**
	 * The "what" code for download-progress messages that the watcher built in initDownloadWatcher
	 * posts to mHandler.
	 */
	private final int HANDLER_CODE_NOTIFY_DOWNLOAD_PROGRESS = 0;
	protected int mIsContaineTask = 0;/*是否包含任务*/

	/**
	 * Created with no Looper argument, so it is bound to the thread that constructs the activity
	 * (the main thread). It runs the study timer and receives watcher messages.
	 */
	Handler mHandler = new Handler();
	protected String TAG = "LearnDetailAtyV6";
	/*加载等待动画view箱*/
	private RelativeLayout mNetWaitLoadingView;


	/**
	 * These two strings are compared against both the presenter's to-play type and the mediaType
	 * passed in, so any other value plays nothing.
	 */
	public static final String MEDIA_TYPE_VIDEO = "video";
	public static final String MEDIA_TYPE_AUDIO = "audio";
	protected ImageView mLearnProgressImgView;/*学习进度图标*/
	protected ImageView mGobackImgView;/*返回导航按钮*/
	protected TextView mTitleContentTxtView;/*显示标题内容*/
	/*课程详情列表RecyclerView*/
	protected RecyclerView mCourseDetailRecyclerView;
	protected ImageView mPlayerAreaDefaultMask;/*播放器视图占位遮罩层*/
	protected RelativeLayout mRootLlt;
	protected LearnDetailPresenterV6 mPresenter;
	protected CertificationBean mCertificate;

	public final int SHOW_TYPE_LIST_PAGE = 0;/*课程详情显示 - 列表框*/
	public final int SHOW_TYPE_TREE_PAGE = 1;/*课程详情显示 - 树形框*/

	/*视图适配器类型 - ListAdapter*/
	public static final int TYPE_LIST_ADAPTER = 0;
	/*视图适配器类型 - TreeAdapter*/
	public static final int TYPE_TREE_ADAPTER = 1;
	/*核心适配器*/
	protected int mAdapterType = -1;
	/*任务数据观察者*/
	private DownloadDataWatcherV6 mDataWatcher = null;


	/*TitleBar区*/
	private LinearLayout mTitlebarLlt;

	protected CCAudioPlayer mCCAudioPlayer;/*音频播放器*/

	/*上次播放的多媒体对应的视频记录ID*/
	private long mLastPlayedMediaStructureId = 0;
	private long mLastPlayedMediaKnowledgeId = 0;
	private String mLastPlayedMediaResourceId = null;
	private String mLastPlayedMediaType = null;
	private String mLastPlayedMediaResourcePath = null;
	private String mLastPlayedMediaCoverPath = null;
	private String mLastPlayedMediaName = null;
	/**
	 * 0 makes the video seek bar untouchable in startMediaPlayer; any other value allows dragging.
	 * It is set by onSeekToPlayMedia.
	 */
	protected int isProgressForward = 0;
	private CcMediaPlay ccMediaPlay;
	private GSYVideoOptionBuilder gsyVideoOption;
	/**
	 * Stored by startMediaPlayer. onTryToPlayVideo passes this field back in, so the value
	 * round-trips unchanged on video playback.
	 */
	public int status;

	private boolean isPlay;
	private int count = 0;
	private int max = 1500;
	private int min = 900;
	/**
	 * nextInt(1500 - 900 + 1) gives 0..600, so adding 900 yields a value from 900 to 1500
	 * inclusive.
	 */
	private int _count = new Random().nextInt(max - min + 1) + min;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//开启精准seek
		ArrayList<VideoOptionModel> list = new ArrayList<>();
		// The option goes into the shared GSYVideoManager instance rather than onto this screen's
		// player view.
		VideoOptionModel videoOptionModel =
				new VideoOptionModel(4, "enable-accurate-seek", 1);
		list.add(videoOptionModel);
		GSYVideoManager.instance().setOptionModelList(list);
		// Pan mode shifts the window instead of resizing it when the soft keyboard opens, so the
		// player height set in updatePlayerViewMode is not squeezed.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		applyTransparentStyle();
		setContentView(getLayoutResId());
		// The same colour is restored to the status-bar tint when leaving landscape or full-screen
		// audio.
		onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
		// Order matters here. initIntentParams and initViews both use mPresenter, and the mask and
		// listener set-up below need the views that initViews finds. initAdapter runs before
		// initViews, so subclass adapter code cannot rely on those view fields yet.
		initPresenter();
		initIntentParams();
		initAdapter();
		initViews();
		// Until something plays, both players stay hidden and the course cover image fills the
		// player area.
		showPlayerMaskWithUrl(mPresenter.getCoverPath());
		/*初始化播放器事件*/
		initPlayerEventListener();
		onReqResumeJudgeData();
	}

	private OrientationUtils orientationUtils;

	@Override
	protected void onResume() {
		// Autoplay is switched back on here because onReleaseVideoPlayer turns it off when the
		// screen pauses or is torn down.
		super.onResume();
		updatePlayerViewMode();
		ccMediaPlay.setAutoPlay(true);
		ccMediaPlay.playOrPauseVideo();
		//恢复暂停状态
		ccMediaPlay.onResume();
	}

	private boolean isPause;

	@Override
	protected void onPause() {
		// Submits the current video record and stops the video, or pauses audio. learnTime is then
		// zeroed so the same seconds are not sent again. The timer keeps posting, but it only
		// counts while the video reports playing.
		super.onPause();

		/*播放条件下，退出播放页面*/
		onPlayerPausePlay();
		learnTime = 0;
		isPause = true;
	}
	
	@Override
	protected void onDestroy() {
		// Releasing both players and removing the timer callback before super stops the
		// self-reposting runnable from outliving the activity.
		onReleaseVideoPlayer();
		onReleaseAudioPlayer();
		ccMediaPlay.onDestroy();
		mHandler.removeCallbacks(runnable);
		super.onDestroy();
	}
	
	/**
	 * 页面有焦点变化调用
	 * @param hasFocus    有没有焦点
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The window gains focus only after layout has run, so getMeasuredHeight here gives the
		// audio player's real height. This happens when nothing has been chosen yet (empty type)
		// or audio is active.
		try {
			String toPlayType = mPresenter.getToPlayType();
			if (TextUtils.isEmpty(toPlayType) || toPlayType.equals(MEDIA_TYPE_AUDIO)) {
				if (mCCAudioPlayer != null) {
					mCCAudioPlayer.setInitHeight(mCCAudioPlayer.getMeasuredHeight());
				}
			}
		} catch (Exception e) {

		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		/*屏幕旋转View效果适配*/
		updatePlayerViewMode();
		// If getToPlayType returns null, equals throws and the catch ends the method. By then the
		// title bar and tint have already changed, so only the audio player's rotation switch is
		// skipped.
		try {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mTitlebarLlt.setVisibility(View.GONE);
				tintManager.setTintColor(getResources().getColor(R.color.transparent));
				if (mPresenter.getToPlayType().equals(LearnDetailAtyV6.MEDIA_TYPE_AUDIO)) {
					if (mCCAudioPlayer != null) {
						mCCAudioPlayer.portrait2landscape(true);
					}
				}
			} else {
				mTitlebarLlt.setVisibility(View.VISIBLE);
				tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
				if (mPresenter.getToPlayType().equals(LearnDetailAtyV6.MEDIA_TYPE_AUDIO)) {
					if (mCCAudioPlayer != null) {
						mCCAudioPlayer.landscape2portrait(true);
					}
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 点击“back”按钮
	 */
	@Override
	public void onBackPressed() {
		try {
			/*重置视图*/
			String toPlayType = mPresenter.getToPlayType();
			// With no media chosen yet, back falls straight through to super and closes the
			// screen.
			if (!TextUtils.isEmpty(toPlayType)) {
				if (toPlayType.equals(LearnDetailAtyV6.MEDIA_TYPE_VIDEO)) {
					// A true result means the video player handled back itself, so the activity
					// stays open.
					if (ccMediaPlay.onBackPressed()){
						return;
					}
				} else if (toPlayType.equals(LearnDetailAtyV6.MEDIA_TYPE_AUDIO)) {
					if (mCCAudioPlayer != null) {
						if (mCCAudioPlayer.isSupportChangeScreen()) {
							// A full-screen audio player returns to portrait on back instead of
							// closing the screen. This applies only when it supports screen
							// switching.
							if (mCCAudioPlayer.isFullScreen()) {
								/*切换为竖屏*/
								mCCAudioPlayer.landscape2portrait(false);
								return;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}

	@Override
	public void initPresenter() {
		mPresenter = new LearnDetailPresenterV6(this, this);
	}

	@Override
	public void initIntentParams() {
		Intent intent = getIntent();
		// The presenter reads every launch parameter from the intent. This must run after
		// initPresenter or mPresenter is still null.
		mPresenter.initIntentParams(intent);
	}

	@Override
	public void initViews() {
		// All lookups share one try, so a failure part way leaves every later view field null. The
		// log line is the only trace of it.
		try {
			/*加载等待视图*/
			mNetWaitLoadingView = (RelativeLayout) findViewById(R.id.learnDetailLoading);
			mRootLlt = (RelativeLayout) findViewById(R.id.rootLlt);
			mTitlebarLlt = (LinearLayout) findViewById(R.id.titlebarLlt);
			mGobackImgView = (ImageView) findViewById(R.id.gobackImgView);
			mGobackImgView.setOnClickListener(this);
			mTitleContentTxtView = (TextView) findViewById(R.id.courseTitleTxtView);
			String name = mPresenter.getName();
			// Title fallback: account type 1 shows "课程详情" (course detail) and every other value
			// shows "任务详情" (task detail).
			if (TextUtils.isEmpty(name)) {
				int accountType = mPresenter.getAccountType();
				if (accountType == 1) {
					name = "课程详情";
				}else{
					name = "任务详情";
				}
			}
			mTitleContentTxtView.setText(name);

			mLearnProgressImgView = (ImageView) findViewById(R.id.learnProgressImgView);
			mLearnProgressImgView.setOnClickListener(this);
			/*初始化视频播放器控件*/
			ccMediaPlay = findViewById(R.id.media_player);
			mCCAudioPlayer = (CCAudioPlayer) findViewById(R.id.ccAudioPlayer);
			mPlayerAreaDefaultMask = (ImageView) findViewById(R.id.playerAreaMaskImgView);

			/*课程详情列表View - 常规样式*/
			mCourseDetailRecyclerView = (RecyclerView) findViewById(R.id.courseDetailRecyclerView);
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
			mCourseDetailRecyclerView.setLayoutManager(mLayoutManager);
			/*分割线*/
			mCourseDetailRecyclerView.addItemDecoration(
					new RecyclerLinearDecoration(LearnDetailAtyV6.this, 1));
		} catch (Exception e) {
			Log.e(TAG, "------initViews---初始化视图出错------");
		}

	}

	/**
	 * 初始化播放器事件监听
	 */
	private void initPlayerEventListener() {
		try {

			/*视频*/
			initMediaPlayer();

			/*音频*/
			mCCAudioPlayer.setOnScreenChangeListener(new OnAudioPlayerStatusCallback());
		} catch (Exception e) {

		}
	}

	@Override
	public void initDownloadWatcher() {
		/*下载数据监听器*/
		mDataWatcher = new DownloadDataWatcherV6() {
			@Override
			public void notifyUpdate(M3u8TaskV6 taskItem) {
				// The task is wrapped in a Message with what = 0 and obj = taskItem, so it is
				// delivered on mHandler's thread whatever thread calls notifyUpdate.
				Message msg = mHandler.obtainMessage(HANDLER_CODE_NOTIFY_DOWNLOAD_PROGRESS, taskItem);
				mHandler.sendMessage(msg);
			}
		};
	}

	@Override
	public void onClick(View view) {
		if (view == null) {
			return;
		}
		try {
			if (view == mGobackImgView) {
				// The on-screen back arrow finishes directly and does not go through
				// onBackPressed, so a full-screen player is not restored to portrait first.
				LearnDetailAtyV6.this.finish();
				return;
			}
			if (view == mLearnProgressImgView) {
				onReqCourseLearnProgress();
				return;
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onShowLoadingView() {
		// Hiding first means repeated calls simply reset the overlay rather than stacking state.
		onDismissLoadingView();
		if (mNetWaitLoadingView != null) {
			GifView mGifView = (GifView) mNetWaitLoadingView.findViewById(R.id.gv_center_loading);
			mGifView.setMovieResource(R.raw.gv_loadanimation);
			// A clickable overlay consumes touches, so the list and players underneath cannot be
			// tapped while loading.
			mNetWaitLoadingView.setClickable(true);
			mNetWaitLoadingView.setVisibility(View.VISIBLE);
		}
		Log.e(TAG,"------onShowLoadingView------");
	}

	@Override
	public void onDismissLoadingView() {
		if (mNetWaitLoadingView != null) {
			mNetWaitLoadingView.setClickable(false);
			mNetWaitLoadingView.setVisibility(View.GONE);
		}
		Log.e(TAG,"------onDismissLoadingView------");
	}

	@Override
	public void onShowLearnProgressDialog(int totalCount, int learnedCount, int learnProgress) {
		try {
			LearnProgressDialogV6 dialog = new LearnProgressDialogV6();
			/*进度*/
			dialog.setLearnProgress(learnProgress);
			dialog.setLearnedCount(learnedCount);
			// The remaining count is derived here. For example, a total of 12 with 5 learned shows
			// 7 not learned.
			dialog.setNotLearnedCount(totalCount - learnedCount);
			// Uses the framework (android.app) fragment manager rather than the support one.
			dialog.show(getFragmentManager(), "Dialog-LearnProgress");
		} catch (Exception e) {

		}
	}

	@Override
	public void onTryToPlayMultiMedia(long courseServiceId, long knowledgeId,
										   String mediaType, String mediaUrl,
										   String thumbUrl, String mediaName) {
		try {
			/*学习时长超过10时，先提交当前视频的学习记录*/
			if (learnTime > 10) {
				onSubmitMultiMediaEndStudy(mPresenter.getToPlayVideoRecordId(),
						mPresenter.getToPlayVideoRecordHisId(),
						ccMediaPlay.getCurrentPosition() / 1000,
						ccMediaPlay.getVideoDuration() / 1000,
						learnTime);
				learnTime = 0;
			}

			mPresenter.setToPlayCourseServiceId(courseServiceId);
			mPresenter.setToPlayKnowledgeId(knowledgeId);
			mPresenter.setMediaName(mediaName);
			mPresenter.setMediaType(mediaType);
			mPresenter.setMediaUrl(mediaUrl);
			mPresenter.setThumbUrl(thumbUrl);
			/*判断网络*/
			if(NetworkUtil.getNetWorkType(this).equals("unknown")){
				ToastManager.show(this, "网络异常,请检查网络设置");
				return;
			}
			/*重置学习计时*/
			learnTime = 0;
			// Stops the study timer. It only starts again when the next video reaches OnPrepared.
			mHandler.removeCallbacks(runnable);

			/*在不使用WiFi环境下，判断是否可播放*/
			if(LearnDetailAtyV6.isOnlyWifi() && !NetworkUtil.getNetWorkType(this).equals("wifi")){
				onShowPlayMultiMediaWithoutWifi(courseServiceId, knowledgeId, mediaType, mediaUrl, thumbUrl, mediaName);
				return;
			}
			/*上传播放数据至服务器*/
			onSubmitMultiMediaStartStudy(courseServiceId, knowledgeId,
					mPresenter.getAccountId(), mPresenter.getAccountItemId());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSeekToPlayMedia(long startTime, int isProgressForward, String videoId, String coverUrl,
	                              String key) {
		/*seekTo播放*/
		this.isProgressForward = isProgressForward;
		onPlayMultiMedia(mPresenter.getToPlayCourseServiceId(),
				mPresenter.getToPlayKnowledgeId(),
				mPresenter.getMediaType(),
				mPresenter.getMediaUrl(),
				mPresenter.getThumbUrl(),
				mPresenter.getMediaName(),
				startTime, videoId, coverUrl, key);
	}

	/**
	 * 确定播放多媒体（视频或音频）
	 * @param serviceIdToRecord
	 * @param knowledgeIdToRecord
	 * @param mediaType
	 * @param mediaUrl
	 * @param thumbUrl
	 * @param mediaName
	 * @param startTime
	 */
	private void onPlayMultiMedia(long serviceIdToRecord, long knowledgeIdToRecord, String mediaType,
								  String mediaUrl, String thumbUrl, String mediaName, long startTime,
								  String videoId, String coverUrl, String key) {
		try {
			// A null mediaType throws, and the exception is only printed, so nothing plays.
			if(mediaType.equals(LearnDetailAtyV6.MEDIA_TYPE_VIDEO)){
				/*播放视频*/
				onTryToPlayVideo(serviceIdToRecord, knowledgeIdToRecord, mediaUrl, thumbUrl, mediaName, startTime,
						videoId, coverUrl, key);
			}else if(mediaType.equals(LearnDetailAtyV6.MEDIA_TYPE_AUDIO)){
				/*播放音频*/
				onTryToPlayAudio(serviceIdToRecord, knowledgeIdToRecord, mediaUrl, thumbUrl, mediaName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 播放视频
     */
	public void onTryToPlayVideo(long courseServiceId, long knowledgeId,
			String mediaUrl, String thumbPath, String title, long startTime, final String videoId,
			final String coverPath, final String key) {
		try {
			/*当前播放多媒体类型*/
			String toPlayType = mPresenter.getToPlayType();
			if(!TextUtils.isEmpty(toPlayType)
					&& toPlayType.equals(LearnDetailAtyV6.MEDIA_TYPE_VIDEO)){
				/*已在播放视频时，使用记录的播放进度*/
				startTime = mPresenter.getStartTime();
			}
			/*视频*/
			mPresenter.setToPlayCourseServiceId(courseServiceId);
			mPresenter.setToPlayKnowledgeId(knowledgeId);
			mPresenter.setToPlayType(LearnDetailAtyV6.MEDIA_TYPE_VIDEO);
			/*释放音频*/
			if(!TextUtils.isEmpty(toPlayType) && toPlayType.equals(LearnDetailAtyV6.MEDIA_TYPE_AUDIO)) {
				onReleaseAudioPlayer();
			}
			mPlayerAreaDefaultMask.setVisibility(View.GONE);
			mCCAudioPlayer.setVisibility(View.GONE);
			// Seconds become milliseconds here, for example 95 s becomes 95000 ms. The status
			// field is passed back in unchanged.
			startMediaPlayer(mediaUrl, title, startTime*1000, videoId, coverPath, key, isProgressForward, status);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放音频
	 */
	private void onTryToPlayAudio(long courseServiceId, long knowledgeId,
			String mediaUrl, String thumbPath, String mediaName) {
		try {
			/*当前播放多媒体类型*/
			String toPlayType = mPresenter.getToPlayType();
			try {
				if (!TextUtils.isEmpty(toPlayType)
						&& toPlayType.equals(LearnDetailAtyV6.MEDIA_TYPE_VIDEO)) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mPresenter.setToPlayCourseServiceId(courseServiceId);
			mPresenter.setToPlayKnowledgeId(knowledgeId);
			mPresenter.setToPlayType(LearnDetailAtyV6.MEDIA_TYPE_AUDIO);
			/*释放视频*/
			if(!TextUtils.isEmpty(toPlayType) && toPlayType.equals(LearnDetailAtyV6.MEDIA_TYPE_VIDEO)){
				onReleaseVideoPlayer();
			}
			// The cover mask is hidden and the audio player shown. The video view keeps whatever
			// visibility it had.
			mPlayerAreaDefaultMask.setVisibility(View.GONE);
			mCCAudioPlayer.setVisibility(View.VISIBLE);
			mCCAudioPlayer.setVideoName(mediaName);
			mCCAudioPlayer.setPathAndPlay(mediaUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPlayPdf(long serviceIdToRecord, long knowledgeIdToRecord,
						  String resourcePath, String mediaName) {
		try{
			Log.e(TAG, "------onPlayPdf---resourcePath=" + resourcePath + "------");
			/*打开PDF阅读器*/
			Intent intent = new Intent(this, PdfViewActivity.class);
			intent.putExtra("resourcePath", resourcePath);
			intent.putExtra("courseServiceId", serviceIdToRecord);
			intent.putExtra("knowledgeId", knowledgeIdToRecord);
			intent.putExtra("structureName",mediaName);
			intent.putExtra("accountId", mPresenter.getAccountId());
			intent.putExtra("accountItemId", mPresenter.getAccountItemId());
			startActivity(intent);
		} catch (Exception e) {

		}
	}

	/**
	 * 学员课程视频开始播放提交播放数据至服务器
	 * @param serverId    服务ID
	 * @param customerId  知识点ID
	 * @param accountId
     * @param accountItemId
     */
	private void onSubmitMultiMediaStartStudy(long serverId, long customerId, long accountId, long accountItemId) {
		try {
			// Callers pass the knowledge ID as customerId. Any exception from the presenter is
			// swallowed, so a failed start-study submission leaves no trace.
			mPresenter.onSubmitMultiMediaStartStudy(serverId, customerId,
					accountId, accountItemId);
		} catch (Exception e) {

		}
	}

	/**
	 * 学员课程播放多媒体提交播放数据至服务器
	 * @param recordId           记录ID
	 * @param startTime          记录历史ID
	 * @param extendData         当前播放位置（秒）
	 * @param duration           视频总时长（秒）
	 * @param st                 本次学习时长
	 */
	private void onSubmitMultiMediaEndStudy(long recordId, long startTime, long extendData, long duration, float st) {
		try {
			// The float study time is truncated, not rounded, for example 12.7 becomes 12.
			mPresenter.onSubmitMultiMediaEndStudy(recordId, startTime, extendData, duration, (long)st);
		} catch (Exception e) {

		}
	}

	@Override
	public void onUnknownLeafClicked() {
		Log.e(TAG,"------onUnknownLeafClicked------");
	}

	@Override
	public void onReqResumeJudgeData() {
		try {
			mPresenter.onReqResumeJudgeData();
		} catch (Exception e) {

		}
	}

	@Override
	public void onReqCourseDetailData() {
		try {
			mPresenter.onReqCourseDetailData();
		} catch (Exception e) {
			Log.e(TAG, "------onReqCourseDetailData---发起课程详情数据请求失败------");
		}
	}
	private void onReqCourseLearnProgress() {
		try {
			mPresenter.onShowCourseLearnProgress();
		} catch (Exception e) {
			Log.e(TAG, "------onReqCourseLearnProgress---请求课程学习进度数据失败------");
		}
	}

	@Override
	public void onSendNetRequest(RequestWrapper requestWrapper,
			ResponseWrapper responseWrapper) {
		try {
			sendRequest(requestWrapper, responseWrapper);
		} catch (Exception e) {
			Log.e(TAG, "------onSendNetRequest---发起网络请求失败------");
		}
	}

	@Override
	public void onResponseSucceed(RequestModel requestModel,
			ResponseModel responseModel, boolean isCache) {
		try {
			// The base class handles the response before the presenter parses it. An exception in
			// either step is only logged.
			super.onResponseSucceed(requestModel, responseModel, isCache);
			mPresenter.onResponseSucceed(requestModel, responseModel, isCache);
		} catch (Exception e) {
			Log.e(TAG, "------onResponseSucceed---数据请求成功，但解析失败------");
		}
	}

	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult result) {
		try {
			super.onResponseFailed(requestModel, result);
			mPresenter.onResponseFailed(requestModel, result);
		} catch (Exception e) {
			Log.e(TAG, "------onResponseFailed---数据请求失败，但解析失败------");
		}
	}

	/**
	 * 在未使用WiFi情况下上传学习进度数据
	 * @param serviceIdToRecord
	 * @param knowledgeIdToRecord
     */
	private void onShowPlayMultiMediaWithoutWifi(final long serviceIdToRecord, final long knowledgeIdToRecord,
												 final String mediaType, final String mediaUrl,
												 final String thumbUrl, final String mediaName) {
		try {
			final NoWifiPlayMultiMediaDialog mDialog = new NoWifiPlayMultiMediaDialog();
			mDialog.setLayoutResId(R.layout.layout_fragment_dialog1);
			mDialog.setDialogWidthPercent(0.9f);
			mDialog.setMsgTitleInfo("您正在使用非WIFI网络观看,会产生手机流量");
			mDialog.setMsgContentInfo("您可以随时通过[我的]-[仅在WIFI网络播放]更改此设置");
		mDialog.setIBtnClickListener(new NoWifiPlayMultiMediaDialog.IBtnClickListener() {
				@Override
				public void onOkBtnClick() {
					mDialog.dismiss();
					// Confirming submits the start-study record with the IDs captured when the
					// dialog was built. Cancel only dismisses, leaving the presenter holding the
					// new media details with the timer stopped.
					onSubmitMultiMediaStartStudy(serviceIdToRecord, knowledgeIdToRecord,
							mPresenter.getAccountId(), mPresenter.getAccountItemId());
				}

				@Override
				public void onCancelBtnClick() {
					mDialog.dismiss();
				}
			});
			mDialog.show(getFragmentManager(), "Dialog-PlayMediaNoWifi");
		} catch (Exception e) {

		}
	}

	public void onReleaseAudioPlayer(){
		try {
			if(mCCAudioPlayer != null) {
				// The audio player is destroyed and hidden, not just paused. A later audio play
				// starts again through setPathAndPlay.
				mCCAudioPlayer.onDestoryPlayer();
				mCCAudioPlayer.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放视频播放器
	 */
	@Override
	public void onReleaseVideoPlayer() {
		// Autoplay is turned off so a stopped video does not start again by itself. onResume turns
		// it back on.
		ccMediaPlay.setAutoPlay(false);
		ccMediaPlay.onStop();
	}

	/**播放条件下，退出播放页面*/
	private void onPlayerPausePlay() {
		try {
			/*当前播放多媒体类型*/
			String toPlayType = mPresenter.getToPlayType();
			if(!TextUtils.isEmpty(toPlayType)){
				/*提交学习记录并停止播放*/
				if(toPlayType.equals(LearnDetailAtyV6.MEDIA_TYPE_VIDEO)){
					// The inner try makes sure a failed submission still lets the video stop.
					try {
						onSubmitMultiMediaEndStudy(mPresenter.getToPlayVideoRecordId(),
								mPresenter.getToPlayVideoRecordHisId(),
								ccMediaPlay.getCurrentPosition() / 1000,
								ccMediaPlay.getVideoDuration() / 1000,
								learnTime);
					} catch (Exception e) {
					}
					ccMediaPlay.onStop();
					isPause = true;
				}else if(toPlayType.equals(LearnDetailAtyV6.MEDIA_TYPE_AUDIO)){
					if(mCCAudioPlayer != null) {
						mCCAudioPlayer.onPausePlayer();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public abstract void notifyViewToUpdateCourseDetailView(int showType, List<BaseResponseModelV6> infoList);

	/**
	 * Called in onCreate before initViews, so the view fields are still null when it runs.
	 */
	public abstract void initAdapter();

	/**
	 * 音频播放类库监听器实现
	 *
	 */
	private class OnAudioPlayerStatusCallback implements CCAudioPlayer.OnScreenChangeListener {

		@Override
		public void screenChange(boolean isFullScreen) {
			// Uses the same tint pair as onConfigurationChanged: transparent in full screen, theme
			// colour otherwise.
			if (isFullScreen) {
				tintManager.setTintColor(getResources().getColor(R.color.transparent));
			} else {
				tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
			}
		}
	}

	@Override
	public void showPlayerMaskWithUrl(String coverPath) {
		try {
			// Both players are hidden so that only the cover image shows in the player area.
			if(ccMediaPlay != null){
				ccMediaPlay.setVisibility(View.GONE);
			}
			if (mCCAudioPlayer != null) {
				mCCAudioPlayer.setVisibility(View.GONE);
			}
			if(mPlayerAreaDefaultMask != null){
				mPlayerAreaDefaultMask.setVisibility(View.VISIBLE);
			}
			// A null, empty or failing cover path falls back to the placeholder drawable
			// configured in mOptions.
			ImageLoader.getInstance().displayImage(coverPath, mPlayerAreaDefaultMask, LearnDetailAtyV6.mOptions);
		} catch (Exception e) {

		}
	}

	public static boolean isOnlyWifi() {
		// Reads a process-wide settings file and defaults to true when the key has never been
		// written.
		return SharedPrefUtil.getInstance(MainApplication.getInstance(), "sp_settings", 0)
				.getBool("sp_key_only_wifi", true);
	}

	/**
	 * 以全屏对话框显示指定视图
	 *
	 * @param view
	 */
	protected void showDialog(View view) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		//点击事件
		view.setOnClickListener(v -> {
			// Tapping anywhere on the shown view closes the dialog.
			if (alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
		});
		//隐藏标题
		alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		//显示对话框
		alertDialog.show();
		//返回键监听
		alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK && alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
			// Returning true consumes every key, not just back, so other keys never reach the
			// dialog.
			return true;
		});
		//放在show的下面，否则是旧的内容
		Window window = alertDialog.getWindow();
		//去掉dialog四周的留白
		window.getDecorView().setPadding(0, 0, 0, 0);
		//显示指定的自定义view
		window.setContentView(view);
		//设置半透明背景
		window.getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_80));
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// MATCH_PARENT in both directions lets the custom view cover the whole screen over the
		// translucent background.
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(layoutParams);
	}

	private int posTime;

	public void startMediaPlayer(String url, String title, long startTime, String videoId, String coverUrl,
	                             String key, int isProgressForward, int status) {
		this.status = status;
		ccMediaPlay.setVisibility(View.VISIBLE);
		// The start offset is already in milliseconds and is narrowed to int for seekTo.
		posTime = (int) startTime;
		// If either videoId or key is null, the player is given a plain URL. Only when both are
		// present does it use authenticated video-ID playback.
		if (videoId == null || key == null) {
			ccMediaPlay.setUrlInfo(url, title, coverUrl);
		} else {
			ccMediaPlay.setAuthInfo(videoId, key, title, coverUrl);
		}
		// The seek is set right after the source is set, so playback resumes at the recorded point
		// instead of zero.
		ccMediaPlay.seekTo(posTime);
		if (isProgressForward == 0) {
			ccMediaPlay.setSeekBarTouch(false);
		} else {
			ccMediaPlay.setSeekBarTouch(true);
		}
	}

	private float learnTime = 0;

	/**
	 * Study timer. It runs once a second while posted and always posts itself again, so only
	 * removeCallbacks (in onTryToPlayMultiMedia and onDestroy) ends the loop. OnPrepared restarts
	 * it each time a video is prepared.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// handler自带方法实现定时器
			if (ccMediaPlay.getIsPlayVideo()) {
				// Each tick adds the playback speed rather than 1. At 1.5x speed, 200 is reached
				// after 134 ticks (133 ticks give 199.5).
				learnTime += ccMediaPlay.getCurrentSpeed();
				// Caps unsubmitted study time so long sessions are reported in chunks, for example
				// 200.0 is sent as 200 and then the count restarts from 0.
				if (learnTime >= 200) {
					onSubmitMultiMediaEndStudy(mPresenter.getToPlayVideoRecordId(),
							mPresenter.getToPlayVideoRecordHisId(),
							ccMediaPlay.getCurrentPosition() / 1000,
							ccMediaPlay.getVideoDuration() / 1000,
							learnTime);
					learnTime = 0;
				}
				Log.d("LearnTimer", "learnTime======" + learnTime);
			}

			mHandler.postDelayed(this, 1000);
		}
	};

	private void initMediaPlayer() {

		// Keeps the display awake while the player view is visible.
		ccMediaPlay.setKeepScreenOn(true);

		// 设置监听
		ccMediaPlay.setPlayerCompletionListener(new MyOnPlayerCompletionListener());
		ccMediaPlay.setPreparedListener(new MyOnPreparedListener());
	}

	private class MyOnPlayerCompletionListener implements CcMediaPlay.OnPlayerCompletionListener {

		@Override
		public void OnPlayerCompletion() {
			// On finishing a video, the final position and all accumulated time are submitted,
			// then the count restarts.
			onSubmitMultiMediaEndStudy(mPresenter.getToPlayVideoRecordId(),
					mPresenter.getToPlayVideoRecordHisId(),
					ccMediaPlay.getCurrentPosition() / 1000,
					ccMediaPlay.getVideoDuration() / 1000,
					learnTime);
			learnTime = 0;
		}
	}

	private class MyOnPreparedListener implements CcMediaPlay.OnPreparedListener {

		@Override
		public void OnPrepared() {
			if (ccMediaPlay != null) {
				// The timer starts only when media info is present.
				if (ccMediaPlay.getMediaInfo() != null) {
					isPlay = true;
					learnTime = 0;
					// Removing before posting keeps a single timer loop. A second prepare would
					// otherwise run two loops and double the counted time.
					mHandler.removeCallbacks(runnable);
					mHandler.postDelayed(runnable, 1000);
				}
			}
		}
	}

	private void updatePlayerViewMode() {
		if (ccMediaPlay != null) {
			int orientation = this.getResources().getConfiguration().orientation;
			// 1 and 2 are Configuration's portrait and landscape values.
			if (orientation == 1) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				ccMediaPlay.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ccMediaPlay.getLayoutParams();
				// Portrait height is kept at 16:9 of the screen width, for example a 1080 px width
				// gives 1080 * 9 / 16 = 607.5, truncated to 607.
				p.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16.0f);
				p.width = ViewGroup.LayoutParams.MATCH_PARENT;
			} else if (orientation == 2) {
				RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ccMediaPlay.getLayoutParams();
				p.height = ViewGroup.LayoutParams.MATCH_PARENT;
				p.width = ViewGroup.LayoutParams.MATCH_PARENT;
			}
		}
	}

	private int getLayoutResId() {
		return R.layout.layout_aty_learndetail_v6_can_outside_layout_window;
	}

	/**
	 * The instance is shared by every screen and object. The same drawable stands in while
	 * loading, for an empty URI and on failure. Images are cached on disk only, and RGB_565 uses 2
	 * bytes per pixel instead of 4.
	 */
	public static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.overduecourses)
			.showImageForEmptyUri(R.drawable.overduecourses)
			.showImageOnFail(R.drawable.overduecourses)
			.cacheInMemory(false)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

}
