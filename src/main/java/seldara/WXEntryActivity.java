/*
 * Handles requests from WeChat through ShareSDK's WechatHandlerActivity. A get-message request
 * starts this app, and a show-message request shows the extInfo string of an app-extend message as
 * a toast.
 */
package seldara;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import seldara.bases.utils.ToastManager;

public class WXEntryActivity extends WechatHandlerActivity {

	// 微信请求获取消息时启动本应用
	@java.lang.Override
	public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {

		// The intent is looked up by this app's own package name, so it opens the app's launcher
		// entry.
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
	}

	// 微信请求展示消息时提示其中的扩展信息
	@java.lang.Override
	public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {

		// Messages that are null, have no media or carry any other media type are ignored without
		// feedback.
		if (wxMediaMessage != null && wxMediaMessage.mediaObject != null
			&& (wxMediaMessage.mediaObject instanceof WXAppExtendObject)) {
			final String extInfo = ((WXAppExtendObject) wxMediaMessage.mediaObject).extInfo;
			ToastManager.show(WXEntryActivity.this, extInfo);
		}
	}

	@java.lang.Override
	public void onResume() {
		super.onResume();
	}

	@java.lang.Override
	public void onPause() {
		super.onPause();
	}
}
