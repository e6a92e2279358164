/*
 * Each getInstance call wraps a new SharedPrefUtil around the named preferences file. The put
 * methods return this, so calls can be chained.
 */
package com.solsato.BaseFramework.libraries.common.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个 SharedPreferences 文件的读写。put 立即生效（apply），commit 同步写盘。
 */
public final class SharedPrefUtil {
	private final SharedPreferences sp;

	private SharedPrefUtil(SharedPreferences sp) {
		this.sp = sp;
	}

	public static SharedPrefUtil getInstance(Context context, String name, int mode) {
		return new SharedPrefUtil(context.getSharedPreferences(name, mode));
	}

	public SharedPrefUtil putBool(String key, boolean value) {
		// apply updates the in-memory values at once and writes them to disk in the background.
		sp.edit().putBoolean(key, value).apply();
		return this;
	}

	public boolean getBool(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public SharedPrefUtil putString(String key, String value) {
		sp.edit().putString(key, value).apply();
		return this;
	}

	public boolean commit() {
		// Commits a new, empty editor. Earlier puts were already applied, so this only waits for a
		// synchronous write and reports whether it succeeded.
		return sp.edit().commit();
	}
}
