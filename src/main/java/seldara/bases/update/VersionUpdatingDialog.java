/*
 * Downloads an update package in a background thread inside a full-screen, non-cancelable dialog,
 * resuming from the bytes already on disk, and opens the system installer when it finishes.
 * onCreate restores texts and progress from a saved Bundle, then starts DownLoadThread; the thread
 * writes to the file named by ApkUpdate's path fields and posts what-codes to a Handler, whose
 * handleMessage updates the bar, label and button. The volatile flag isStopDownLoadThread is
 * shared by the UI thread and the worker, and setting it to false makes the read loop break on its
 * next chunk. The button either restarts the thread after a failure or pauses and asks
 * VersionStopUpDialog whether to quit or resume.
 */
package seldara.bases.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.xx.base.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import seldara.bases.update.db.CALSharedPreferences;

/**
 * 版本更新提示的弹出框（后台下载）
 */
public class VersionUpdatingDialog extends AlertDialog implements android.view.View.OnClickListener, Handler.Callback {
	private static final String TAG = "VersionUpdatingDialog";
	private Context context;
	private TextView titleTxt; //标题
	private Button closeBtn; //关闭按钮
	private ProgressBar progressBar; // 下载进度条
	/**
	 * Passed to ProgressBar.setMax only when nonzero, while the worker always computes progress as
	 * a percentage of the file size out of 100.
	 */
	private int maxProgress = 100; // 最大进度
	private int progress; // 当前进度
	private DownLoadThread downLoadThread; // 下载线程
	private TextView exceptionDeclare; //提示信息
	// 跟着AlertDialog一起保存和恢复的信息
	private String downLoadUrl; // 下载地址
	private String closeBtnContent; // 关闭按钮文案
	private String titleTxtContent;//标题
	private boolean isForce; //是否强制更新
	/**
	 * Read by the download loop on every chunk; volatile so a write from the UI thread is seen by
	 * the worker. True lets the download run, false stops it and skips the finish step.
	 */
	private volatile boolean isStopDownLoadThread=true; //为false时停止下载线程
	
	public VersionUpdatingDialog(Context context)
	{
		super(context);
		this.context=context;
		// 设置提示框是否可以终止
		this.setCancelable(false);
		// 点击对话框之外的部分不退出
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(com.taltaren.R.layout.version_updating_dialog);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		initView();
		// initData must run after initView because it writes into the views that initView looks
		// up.
		initData(savedInstanceState);
		// 开始下载
		downLoadThread = new DownLoadThread();
		downLoadThread.start();
	}

	/**
	 * The Bundle holds only the texts, the URL and the progress values; isForce is not stored in
	 * it.
	 */
	@Override
	public Bundle onSaveInstanceState()
	{
		// 保存对话框自己的属性
		Bundle bundle = new Bundle();
		bundle.putString("titleTxtContent", titleTxtContent);
		bundle.putString("closeBtnContent", closeBtnContent);
		bundle.putString("downLoadUrl", downLoadUrl);
		bundle.putInt("maxProgress",  maxProgress);
		bundle.putInt("progress", progress);
		return bundle;
	}

