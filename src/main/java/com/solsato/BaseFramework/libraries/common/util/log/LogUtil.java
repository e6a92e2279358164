package com.solsato.BaseFramework.libraries.common.util.log;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * 本类用于对android.util.Log的封装。客户端代码使用本类代替android.util.Log类，统一打印日志，并且能够统一控制开启或关闭。
 * 日志等级：VERBOSE，DEBUG，INFO，WARN，ERROR
 */
public class LogUtil {
	/**
	 * Process-wide switch. This class never turns it back on, and t() ignores it.
	 */
	private static boolean print = true;// 用来控制日志的开关

	/**
	 * 停用android.util.Log的e、d和v等方法。统一调用LogUtil的e、d和v等方法
	 */
	public static void disablePrintLog() {
		print = false;
	}

	/**
	 * 输出Verbose级别的日志
	 * 
	 * @param tag
	 * @param info
	 */
	public static void v(String tag, String info) {
		if (print)
			android.util.Log.v(tag, info);
	}

	/**
	 * 输出Verbose级别的日志
	 * 
	 * @param tag
	 * @param info
	 * @param throwable
	 */
	public static void v(String tag, String info, Throwable throwable) {
		if (print)
			android.util.Log.v(tag, info, throwable);
	}

	/**
	 * 输出Debug级别的日志
	 * 
	 * @param tag
	 * @param info
	 */
	public static void d(String tag, String info) {
		if (print)
			android.util.Log.d(tag, info);
	}

	/**
	 * 输出Debug级别的日志
	 * 
	 * @param tag
	 * @param info
	 * @param throwable
	 */
	public static void d(String tag, String info, Throwable throwable) {
		if (print)
			android.util.Log.d(tag, info, throwable);
	}

	/**
	 * 输出Info级别的日志
	 * 
	 * @param tag
	 * @param info
	 */
	public static void i(String tag, String info) {
		if (print)
			android.util.Log.i(tag, info);
	}

	/**
	 * 输出Info级别的日志
	 * 
	 * @param tag
	 * @param info
	 * @param throwable
	 */
	public static void i(String tag, String info, Throwable throwable) {
		if (print)
			android.util.Log.i(tag, info, throwable);
	}

	/**
	 * 输出Warn级别的日志
	 * 
	 * @param tag
	 * @param info
	 */
	public static void w(String tag, String info) {
		if (print)
			android.util.Log.w(tag, info);
	}

	/**
	 * 输出Warn级别的日志
	 * 
	 * @param tag
	 * @param info
	 * @param throwable
	 */
	public static void w(String tag, String info, Throwable throwable) {
		if (print)
			android.util.Log.w(tag, info, throwable);
	}

	/**
	 * 输出Error级别的日志
	 * 
	 * @param tag
	 * @param info
	 */
	public static void e(String tag, String info) {
		// Only this overload prefixes the tag with ">>>>". The others pass the tag unchanged.
		if (print)
			android.util.Log.e(">>>>" + tag, info);
	}

	/**
	 * 输出Error级别的日志
	 * 
	 * @param tag
	 * @param info
	 * @param throwable
	 */
	public static void e(String tag, String info, Throwable throwable) {
		if (print)
			android.util.Log.e(tag, info, throwable);
	}

	/**
	 * 显示Toast，不受日志开关控制
	 * 
	 * @param longToast true时显示长Toast，否则显示短Toast
	 */
	public static void t(Context context, String content, boolean longToast) {
		Toast.makeText(context, content, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * 解决日志不能输出超过4*1024字节的内容的问题
	 * 
	 * @param tag
	 * @param info
	 */
	public static void e_multilines(String tag, String info) {
		// Splits by char count, staying under the 4*1024 limit. For example, 9000 chars are logged
		// as 4000, 4000 and 1000.
		final int maxLength = 4000;
		int i = 0;
		if (print) {
			// info must be non-null while printing is on.
			if (info.length() > maxLength) {
				while (i < info.length()) {
					if ((i + maxLength) >= info.length()) {
						android.util.Log.e(tag, info.substring(i, info.length()));
					} else {
						android.util.Log.e(tag, info.substring(i, (i + maxLength)));
					}
					i += maxLength;
				}
			} else {
				android.util.Log.e(tag, info);
			}
		}
	}

}
