/*
 * Shows the signed-in user's profile from MainApplication.loadUserInfo and lets the user change
 * the avatar, custom login name and bound phone, change the password, or log out. An avatar change
 * starts in a picker popup and returns through onActivityResult, either from the gallery or from
 * the camera and then the crop screen. It then reaches a handler message, which makes sure a file
 * sits at the fixed album path before a multipart upload. The upload response stores the new
 * avatar URL and shows the local file. Logging out sends a request, shows a confirmation dialog on
 * success, and on ok clears the account and opens the login screen.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.common.util.storage.FileUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.io.File;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.activities.LoginAty;
import seldara.bases.utils.CircleImageView;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.mypersonalcenter.network.reqmodels.ReqExitUserModel;
import seldara.models.mypersonalcenter.network.reqmodels.ReqUploadHeadPicModel;
import seldara.models.mypersonalcenter.network.respmodels.RespExitUserModel;
import seldara.models.mypersonalcenter.ui.dialog.ExitAccountDialog;
import seldara.models.mypersonalcenter.ui.dialog.ShowUoloadingPopu;
import seldara.models.mypersonalcenter.ui.utils.CommonUtil;
import seldara.models.mypersonalcenter.ui.utils.MiscUtil;
import seldara.models.mypersonalcenter.ui.utils.PictureUtil;

/**
 * 
 * actName:PersonalInformationAty(个人信息页面)
 *
 */
public class PersonalInformationAty extends BaseAnimActivity implements Titlebar.TitleBarListener,View.OnClickListener,ExitAccountDialog.OnOkOrCancelListener{
	
	//定义上传个人图像  命名上传图片
	private final int PERSONALHEAD =0;
	
	//按钮
	private RelativeLayout rLytmodificationPwd,rLytCustomLoginName,rLytBindingMobile;
	private LinearLayout btnExitAccount;
	
	private ImageView imgCustonLoginRightIcon;
	
	//姓名,部门,岗位,手机号,自定义登陆名
	private TextView txtUserName,txtDeptName,txtPositionName,txtPhoneNum,txtCustomLoginName;
	
	//头像
	private CircleImageView civHeadPic;
	
