/*
 * Stand-in for ShareSDK's WechatHandlerActivity (the share SDK is a hosted service, not served
 * here): the activity WeChat opens. It hands WeChat's request on to the subclass: "get" (WeChat asks
 * the app for a message) or "show" (WeChat asks the app to show a message carrying extInfo), read
 * from the stand-in's own intent extras.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    /** the request WeChat sends: "get" or "show" */
    public static final String EXTRA_COMMAND = "standin.wx_command";
    /** the extInfo of the app-extend message to show */
    public static final String EXTRA_EXT_INFO = "standin.wx_ext_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WXMediaMessage msg = new WXMediaMessage();
        if (intent.hasExtra(EXTRA_EXT_INFO)) {
            WXAppExtendObject ext = new WXAppExtendObject();
            ext.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
            msg.mediaObject = ext;
        }
        if ("get".equals(intent.getStringExtra(EXTRA_COMMAND))) {
            onGetMessageFromWXReq(msg);
        } else if ("show".equals(intent.getStringExtra(EXTRA_COMMAND))) {
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
