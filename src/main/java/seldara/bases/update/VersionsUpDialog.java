/*
 * Shows a version prompt listing the change notes with two buttons, and after dismissing itself
 * reports the choice through VersionsUpDialogCallBack. The constructors store the version text and
 * wrap the notes in an adapter; onCreate inflates the layout, applies any button labels set before
 * show(), and slides the panel up. Before reporting the update choice, it compares the server
 * version stored in shared preferences with ApkUpdate.mVersioncoder and deletes the cached package
 * when they differ, so a partial file from another version is not resumed.
 */
package seldara.bases.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

import java.io.File;
import java.util.ArrayList;

import seldara.bases.update.db.CALSharedPreferences;

/**
 * 版本更新弹出框
 */
public class VersionsUpDialog extends AlertDialog  {

		private Context mContext;
		private VersionsUpDialogCallBack callBack;
		private Button moreTimeBtn;   //下次再提醒按钮
		private Button nowUpVersionBtn;   //立即更新按钮
		private TextView nameTxt;     //版本名称
		private ListView listview;  //更新内容列表
		private RelativeLayout view;  //背景布局，用来做动画
		private String leftButtonTxt;
		private String rightButtonTxt;
		private String name;  
		private DialogAdapter adapter;

		/**
		 * Both constructors make the dialog non-cancelable and not closable by outside touches, so
		 * only the two buttons close it.
		 */
		public VersionsUpDialog(Context context, int status, String version,ArrayList<String> list) {
			super(context);

			name=version;
			mContext=context;
			adapter=new DialogAdapter(context,list);
			this.setCancelable(false);
			this.setCanceledOnTouchOutside(false);
		}

		public VersionsUpDialog(Context context, String version,ArrayList<String> list) {
			super(context);
			name=version;
			mContext=context;
			adapter=new DialogAdapter(context,list);
			this.setCancelable(false);
			this.setCanceledOnTouchOutside(false);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.versions_up_dialog_layout);
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			moreTimeBtn = (Button) findViewById(R.id.versions_up_dialog_more);
			nowUpVersionBtn = (Button) findViewById(R.id.versions_up_dialog_now);
			nameTxt=(TextView) findViewById(R.id.versions_up_dialog_titel);
			listview=(ListView) findViewById(R.id.versions_up_dialog_listview);
			// Labels given through the setters take effect only if set before onCreate; null keeps
			// the layout's own text.
			if (rightButtonTxt != null) {
				nowUpVersionBtn.setText(rightButtonTxt);
			}
			if (leftButtonTxt != null) {
				moreTimeBtn.setText(leftButtonTxt);
			}
			nameTxt.setText(name);
			listview.setAdapter(adapter);
			initClickListener();

			// 使用动画 效果
			view = (RelativeLayout) findViewById(R.id.versions_up_dialog_ly);
			// Starts 500 pixels below its place and slides up over 400 ms, and fillAfter keeps the
			// final position.
			TranslateAnimation ta = new TranslateAnimation(0,0, 500, 0);   //进入动画
			ta.setDuration(400);
			ta.setFillAfter(true);
			view.startAnimation(ta);

		}	
		private void initClickListener(){

			moreTimeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The dialog is dismissed before the callback runs, in both buttons.
					VersionsUpDialog.this.dismiss();
					if(callBack != null){
						callBack.onCancelDialog();
					}
				}
			});
			nowUpVersionBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					String serverVersionCodeStr = CALSharedPreferences.getInstance().getString("ApkUpdate_ServerVersion");
					// For example, a stored 12 against a current 13 deletes the file, while equal
					// values keep it for resuming; Integer.parseInt throws if either string is not
					// a number.
					if (!(TextUtils.isEmpty(serverVersionCodeStr)) && Integer.parseInt(serverVersionCodeStr) != Integer.parseInt(ApkUpdate.mVersioncoder)) { //存储的服务器版本与当前版本不一致时，删除旧的安装包
						File file = new File(ApkUpdate.updateFilePath + ApkUpdate.updateFileName);
						if (file.exists()) {
							//如果存在，删除文件
							file.delete();
						}
					}
					VersionsUpDialog.this.dismiss();
					if(callBack != null){
						callBack.onUpVersion();
					}
					
				}
			});

		}
		
		public VersionsUpDialogCallBack getCallBack() {
			return callBack;
		}

		/**
		 * Null is allowed, and the buttons then only dismiss.
		 */
		public void setCallBack(VersionsUpDialogCallBack notLoginWithoutPassCallBack) {
			this.callBack = notLoginWithoutPassCallBack;
		}

		public interface VersionsUpDialogCallBack {
			 void onCancelDialog();
			 void onUpVersion();
		}
		
		public String getLeftButtonTxt() {
			return leftButtonTxt;
		}

		public void setLeftButtonTxt(String buttonStr) {
			this.leftButtonTxt = buttonStr;
		}
		
		public String getRightButtonTxt() {
			return rightButtonTxt;
		}

		public void setRightButtonTxt(String buttonStr) {
			this.rightButtonTxt = buttonStr;
		}

		/**
		 * Each row is inflated fresh from version_up_dialog_item and shows the list entry at its
		 * position.
		 */
		private class DialogAdapter extends ArrayAdapter<String>{
			private ArrayList<String> list;
			public DialogAdapter(Context context,ArrayList<String> list) {
				super(context,R.layout.versions_up_dialog_layout, list);
				this.list=list;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View content=android.view.View.inflate(getContext(), 
						R.layout.version_up_dialog_item, null);
				TextView item=(TextView) content.findViewById(R.id.version_up_dialog_content_txt);
				item.setText(list.get(position));
				return content;
			}
		}
	
}
