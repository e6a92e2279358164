/*
 * Wraps one SharedPreferences file in a single lazily created instance. init must run before any
 * put or get, because sp is null until then. Writes use apply, so they are saved asynchronously.
 */
package seldara.bases.update.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 版本更新使用的 SharedPreferences：单例，init 指定文件名后读写。
 */
public class CALSharedPreferences {

    private static CALSharedPreferences instance;
    private SharedPreferences sp;

    public static synchronized CALSharedPreferences getInstance() {
        if (instance == null) {
            instance = new CALSharedPreferences();
        }
        return instance;
    }

    private CALSharedPreferences() {
    }

    public void init(Context context, String name) {
        // The application context keeps the singleton from holding an activity; calling init again
        // switches the instance to another file.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns null for a key that was never stored.
        return sp.getString(key, null);
    }
}
