/*
 * Static wrappers over Android system services: telephony for the line number and device ID, Wi-Fi
 * for the MAC, the input method manager to hide or show the soft keyboard, and the package manager
 * for version data. The methods share no state, so they can be called in any order, and each looks
 * up its service from the Context or Activity it is given.
 */
package com.solsato.BaseFramework.libraries.common.util.system;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统工具类
 *
 */
public class SystemUtil {

	/**
	 * 获取手机自身号码
	 * 
	 * @param context
	 * @return 手机号
	 */
	public static String getPhone(Context context) {
		// Stays empty only if the lookup throws; otherwise whatever getLine1Number returns is
		// passed back as is, and that can be null.
		String result = "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getLine1Number();
		} catch(Exception e){}
		return result;
	}

	/**
	 * 获取手机IMEI号码
	 * 
	 * @param context
	 * @return IMEI号
	 */
	public static String getIMEI(Context context) {
		TelephonyManager tm=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The literal string "null" comes back only when getDeviceId throws; a null device ID
		// instead falls through to the secure settings ID.
		String device="null";
		try{
			device = tm.getDeviceId();
			if (device == null) {
				device = Settings.Secure
						.getString(context.getContentResolver(), "android_id");
			} 
		}catch(Exception e){}
		return device;
	}
	
	
	/**
	 * 获取MAC地址
	 * @param context
	 * @return
	 */
	public static String getMac(Context context){
		WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wi = wifi.getConnectionInfo();
		if (wi != null){
			String macAddress= wi.getMacAddress();
			// Never returns null: missing connection info or a missing MAC both give an empty
			// string.
			return macAddress!=null?macAddress:"";
		}
		else{
			return "";
		}
	}
 
	/**
	 * 隐藏软键盘
	 * 
	 * @param activity
	 */
	public static void hideSoftInputPad(Activity activity){
		InputMethodManager imm = ((InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
		if (imm.isActive()){
			View v =activity.getCurrentFocus();
			if (v !=null){
				// The keyboard is hidden through the focused view's window token, so nothing
				// happens when no view has focus or the view has no token.
				IBinder binder =v.getWindowToken();
				if (binder !=null){
					 imm.hideSoftInputFromWindow(binder,0);
				}
			}
		}
	}
	
	/**
	 * 显示软键盘
	 * @param activity
	 */
	public static void showSoftInputPad(Activity activity){
		InputMethodManager imm = ((InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
		if (!imm.isActive()){
			View v =activity.getCurrentFocus();
			if (v !=null){
				imm.showSoftInput(v, 0);
			}
		}
	}
	
	/**
	 * 获取程序版本信息
	 * 
	 * @return	String数组，数组元素 0、打包版本号 1、展示给用户看的版本号
	 */
	public static String[] getVers(Context context,String packageName){
		try {
			// Flags 0 asks for no extra package data. Any failure, such as a package that is not
			// installed, ends in null; otherwise the result is {versionCode as decimal text,
			// versionName}.
			PackageInfo pkInfo=context.getPackageManager().getPackageInfo(packageName, 0);
			return new String[]{String.valueOf(pkInfo.versionCode),pkInfo.versionName};
		} catch (Exception e) {}
		return null;
	}
	
}
