/*
 * Plays a downloaded video full screen from a path passed in the intent extras, and shows the name
 * passed with it. A study-record request is built from the passed DownloadEntry only when all five
 * of its IDs are non-empty; otherwise a toast explains that progress will not be recorded. The
 * path's extension is replaced with .mp4 before playback, and the player is released in onDestroy.
 */
package seldara.models.downloadmanager.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.downloadmanager.entities.DownloadEntry;
import seldara.models.gostudy.network.reqmodels.StudyRecordStartReqModel;
import seldara.models.gostudy.ui.views.VideoPlayer;

/**
 * 播放本地视频
 * 
 */

public class PlayLocalityVideoAty extends Activity {
	private VideoPlayer cv_playlocality_video;
	private String localityVideoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_playlocalityvideo);
		
		// The path is read under a key taken from a string resource, while the name and the entry
		// use literal keys.
		localityVideoPath=getIntent().getExtras().getString(getString(R.string.data));
		
		cv_playlocality_video=(VideoPlayer) findViewById(R.id.cv_playlocality_video);
		cv_playlocality_video.setVideoName(getIntent().getExtras().getString("videoName"));//视频名称显示
		
		DownloadEntry entity=(DownloadEntry) getIntent().getExtras().getSerializable("downloadEntry");//下载实体
		if (isCanRecord(entity)) {//可以使用学习记录功能
			String tokenStr=MainApplication.loadUserInfo().getTokenStr();// 获取登录保存信息Token
			StudyRecordStartReqModel model=new StudyRecordStartReqModel();
			model.setTokenStr(tokenStr);
			// The IDs are parsed as long values. isCanRecord checks only that they are non-empty,
			// not that they are numeric.
			model.setCourseId(Long.parseLong(entity.getCourseId()));
			model.setKnowledgeId(Long.parseLong(entity.getKnowledgeId()));
			model.setProductId(Long.parseLong(entity.getProduct_Id()));
			model.setStageId(Long.parseLong(entity.getStage_Id()));
			model.setTaskId(Long.parseLong(entity.getTask_id()));
			model.setType("mp4");//视频类型

			cv_playlocality_video.setStartReqModel(model);
		}else {
			ToastManager.show(PlayLocalityVideoAty.this, "该下载无学习记录功能,如需记录,请删除后重新下载");
		}
		
		if (!TextUtils.isEmpty(localityVideoPath)) {
			//去掉原扩展名，以.mp4路径播放
			localityVideoPath=localityVideoPath.substring(0, localityVideoPath.lastIndexOf("."));
			cv_playlocality_video.setSupportChangeScreen(false);//不支持屏幕切换
			cv_playlocality_video.setFullScreen(true);//全屏播放
			cv_playlocality_video.setPathAndPlay(localityVideoPath+".mp4");//本地播放视频路径
		}
		LogUtil.e("PlayLocalityVideoAty",localityVideoPath);
		
		
	}
	/**
	 * 判断是否可以添加学习记录功能
	 * @return
	 */
	private boolean isCanRecord(DownloadEntry entity) {
		// Returns true only for a non-null entry whose product, course, knowledge, stage and task
		// IDs are all non-empty.
		if (entity==null) {
			return false;
		}
		if (StringUtil.isEmpty(entity.getProduct_Id())||StringUtil.isEmpty(entity.getCourseId())
				||StringUtil.isEmpty(entity.getKnowledgeId())||StringUtil.isEmpty(entity.getStage_Id())
				||StringUtil.isEmpty(entity.getTask_id())) {
			return false;
		}else {
			return true;
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(cv_playlocality_video != null){
			// The player's starting height is set once the window has focus, when the layout has
			// been measured.
			cv_playlocality_video.setInitHeight(cv_playlocality_video.getMeasuredHeight());
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		if(cv_playlocality_video != null){
			// The player is released before super.onDestroy.
			cv_playlocality_video.onDestoryPlayer();
		}
		super.onDestroy();
		
	}
}
