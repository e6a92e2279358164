/*
 * Stand-in for the WeChat SDK's WXAppExtendObject: app-defined data carried by a message.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
