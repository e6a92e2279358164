/*
 * Classifies the device's active network as a string constant: wifi, one of several mobile access
 * point names, plain mobile, or unknown. The mobile cases are told apart by the exact extra info
 * text the connectivity service reports.
 */
package com.solsato.BaseFramework.libraries.common.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 * 
 */
public class NetworkUtil {

	public static final String TYPE_MOBILE_NET = "net";

	public static final String TYPE_MOBILE_CMWAP = "cmwap";

	public static final String TYPE_MOBILE_UNIWAP = "uniwap";

	public static final String TYPE_MOBILE_3GWAP = "3gwap";

	public static final String TYPE_MOBILE_CTWAP = "ctwap";

	public static final String TYPE_WIFI = "wifi";

	public static final String TYPE_UNKNOWN = "unknown";

	/**
	 * 检测当前网络状态
	 * 
	 * @return 网络类型，无可用网络时返回{@link #TYPE_UNKNOWN}
	 */
	public static String getNetWorkType(Context context) {
		String type = TYPE_UNKNOWN;
		// Any missing service, absent or unavailable network, or unmatched type falls back to
		// TYPE_UNKNOWN.
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null == connMgr) {
			return type;
		}
		NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
		if (null == netInfo || !netInfo.isAvailable()) {
			return type;
		}

		int mobieType = netInfo.getType();

		if (mobieType == ConnectivityManager.TYPE_WIFI) {
			type = TYPE_WIFI;
		} else if (mobieType == ConnectivityManager.TYPE_MOBILE) {

			// For mobile networks the extra info holds the access point name. The matches are
			// exact and case-sensitive, so any other name or null gives TYPE_MOBILE_NET.
			String subExtraInfo = netInfo.getExtraInfo();
			if (null != subExtraInfo && subExtraInfo.equals("cmwap")) {
				type = TYPE_MOBILE_CMWAP;
			} else if (subExtraInfo != null && subExtraInfo.equals("uniwap")) {
				type = TYPE_MOBILE_UNIWAP;
			} else if (subExtraInfo != null && subExtraInfo.equals("3gwap")) {
				type = TYPE_MOBILE_3GWAP;
			} else if (subExtraInfo != null && subExtraInfo.equals("ctwap")) {
				type = TYPE_MOBILE_CTWAP;
			} else {
				type = TYPE_MOBILE_NET;
			}
		} else {
			// Types other than wifi and mobile also map to unknown.
			type = TYPE_UNKNOWN;
		}

		return type;
	}
}
