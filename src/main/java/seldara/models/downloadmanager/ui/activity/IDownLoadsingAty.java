/*
 * Shows the download entries stored in the database as a list and lets the user start, pause,
 * resume or retry each one, or select several and delete them. The list object loaded in onCreate
 * is shared by the activity, its adapter and the DataWatcher, so every change to downloadEntries
 * shows up in the ListView once notifyDataSetChanged is called. Edit mode is switched only through
 * switchEditMode, which flips the adapter flag, clears the selection when leaving, and shows or
 * hides the delete and select-all controls. The watcher is registered in onResume and removed in
 * onPause, so status updates arrive only while the screen is in the foreground.
 */
package seldara.models.downloadmanager.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.choosecourse.utils.ViewHolder;
import seldara.models.downloadmanager.DownloadManager;
import seldara.models.downloadmanager.db.DBController;
import seldara.models.downloadmanager.entities.DownloadEntry;
import seldara.models.downloadmanager.notify.DataWatcher;

/**
 * 正在下载
 * 
 */

public class IDownLoadsingAty extends Activity implements Titlebar.TitleBarListener,AdapterView.OnItemClickListener{
	/**
	 * Handles the add, pause, resume and cancel actions on list rows, and accepts the watcher
	 * registration in onResume and onPause.
	 */
	private DownloadManager mDownloadManager;
	/**编辑*/
	private TextView txtEdit;
	/**listview*/
	private ListView listDownloadingVideo;
	/**ListDownloadingVideo适配器*/
	private ListDownloadingVideoAdapter listDownloadingVideoAdapter;
	/**ArrayList<DownloadEntry>*/
	private ArrayList<DownloadEntry>downloadEntries=new ArrayList<DownloadEntry>();
	/**图片操作*/
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_et_load_nor)
			.showImageForEmptyUri(R.drawable.ic_et_load_nor).showImageOnFail(R.drawable.ic_et_load_nor)
			.cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	/**删除*/
	private ImageButton imgBtnDelete;
	/**全选操作*/
	private LinearLayout lLytAllChecked;
	/**全选操作复选*/
	private CheckBox chkAllChecked;
	
	/***
	 * 状态监听
	 */
	private DataWatcher watcher = new DataWatcher() {
		@Override
		public void notifyUpdate(DownloadEntry entry) {
			// The entry is found with indexOf, so the match depends on DownloadEntry.equals.
			// Updates for entries that are not in this list are ignored.
			int index = downloadEntries.indexOf(entry);
			if (index != -1) {
				// The old element is removed first, so that the else branch can insert the updated
				// object at the same index and the row keeps its place.
				downloadEntries.remove(index);
				
				//取消或完成的条目不再显示，其余状态重新放回原位置
				if(entry.getStatus() == DownloadEntry.DownloadStatus.cancelled.ordinal() 
						||entry.getStatus() == DownloadEntry.DownloadStatus.completed.ordinal()){
					
					if(entry.getStatus() == DownloadEntry.DownloadStatus.cancelled.ordinal()){
						// Only a cancelled entry is deleted here, together with its file. A
						// completed entry just drops out of this list.
						DownloadManager.getInstance(getApplicationContext()).deleteDownloadEntry(true,entry.getUrl());//删除下载条目,包括文件
					}
					
					// Leaving edit mode also clears the adapter's checked items, so an entry that
					// has just been removed cannot stay selected.
					switchEditMode(false);//切换状态
					
				}else{
					downloadEntries.add(index,entry);
				}
				
				listDownloadingVideoAdapter.notifyDataSetChanged();
			}
		}
	};
	/**FragmentMainActivitySystemBarTintManager*/
	private FragmentMainActivitySystemBarTintManager tintManager = null;

	
	/**
	 * Order matters here: the adapter must exist before the listeners and the final switchEditMode
	 * call, because switchEditMode and the callbacks use it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_idownloadsing);
		
		/**兼容4.4系统设置*/
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
			// On Android 4.4 and later the status bar is made translucent, and the tint manager
			// then paints its colour behind it.
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tintManager=new FragmentMainActivitySystemBarTintManager(IDownLoadsingAty.this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
		
		mDownloadManager = DownloadManager.getInstance(IDownLoadsingAty.this);
        // Replaces the empty list from the field initializer with every entry in the database.
        // Completed entries are still included until filterCompletedEntry runs in onResume.
        downloadEntries = DBController.getInstance(getApplicationContext()).queryAll();
        Titlebar.updateMiddleContent("正在下载");
        Titlebar.setTitleBarListener(IDownLoadsingAty.this);
        // The Edit/Cancel text view is looked up inside the title bar view, so the ID resolves
        // within that bar.
        txtEdit=(TextView) findViewById(R.id.cv_titlebar_idownloads_ing).findViewById(R.id.title_rightText);
		listDownloadingVideo=(ListView) findViewById(R.id.list_downloading_video);
		
		listDownloadingVideo.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		
		//设置空数据显示的视图
		View emptyView =LayoutInflater.from(IDownLoadsingAty.this).inflate(R.layout.idownloadsingaty_listdownloadingvideo_empty, null);
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);//android:layout_centerInParent="true" 设置view在Relativelayout中居中
		emptyView.setLayoutParams(layoutParams);
		
		((ViewGroup)listDownloadingVideo.getParent()).addView(emptyView);
		listDownloadingVideo.setEmptyView(emptyView);
		
		listDownloadingVideo.setOnItemClickListener(this);
		listDownloadingVideoAdapter=new ListDownloadingVideoAdapter();
		// The adapter receives the same list object that the watcher and filterCompletedEntry
		// modify, not a copy.
		listDownloadingVideoAdapter.setListItems(downloadEntries);
		listDownloadingVideo.setAdapter(listDownloadingVideoAdapter);
		
		imgBtnDelete=(ImageButton) findViewById(R.id.imgBtn_delete);
		imgBtnDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This is the adapter's live selection list. switchEditMode(false) later clears
				// it, but only after the loop has finished.
				List<DownloadEntry> downloadEntrys=listDownloadingVideoAdapter.getCheckedItems();
				for (DownloadEntry entry:downloadEntrys) {
					if (entry.getStatus()==DownloadEntry.DownloadStatus.completed.ordinal()) {
						DownloadManager.getInstance(getApplicationContext()).deleteDownloadEntry(true,entry.getUrl());//删除下载条目,包括文件
						switchEditMode(false);//切换状态
					}
					// Cancel is called for every checked entry. The watcher then removes cancelled
					// entries from the list and deletes their files.
					DownloadManager.getInstance(getApplicationContext()).cancel(entry);//取消下载
					
				}
				switchEditMode(false);
				
			}
		});
		
		lLytAllChecked=(LinearLayout) findViewById(R.id.lLyt_all_checked_operation);
		chkAllChecked=(CheckBox) findViewById(R.id.chk__all_checked__operation_icon);
		lLytAllChecked.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The new state is the opposite of the current box state. For example, if the box
				// is unchecked, every row is checked and the box becomes checked.
				boolean isCheckedAll = chkAllChecked.isChecked();
				if (!isCheckedAll) {
					allCheckedDelete(true);
				}else {
					allCheckedDelete(false);
				}
				chkAllChecked.setChecked(!isCheckedAll);
				
			}
		});
        
        // Starts outside edit mode, which hides the delete button and the select-all controls.
        switchEditMode(false);
        
	}
	/**
	 * 全选
	 * @param isChecked
	 */
	public void allCheckedDelete(boolean isChecked){
		
		// Marks every row at index i as checked or unchecked in both the ListView and the
		// adapter's selection. With false, each entry is removed from the selection.
		if (downloadEntries!=null&&downloadEntries.size()>0) {
			for (int i = 0; i < downloadEntries.size(); i++) {
				listDownloadingVideo.setItemChecked(i, isChecked);//单行选择
				listDownloadingVideoAdapter.setCheckedItems(downloadEntries.get(i),isChecked);
			}
		}
		
	}
	/**
	 * 过滤下载完成的视频
	 */
	public void filterCompletedEntry(){
		 
		// The Iterator removes completed entries in place, which avoids a
		// ConcurrentModificationException. Because the adapter shares this list, the rows
		// disappear on the next refresh.
		if (downloadEntries!=null&&downloadEntries.size()>0) {
			Iterator<DownloadEntry> iterator=downloadEntries.iterator();
			while (iterator.hasNext()) {
				DownloadEntry entry=iterator.next();
				if (entry.getStatus()==DownloadEntry.DownloadStatus.completed.ordinal()) {
					iterator.remove();
				}
			}
		}
		
	}

	/***
	 * 条目点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// In edit mode a click only toggles the row's checkbox and its membership in the
		// selection. The position indexes downloadEntries directly.
		if (listDownloadingVideoAdapter.isInEditMode()) {//编辑模式
			CheckBox checkBox=(CheckBox) view.findViewById(R.id.chkBox_download_delete);
			boolean isChecked = checkBox.isChecked();
			listDownloadingVideoAdapter.setCheckedItems(downloadEntries.get(position), !isChecked);
			checkBox.setChecked(!isChecked);
		}else {//非编辑模式
			DownloadEntry download = ((DownloadEntry) listDownloadingVideoAdapter.getItem(position));
			// When the network type reads "unknown", a toast is shown and the entry is left
			// untouched.
			if (NetworkUtil.getNetWorkType(getApplicationContext()).equals("unknown")) {
				ToastManager.show(IDownLoadsingAty.this, "网络异常，请检查网络");
				return;
			}
			// Idle and error entries are added again, downloading or waiting entries are paused,
			// and paused entries are resumed. Completed and cancelled entries get no action.
			if (download.getStatus() == DownloadEntry.DownloadStatus.idle.ordinal()) {
				mDownloadManager.add(download);
			} else if (download.getStatus() == DownloadEntry.DownloadStatus.downloading.ordinal()|| download.getStatus() == DownloadEntry.DownloadStatus.waiting.ordinal()) {
				mDownloadManager.pause(download);
			} else if (download.getStatus() == DownloadEntry.DownloadStatus.paused.ordinal()) {
				mDownloadManager.resume(download);
			} else if (download.getStatus() == DownloadEntry.DownloadStatus.error.ordinal()) {
				mDownloadManager.add(download);
			}
		}
		
	}
	/**
	 * 编辑操作视图切换
	 */
	private void switchEditMode(boolean flag) {
		// true shows the delete button and the select-all controls and sets the title to Cancel.
		// false hides them, unchecks select-all and clears the selection through the adapter.
		if (flag) {
			listDownloadingVideoAdapter.setIsInEditMode(true);
			txtEdit.setText("取消");
			imgBtnDelete.setVisibility(View.VISIBLE);
			lLytAllChecked.setVisibility(View.VISIBLE);
			chkAllChecked.setVisibility(View.VISIBLE);
		}else {
			listDownloadingVideoAdapter.setIsInEditMode(false);
			chkAllChecked.setChecked(false);
			txtEdit.setText("编辑");
			imgBtnDelete.setVisibility(View.GONE);
			lLytAllChecked.setVisibility(View.GONE);
			chkAllChecked.setVisibility(View.GONE);
		}
		
	}
	
	/***
	 * 
	 * 正在下载ListView的适配器
	 */
	class ListDownloadingVideoAdapter extends BaseAdapter {
		/**
		 * Set in onCreate to the same list as downloadEntries, so getView and getCount read the
		 * same data.
		 */
		private List<DownloadEntry> listItems;
		private boolean isInEditMode;
		/**选中的项*/
		private List<DownloadEntry>checkedItems=Collections.synchronizedList(new ArrayList<DownloadEntry>());
		
		/**
		 * Stores the reference only and does not call notifyDataSetChanged.
		 */
		public void setListItems(List<DownloadEntry> listItems) {
			this.listItems = listItems;
		}
		/**
		 * 设置选中的项
		 */
		public void setCheckedItems(DownloadEntry entry,boolean isChecked) {
			
			// The contains check keeps the selection free of duplicates when select-all runs over
			// rows that are already checked.
			if (isChecked) {//选中的添加到选中的容器里面
				if (!checkedItems.contains(entry)) {//没有选中
					checkedItems.add(entry);
				}
			}else {//不选中移除
				checkedItems.remove(entry);
			}
			
		}
		
        //更新Checkedbox状态
		public void setIsInEditMode(boolean isInEditMode) {
			// Turning edit mode off empties the selection. The refresh that follows hides or shows
			// each row's checkbox.
			this.isInEditMode = isInEditMode;
			if (!isInEditMode) {
				checkedItems.clear();
			}
			notifyDataSetChanged();
		}
		
		public boolean isInEditMode() {
			return isInEditMode;
		}
		
		
		
		/**
		 * 获取选中的项，返回选中的DownloadEntry
		 */
		public List<DownloadEntry> getCheckedItems() {
			return checkedItems;
		}
		
		@Override
		public int getCount() {
			// Counts downloadEntries, so rows removed by the watcher or the filter vanish after
			// notifyDataSetChanged.
			return downloadEntries.size();
		}

		@Override
		public Object getItem(int position) {
			return downloadEntries.get(position);
		}

		@Override 
		public long getItemId(int position) {
			// The row position serves as the ID, so IDs are not stable across list changes.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			// A row is inflated only when no recycled view is passed in, and it gets a fixed
			// height of 80 dp converted to pixels.
			if (convertView == null) {
				convertView=LayoutInflater.from(IDownLoadsingAty.this).inflate(R.layout.list_downloading_video_list_item, null);
				// 计算出控件的高与宽
				int width = ViewGroup.LayoutParams.MATCH_PARENT;
				int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,getResources().getDisplayMetrics());
				// 设置ConvertView
				convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
			}
			//下载状态
			DownloadEntry entry=listItems.get(position);
			CheckBox checkBox=(CheckBox) ViewHolder.get(convertView, R.id.chkBox_download_delete);
			if (isInEditMode) {//编辑模式，显示CheckBox
				checkBox.setVisibility(View.VISIBLE);
				// The checked state is set in both directions on every bind, because a recycled
				// row may still show the previous entry's state.
				if (!checkedItems.isEmpty()&&checkedItems.contains(entry)) {//显示选中状态
					checkBox.setChecked(true);
				}else {
					checkBox.setChecked(false);//设置checkbox选中状态
				}
				
			}else {//非编辑模式
				checkBox.setVisibility(View.GONE);
			}
			TextView txtToast=(TextView) ViewHolder.get(convertView, R.id.txt_downloading_toast);
			// The grey colour is reset on every bind, because the error case below turns a reused
			// row red.
			txtToast.setTextColor(Color.parseColor("#c3c3c3"));
			if (entry.getStatus()==DownloadEntry.DownloadStatus.downloading.ordinal()) {//下载中
				// Shows the current speed per second, formatted for display from downloadSpeed.
				txtToast.setText(Formatter.formatFileSize(IDownLoadsingAty.this, entry.downloadSpeed)+"/s");
			}else if (entry.getStatus()==DownloadEntry.DownloadStatus.waiting.ordinal()) {//等待下载中
				txtToast.setText("等待下载");
			}else if (entry.getStatus()==DownloadEntry.DownloadStatus.paused.ordinal()) {//暂停下载
				txtToast.setText("暂停下载");
			}
			if (entry.getStatus()==DownloadEntry.DownloadStatus.error.ordinal()) {//下载错误提示
				txtToast.setText("下载错误,请点击重试");
				txtToast.setTextColor(Color.RED);
			}else if (entry.getStatus()==DownloadEntry.DownloadStatus.completed.ordinal()) {//完成下载
				txtToast.setText("完成下载");
			}
			
			ImageView imgCourseBg=(ImageView) ViewHolder.get(convertView, R.id.img_downloading_course_bg);
			// Every row shares mOptions, so loading, empty and failed covers all show the same
			// placeholder, and images are cached in memory and on disk.
			ImageLoader.getInstance().displayImage(entry.getCoverUrl(), imgCourseBg, mOptions);
			
			TextView txtCourseTitle=(TextView) ViewHolder.get(convertView, R.id.txt_downloading_course_title);
			txtCourseTitle.setText(entry.getName());
			
			ProgressBar proBarCourse=(ProgressBar) ViewHolder.get(convertView, R.id.proBar_downloading_course);
			// The percentage is current/total × 100, cut off to an int. For example, 30 of 120
			// bytes gives 25.
			proBarCourse.setProgress((int) ((float) entry.getCurrentLength() / entry.getTotalLength() * 100.0f));
			TextView txtCourseContent=(TextView) ViewHolder.get(convertView, R.id.txt_downloading_course_content);
			txtCourseContent.setText(entry.getKnowledgeName());
			
		    TextView txtDownloadSize=(TextView) ViewHolder.get(convertView, R.id.txt_downloading_size);
		    // Shows the downloaded and total sizes in short form, separated by a slash.
		    txtDownloadSize.setText(Formatter.formatShortFileSize(getApplicationContext(), entry.getCurrentLength())+"/"
			+Formatter.formatShortFileSize(getApplicationContext(), entry.getTotalLength()));
			
			return convertView;
		}
		
	}
	/**
	 * Registers the watcher, drops completed entries and redraws. This also picks up changes made
	 * while the screen was paused.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Titlebar.updateMiddleContent("正在下载");
		Titlebar.setTitleBarListener(IDownLoadsingAty.this);
		mDownloadManager.addObserver(watcher);
		filterCompletedEntry();
		listDownloadingVideoAdapter.notifyDataSetChanged();
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The watcher is removed here, so any status change made while paused is seen only through
		// the next onResume refresh.
		mDownloadManager.removeObserver(watcher);
        
	}

	@Override
	public void leftMenu() {
		// The left title-bar button closes the screen.
		finish();
	}

	@Override
	public void middle() {
		
	}

	@Override
	public void rightMenu() {
		// The right title-bar button toggles edit mode, and the adapter's flag decides which way.
		if (listDownloadingVideoAdapter.isInEditMode()) {//编辑操作
			switchEditMode(false);//退出编辑模式
		}else {//不编辑操作
			switchEditMode(true);//进入编辑模式
		}
		
	}
}