	/**
	 * Request codes for startActivityForResult share one switch in onActivityResult, so each value
	 * must stay distinct; the crop request is started from the camera branch and comes back as
	 * PHOTO_REQUEST_CUT.
	 */
	public static final int PHOTO_REQUEST_GALLERY = 1;	// 从相册中选择
	public static final int PHOTO_REQUEST_CAREMA = 2;	// 从相机中选择
	public static final int PHOTO_REQUEST_CUT = 3;	// 剪切
	private static final int CUSTOMLOGINNAME = 4;	// 自定义登录名
	private static final int BINDTELNUMBER = 5;	// 绑定手机号码
	/**
	 * Static and shared by all instances: the same placeholder icon is shown while loading, for an
	 * empty URI and on failure, and avatars are cached in memory and on disk as RGB_565 bitmaps.
	 */
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_normall)
			.showImageForEmptyUri(R.drawable.icon_normall)
			.showImageOnFail(R.drawable.icon_normall)
			.cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The custom login name and phone cases reread the saved UserInfo whatever the result
		// code, so a cancelled sub-screen just redisplays the stored values.
		switch (requestCode) {

		case PHOTO_REQUEST_GALLERY:
			if (resultCode == RESULT_OK) 
			{
				// A picked image goes straight to the handler without cropping, and only when the
				// network type is not unknown; offline, the result is dropped and no message is
				// sent.
				if(!NetworkUtil.getNetWorkType(PersonalInformationAty.this).equals("unknown"))
				{
					handler.obtainMessage(PERSONALHEAD, data == null ? null : data.getData()).sendToTarget();
				}
			}else{
				// A cancelled pick removes the temp file at getCurrentPhotoPath(0), so the handler
				// will not later find and upload a stale file at that path.
				PictureUtil.deleteTempFile(PictureUtil.getCurrentPhotoPath(0));
			}
			break;
		case PHOTO_REQUEST_CAREMA:
			if (resultCode == RESULT_OK) {
				// The camera was given this path in onClick; with PERSONALHEAD at 0 it ends in
				// /small_information_0.jpg, and the crop screen receives that file and returns as
				// PHOTO_REQUEST_CUT.
				File f = new File(PictureUtil.getAlbumDir().getPath()+ "/small_information_"+ PERSONALHEAD + ".jpg");
				// 获得文件的Uri
				Uri fromFile = Uri.fromFile(f);
				
				MiscUtil.crop(this, fromFile, PHOTO_REQUEST_CUT);
				
			} else {
				PictureUtil.deleteTempFile(PictureUtil.getCurrentPhotoPath(0));
			}
			
			break;
		case CUSTOMLOGINNAME:
			txtCustomLoginName.setText(MainApplication.loadUserInfo().getCustomLoginName());
			if(MainApplication.loadUserInfo().isUserNameChanged())
			{
				// The arrow is hidden once the name has been changed, which matches onClick: it
				// opens the custom name screen only while the name is unchanged.
				imgCustonLoginRightIcon.setVisibility(View.GONE);
			}else
			{
				imgCustonLoginRightIcon.setVisibility(View.VISIBLE);
			}
			break;
		case BINDTELNUMBER:
			setTxtPhoneNum(txtPhoneNum, MainApplication.loadUserInfo().getPhoneNum());
			break;
		case PHOTO_REQUEST_CUT:
			
			 // The crop result URI, or null when data is missing, goes to the handler, which falls
			 // back to the fixed file.
			 if(resultCode == RESULT_OK && !NetworkUtil.getNetWorkType(PersonalInformationAty.this).equals("unknown"))
			 {
				// 读取文件，显示头像，设置头像
				handler.obtainMessage(PERSONALHEAD, data == null ? null : data.getData()).sendToTarget();
			}
			break;
		}
	}
	
	/**
	 * Created with the default constructor while the activity is built on the main thread, so
	 * handleMessage runs on the main looper after onActivityResult returns.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case PERSONALHEAD:
				// ====如果没有截图新文件存在，则手动创建截图后的新文件====
				String strNewSmallFileLastLoginPath = PictureUtil.getAlbumDir().getPath()+ "/small_information_"+ PERSONALHEAD + ".jpg";
				// The upload always sends the fixed path below. This step makes sure a file exists
				// there before requestUploadHeadPic runs, built from the picture the album or the
				// crop screen handed back by its uri (msg.obj) when it wrote no file there.
				if (!FileUtil.isFileExist(strNewSmallFileLastLoginPath)) {
					File f = new File(PictureUtil.getAlbumDir().getPath() + "/small_information_" + PERSONALHEAD + ".jpg");
					Uri fromFile = null;
					if (Build.VERSION.SDK_INT >= 24) {
						fromFile = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", f);
					} else {
						// 获得文件的Uri
						fromFile = Uri.fromFile(new File(PictureUtil.getAlbumDir().getPath()+ "/small_information_"+ PERSONALHEAD + ".jpg"));
					}
					// With no returned URI, the URI of the same missing fixed path is used; the
					// bitmap is located via getPathFromUri, shrunk by getSmallBitmap and written
					// to the fixed path.
					CommonUtil.saveBitmap2File(PictureUtil.getSmallBitmap(CommonUtil.getPathFromUri(PersonalInformationAty.this, msg.obj != null ? (Uri) msg.obj : fromFile)), strNewSmallFileLastLoginPath);
					LogUtil.e(getClass().getSimpleName(), "small_information_0.jpg manual created!!!");
				}
				
				// Runs whether the file was already there or was just created.
				requestUploadHeadPic();
				
				break;
			}
		}
	};

	/**
	 * Builds a multipart form upload: the token model goes as JSON under the data key, and the
	 * single file at the fixed avatar path goes under multipartFile. The reply is parsed as
	 * RespMsgContentModel and handled in onResponseSucceed.
	 */
	private void requestUploadHeadPic() {
		// 上传URL
		String uploadUrl = getString(R.string.Url_Server)
				+ getString(R.string.MyPersonCenter_uploadAvatar);

		// 上传参数
		OptionalRequestParams optionalRequestParams = new OptionalRequestParams();
		optionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);// 表单方式进行兼容模式多文件上传
		optionalRequestParams.setKeyOfJsonData("data");// 设置JSON数据键值对中Key的值

		// 多文件上传情况
		optionalRequestParams.setKeyOfUploadFiles("multipartFile");
		optionalRequestParams.setUploadFilePaths(new String[] { PictureUtil.getAlbumDir().getPath()+ "/small_information_" + PERSONALHEAD + ".jpg" });

		// 私有协议参数
		ReqUploadHeadPicModel reqUploadHeadPicModel = new ReqUploadHeadPicModel();
		reqUploadHeadPicModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

		// 向服务端发送上传请求
		RequestWrapper requestWrapper = RequestWrapper.newInstance(uploadUrl,reqUploadHeadPicModel, optionalRequestParams);
		ResponseWrapper responseWrapper = ResponseWrapper.newInstance(RespMsgContentModel.class, null, null);
		sendRequest(requestWrapper, responseWrapper);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTransparentStyle();
		setContentView(R.layout.aty_personalinformation);
		onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
		
		Titlebar.setTitleBarListener(this);
		Titlebar.updateMiddleContent("个人信息");
		
		//头像
		civHeadPic = (CircleImageView) findViewById(R.id.img_head_pic);
		civHeadPic.setOnClickListener(this);
		// Shows the stored avatar URL through ImageLoader with the shared options, so the
		// placeholder covers loading and failure.
		ImageLoader.getInstance().displayImage(MainApplication.loadUserInfo().getParameterUrl_s(), civHeadPic, mOptions);
		
		//姓名
		txtUserName = (TextView) findViewById(R.id.txt_username_content);
		txtUserName.setText(MainApplication.loadUserInfo().getUsername());
		
		//岗位
		txtPositionName = (TextView) findViewById(R.id.txt_post_content);
		txtPositionName.setText(MainApplication.loadUserInfo().getPositionName());
		
		//部门
		txtDeptName = (TextView) findViewById(R.id.txt_department_content);
		txtDeptName.setText(MainApplication.loadUserInfo().getDeptName());
		
		//自定义登陆名 
		rLytCustomLoginName = (RelativeLayout) findViewById(R.id.rLyt_custom_login_name);
		rLytCustomLoginName.setOnClickListener(this);
		txtCustomLoginName = (TextView)findViewById(R.id.txt_custom_login_name_content);
		txtCustomLoginName.setText(MainApplication.loadUserInfo().getCustomLoginName());
		imgCustonLoginRightIcon =(ImageView) findViewById(R.id.img_custom_login_name_content);
		
		//绑定手机号
		rLytBindingMobile = (RelativeLayout) findViewById(R.id.rLyt_binding_mobile_phone);
		rLytBindingMobile.setOnClickListener(this);
		txtPhoneNum=(TextView) findViewById(R.id.txt_binding_mobile_content);
		setTxtPhoneNum(txtPhoneNum,MainApplication.loadUserInfo().getPhoneNum());
		// Same rule as the CUSTOMLOGINNAME result, but INVISIBLE here keeps the arrow's space in
		// the layout.
		if(MainApplication.loadUserInfo().isUserNameChanged())
		{
			imgCustonLoginRightIcon.setVisibility(View.INVISIBLE);
		}else
		{
			imgCustonLoginRightIcon.setVisibility(View.VISIBLE);
		}
		
		//修改密码
		rLytmodificationPwd = (RelativeLayout) findViewById(R.id.rLyt_modification_pwd);
		rLytmodificationPwd.setOnClickListener(this);
		
		//退出账号
		btnExitAccount = (LinearLayout) findViewById(R.id.btn_exit_user);
		btnExitAccount.setOnClickListener(this);
	}

	public void  setTxtPhoneNum(TextView txtPhoneNum,String strPhoneNum){
		// TextUtils.isEmpty is true for null or an empty string, and in that case the not-set text
		// is shown instead of a number.
		boolean isWorking = TextUtils.isEmpty(strPhoneNum);
		
		if (isWorking) {
			txtPhoneNum.setText(getResources().getString(R.string.txt_not_set));
		} else {
			txtPhoneNum.setText(strPhoneNum);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_head_pic:
			//上传头像
			// The file of the last upload goes first, so a file found on return is this pick's.
			PictureUtil.deleteTempFile(PictureUtil.getCurrentPhotoPath(0));
			// 拍照本地路径
			File f = new File(PictureUtil.getAlbumDir().getPath() + "/small_information_" + PERSONALHEAD+ ".jpg");
			Uri fromFile = null;
			// From API 24, a file URI handed to another app makes the system throw, so a
			// FileProvider content URI is used with the package name plus .provider as authority;
			// older versions use the plain file URI.
			if (Build.VERSION.SDK_INT >= 24) {
				fromFile = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", f);
			} else {
				// 获得文件的Uri
				fromFile = Uri.fromFile(f);
			}
			
			// The popup gets the target URI and both request codes, so its gallery or camera
			// choice returns into onActivityResult.
			ShowUoloadingPopu.getInPopu().showUoloadingPopu(-1, null, this,
					fromFile, PHOTO_REQUEST_GALLERY, PHOTO_REQUEST_CAREMA,
					PERSONALHEAD);
			break;
		case R.id.rLyt_custom_login_name:
			// Once the name has been changed, tapping the row does nothing.
			if(!MainApplication.loadUserInfo().isUserNameChanged())
			{
				Intent customLoginAty = new Intent(this, CustomLoginName.class);
				startActivityForResult(customLoginAty, CUSTOMLOGINNAME);
				overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
			break;
		case R.id.rLyt_modification_pwd:
			Intent modificationPwd = new Intent(this, ModificationPwdAty.class);
			startActivity(modificationPwd);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		case R.id.rLyt_binding_mobile_phone:
			Intent bindingMobile = new Intent(this, BindingMobilePhone.class);
			startActivityForResult(bindingMobile, BINDTELNUMBER);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		case R.id.btn_exit_user:
			requestExitLogin();
			break;
		}
	}

	/**
	 * Sends the token JSON under data in form mode; the confirmation dialog appears only after the
	 * server answers, in onResponseSucceed.
	 */
	private void requestExitLogin() {
		//url
		String exitUserURL = getString(R.string.Url_Server)+getString(R.string.MyPersonCenter_logout);
		
		OptionalRequestParams optionalRequestParams = new OptionalRequestParams();
		optionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
		optionalRequestParams.setKeyOfJsonData("data");// 设置JSON数据键值对中Key的值
		optionalRequestParams.setSecurityConfig(SecurityConfig.newInstance(0));
		// 设置网络超时时间
		optionalRequestParams.setTimeoutValues(new int[] { -1, 8 * 1000 });
		//退出账号请求参数
		ReqExitUserModel reqExitUserModel = new ReqExitUserModel();
		reqExitUserModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		
		RequestWrapper requestWrapper = RequestWrapper.newInstance(exitUserURL, reqExitUserModel,optionalRequestParams);
		ResponseWrapper responseWrapper = ResponseWrapper.newInstance(RespExitUserModel.class, null, null);
		sendRequest(requestWrapper, responseWrapper);
	}
	
	@Override
	public void leftMenu() {
		this.finish();
	}

	@Override
	public void middle() {
	}

	@Override
	public void rightMenu() {
	}

	@Override
	protected void finishNow() {
	}

	@Override
	public void ok() {
		// The destroy action is broadcast to any receivers registered for it before the account is
		// cleared; then the login screen starts and this activity finishes.
		sendBroadcast(new Intent("com.taltaren.ACTION_DESTORY_ACTIVITY"));	
		ToastManager.show(PersonalInformationAty.this, "退出成功");
		
		//退出账号
		CommonUtil.exitAccount();
		
		//回登陆界面
		Intent loginAty = new Intent(PersonalInformationAty.this,LoginAty.class);
		startActivity(loginAty);
		
		finish();
	}

	@Override
	public void cancel() {
	}

	@Override
	public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isDirectlyCache) {
		super.onResponseSucceed(requestModel, responseModel, isDirectlyCache);

		if (requestModel instanceof ReqUploadHeadPicModel) {
			RespMsgContentModel uploadResponse = (RespMsgContentModel) responseModel;
			UserInfo useInfo = MainApplication.loadUserInfo();
			// The upload reply's content becomes the new stored avatar URL, which onCreate passes
			// to ImageLoader the next time the screen opens.
			useInfo.setParameterUrl_s(uploadResponse.getContent());
			MainApplication.saveUserInfo(useInfo);

			//显示图片
			File f = new File(PictureUtil.getAlbumDir().getPath()+ "/small_information_" + PERSONALHEAD + ".jpg");
			Uri fromFile = null;
			if (Build.VERSION.SDK_INT >= 24) {
				fromFile = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", f);
			} else {
				// 获得文件的Uri
				fromFile = Uri.fromFile(f);
			}
			// ImageView skips reloading when given the URI it already holds, so clearing it first
			// makes the new file at the same path show.
			civHeadPic.setImageURI(null);
			civHeadPic.setImageURI(fromFile);
		}
		
		if(requestModel instanceof ReqExitUserModel)
		{
			RespExitUserModel respExitUserModel = (RespExitUserModel) responseModel;	
			// The logout reply's fields are not read; any success opens the confirmation dialog,
			// whose ok and cancel callbacks come back to this activity.
			ExitAccountDialog exitAccountDialog = new ExitAccountDialog(this);
			exitAccountDialog.setOnOkOrCancelListener(this);
			exitAccountDialog.show();
		}
		
	}

	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult result) {
		super.onResponseFailed(requestModel, result);	
		// Upload failures show a fixed toast, while logout failures show the AccessResult content
		// as text.
		if(requestModel instanceof ReqUploadHeadPicModel)
		{
			ToastManager.show(PersonalInformationAty.this, "上传失败");
		}
		if(requestModel instanceof ReqExitUserModel)
		{
			ToastManager.show(PersonalInformationAty.this, String.valueOf(result.getContent()));
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
		// Titlebar is set through static calls, so the listener and title are set again on every
		// resume, and the custom login name is reread from UserInfo.
		Titlebar.setTitleBarListener(this);
		Titlebar.updateMiddleContent("个人信息");
		
		txtCustomLoginName.setText(MainApplication.loadUserInfo().getCustomLoginName());
	}
}