	/**
	 * 初始化控件上的数据
	 * @param savedInstanceState
	 */
	private void initData(Bundle savedInstanceState)
	{
		// With no saved state, the values given through the setters before show() are used; with
		// saved state each field is overwritten, and an absent int key comes back as 0.
		if (savedInstanceState != null)
		{
			titleTxtContent = savedInstanceState.getString("titleTxtContent");
			closeBtnContent = savedInstanceState.getString("closeBtnContent");
			downLoadUrl = savedInstanceState.getString("downLoadUrl");
			maxProgress = savedInstanceState.getInt("maxProgress");
			progress = savedInstanceState.getInt("progress");
		}
		if (titleTxtContent != null)
		{
			titleTxt.setText(titleTxtContent);
		}
		if (closeBtnContent != null)
		{
			closeBtn.setText(closeBtnContent);
		}
		// A zero maximum, as from an absent key, is skipped so the bar keeps its layout maximum.
		if(maxProgress != 0)
		{
			progressBar.setMax(maxProgress);
		}
		progressBar.setProgress(progress);
	}
	private void initView()
	{
		titleTxt = (TextView) findViewById(com.taltaren.R.id.version_updating_dialog_title);
		closeBtn = (Button) findViewById(com.taltaren.R.id.version_updating_dialog_btn);
		progressBar = (ProgressBar) findViewById(com.taltaren.R.id.progressBar);
		exceptionDeclare = (TextView) findViewById(com.taltaren.R.id.tv_downloadexception);
		closeBtn.setOnClickListener(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back pauses the download only for an optional update; super then handles the key as
		// usual, and setForce has made the dialog cancelable in that case.
		if(!isForce && keyCode == KeyEvent.KEYCODE_BACK){
			isStopDownLoadThread=false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == com.taltaren.R.id.version_updating_dialog_btn)
		{
			// Without a network the click only shows the NetworkError text through LogUtil.t and
			// changes nothing else.
			if(NetworkUtil.getNetWorkType(getContext()).equals("unknown")){
				LogUtil.t(context, context.getString(com.taltaren.R.string.NetworkError), false);
			}else{
				// The tag is non-null only after the exception branch of handleMessage, so it
				// marks the retry state, and a new thread resumes from the partial file.
				if(closeBtn.getTag()!=null){
					//重新下载
					downLoadThread = new DownLoadThread();
					downLoadThread.start();
				} else{
					//暂停下载
					if(isForce){
						//强制更新的时候直接退出应用
						System.exit(0);
					}
					// The current thread is paused before asking. Yes closes this dialog; No sets
					// the flag back to true and starts a fresh thread that resumes from the bytes
					// written so far.
					isStopDownLoadThread=false;
					VersionStopUpDialog.setListener(new VersionStopUpDialog. VersionStopUpOnListener() {
						
						@Override
						public void onYesClick() {
							VersionUpdatingDialog.this.dismiss();
							isStopDownLoadThread=false;
						}
						
						@Override
						public void onNoClick() {
							isStopDownLoadThread=true;
							downLoadThread = new DownLoadThread();
							downLoadThread.start();
						}
					});
					new VersionStopUpDialog(context).show();
				}
			}
		}
	}
	/** 下载线程，支持断点续传 */
	private class DownLoadThread extends Thread 
	{
		/**
		 * The whole transfer runs here, off the UI thread, and every UI change goes through
		 * handler messages.
		 */
		@Override
		public void run() {
			// 将服务器版本存储到SharedPreferences中
			CALSharedPreferences.getInstance().putString("ApkUpdate_ServerVersion", ApkUpdate.mVersioncoder);
			// A null or empty URL makes the thread do nothing beyond storing the server version.
			if (downLoadUrl != null && !"".equals(downLoadUrl))
			{
				createPath(new String[]{ApkUpdate.updateFilePath});
				// Paths without "Android" in them get mode 701 on the directory through
				// ApkUpdate.changePermissions.
				if (!ApkUpdate.updateFilePath.contains("Android")) {   //路径不在Android目录下时修改权限
					LogUtil.e("VersionUpdatingDialog", "! Android  1");
					ApkUpdate.changePermissions("701",ApkUpdate.updateFilePath);
				}
				File file = new File(ApkUpdate.updateFilePath + ApkUpdate.updateFileName);
				InputStream is = null;
				RandomAccessFile link = null;
				HttpURLConnection connection = null;
				try
				{
					// A local file larger than the remote size is deleted and restarted from 0, an
					// equal size counts as complete and goes straight to install, and a smaller
					// one is resumed; for example 3000 bytes on disk of 10000 sends Range
					// bytes=3000-.
					long size = getSize(downLoadUrl);
					long length = file.length();
					if (length > size)
					{
						File f = new File(ApkUpdate.updateFilePath + ApkUpdate.updateFileName);
						if (f.exists())
						{
							f.delete();
							length = 0;
						}
					}
					else if (length == size)
					{
						handler.sendMessage(handler.obtainMessage(SHOW_PROGRESS_FINISH, file.getAbsolutePath()));
						return;
					}
					URL url = new URL(downLoadUrl);
					connection = (HttpURLConnection) url.openConnection();
					connection.setConnectTimeout(8000);
					connection.setRequestProperty("Range", "bytes=" + length + "-");
					connection.connect();
					// A server that ignores Range answers with the whole body instead of 206, so
					// writing restarts at offset 0 rather than appending.
					if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
					{
						length = 0;
					}
					is = new BufferedInputStream(connection.getInputStream());
					link = new RandomAccessFile(file.getAbsolutePath(), "rw");
					// Mode "rw" keeps the existing bytes, and seeking to length makes new data
					// continue where the file stops.
					link.seek(length);
					byte[] buf = new byte[1024];
					int len = 0;
					long time = 0;
					while ((len = is.read(buf)) != -1)
					{
						// Checked after each read and before the write, so a stop drops the chunk
						// just read and leaves on disk only what was written, ready for a later
						// resume.
						if(!isStopDownLoadThread){
							break;
						}
						length += len;
						// Progress messages are limited to one per 500 ms; time starts at 0, so
						// the first chunk always sends one.
						if (System.currentTimeMillis() - time > 500) // 隔一段时间刷新一次进度
						{
							time = System.currentTimeMillis();
							handler.sendEmptyMessage(SHOW_NEW_PROGRESS); // 起到刷新数值的作用
						}
						link.write(buf, 0, len);
						// Percentage of the remote size; for example 5120 of 10240 bytes gives 50.
						progress = (int) ((length / (float) size) * 100);
					}
					// The finish step runs only when the loop ended at end of stream, not on a
					// stop request.
					if(isStopDownLoadThread){   //如果没有暂停下载
						if (!file.getPath().contains("Android")) {   //路径不在Android目录下时修改权限
							ApkUpdate.changePermissions("604",file.getPath());
							LogUtil.e("VersionUpdatingDialog", "! Android  2");
						}
						progress = (int) ((length / (float) size) * 100);
						handler.sendMessage(handler.obtainMessage(SHOW_PROGRESS_FINISH, file.getAbsolutePath()));
					}
				}
				catch (Exception e)
				{
					// Any failure, including a timeout or the size lookup, puts the dialog into
					// the retry state through handleMessage.
					handler.sendMessage(handler.obtainMessage(SHOW_PROGRESS_EXCEPTION));
				}
				finally
				{
					// Errors while closing are only logged and never reach the UI.
					try
					{
						if (is != null)
						{
							is.close();
						}
						if (link != null)
						{
							link.close();
						}
						if (connection != null)
						{
							connection.disconnect();
						}
					}
					catch (Exception e)
					{
						LogUtil.e("VersionUpdatingDialog", Log.getStackTraceString(e));
					}
				}
			}
		}
	}
	
	/**
	 * Each path is made with mkdir, so only its last directory level is created and its parents
	 * must already exist.
	 */
	public static void createPath(String[] paths)
	{
		for(int i = 0;i<paths.length;i++){
			File f=new File(paths[i]);
			if(!f.exists())f.mkdir();
		}
	}
	
	/**
	 * Deletes depth-first, removing a directory's children before the directory itself.
	 */
	public static void deleteFile(File file)
	{
		if (file.exists()) // 判断文件是否存在
		{
			if (file.isFile()) // 判断是否是文件
			{
				file.delete(); // 删除文件
			}
			else if (file.isDirectory())
			{ // 否则如果它是一个目录
				File[] files = file.listFiles(); // 声明目录下所有的文件 files[]
				for (int i = 0; i < files.length; i++)
				{ // 遍历目录下所有的文件
					deleteFile(files[i]); // 把每个文件用这个方法进行迭代
				}
			}
			file.delete(); // 删除文件夹
		}
	}
	
	/**
	 * Opens a separate connection only to read Content-Length; a response without that header
	 * yields -1.
	 */
	private long getSize(String path) throws IOException
	{
		URL url = new URL(path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.connect();
		int size = connection.getContentLength();
		connection.disconnect();
		return size;
	}

	public String getUrl()
	{
		return downLoadUrl;
	}

	public void setUrl(String url)
	{
		this.downLoadUrl = url;
	}

	public String getCloseBtnTxt()
	{
		return closeBtnContent;
	}

	public void setCloseBtnTxt(String closeBtnTxt)
	{
		this.closeBtnContent = closeBtnTxt;
	}

	public String getTitleTxt()
	{
		return titleTxtContent;
	}

	public void setTitleTxt(String title)
	{
		this.titleTxtContent = title;
	}
	
	public int getProgress()
	{
		return progress;
	}

	public void setProgress(int progress)
	{
		this.progress = progress;
	}

	public int getMaxProgress()
	{
		return maxProgress;
	}

	public void setMaxProgress(int maxProgress)
	{
		this.maxProgress = maxProgress;
	}

	public boolean isForce() {
		return isForce;
	}
	/**
	 * A forced update keeps the dialog non-cancelable and makes the button exit the process; an
	 * optional one allows cancel.
	 */
	public void setForce(boolean isForce) {
		if(isForce){
			setCancelable(false);
		}else{
			setCancelable(true);
		}
		this.isForce = isForce;
	}
	/**
	 * A Handler built without a Looper binds to the thread that creates the dialog, so
	 * handleMessage runs on that thread and may touch views.
	 */
	private Handler handler=new Handler(this);

	private final int SHOW_NEW_PROGRESS=1;   //显示下载百分比
	private final int SHOW_PROGRESS_FINISH = 2;    //下载完成
	private final int SHOW_PROGRESS_EXCEPTION = 3;    //下载异常
	
	@Override
	public boolean handleMessage(Message msg) {
		// Every message first resets the button to Cancel and clears its tag, so only the
		// exception case leaves the retry state set.
		closeBtn.setText(this.getContext().getString(R.string.cancel));
		closeBtn.setTag(null);
		switch(msg.what){
		case SHOW_NEW_PROGRESS:
			// progress is the value most recently written by the worker thread.
			exceptionDeclare.setText(context.getString(com.taltaren.R.string.DownloadLoading)+progress+"%");
			progressBar.setProgress(progress);
			break;
		case SHOW_PROGRESS_FINISH:
			exceptionDeclare.setText(context.getString(com.taltaren.R.string.DownloadComplete));
			progress = 100;
			progressBar.setProgress(100);
			// msg.obj carries the absolute path of the finished file.
			installApk(new File((String)msg.obj));
			dismiss();
			break;
		case SHOW_PROGRESS_EXCEPTION:
			exceptionDeclare.setVisibility(View.VISIBLE);
			closeBtn.setText(context.getString(com.taltaren.R.string.Continue));
			closeBtn.setTag("ContinueDownload");
			exceptionDeclare.setText(context.getString(com.taltaren.R.string.CheckTheNetwork));
			break;
		}
		return true;
	}
	/**
	 * Opens the package with ACTION_VIEW and a file Uri; FLAG_ACTIVITY_NEW_TASK allows starting it
	 * from a context that is not an Activity.
	 */
	protected void installApk(File file) {
		Intent release_intent = new Intent();  
		release_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		release_intent.setAction(android.content.Intent.ACTION_VIEW);     //用系统自带应用程序打开安装包
    	release_intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");  
		getContext().startActivity(release_intent);
	}
}
