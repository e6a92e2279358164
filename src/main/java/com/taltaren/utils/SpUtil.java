/*
 * Static wrapper around one private SharedPreferences file, with typed getters and a put that
 * picks the editor method from the value's runtime type. Each call fetches the preferences from
 * the application Context captured when the class loads. Writes use commit, which finishes
 * synchronously and reports success.
 */
package com.taltaren.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import seldara.bases.MainApplication;

public class SpUtil {
    /**
     * Key names shared by callers; each must be read with the getter that matches the type it was
     * stored with, since SharedPreferences throws ClassCastException on a type mismatch.
     */
    public static final String SEND_DATE = "SEND_DATE";
    public static final String IS_LOCAL = "IS_LOCAL";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String IS_OPEN_AUTO_PLAY = "IS_OPEN_AUTO_PLAY";
    public static final String IS_OPEN_POSITION_PLAY = "IS_OPEN_POSITION_PLAY";
    public static final String IS_OPEN_WIFI_PLAY = "IS_OPEN_WIFI_PLAY";
    public static final String IS_OPEN_WIFI_DOWN = "IS_OPEN_WIFI_DOWN";
    public static final String SPEED_FLOAT = "SPEED_FLOAT";
    public static final String PL_WEB_URL = "PL_WEB_URL";
    public static final String CLAZZ_INIT = "CLAZZ_INIT";
    /**
     * Read once at class initialization, so MainApplication must have its instance ready before
     * SpUtil is first touched.
     */
    private static Context context = MainApplication.getsInstance();
    private static String sp_name = "sp_name_zfl";
    private static int sp_mode = Context.MODE_PRIVATE;

    public static boolean put(String key, Object data) {
        SharedPreferences sp = context.getSharedPreferences(sp_name, sp_mode);
        SharedPreferences.Editor editor = sp.edit();
        if (data instanceof String) {
            // An empty string writes nothing and leaves any earlier value in place, though commit
            // still runs and reports its result.
            if (!TextUtils.isEmpty((String) data)) {
                editor.putString(key, (String) data);
            }
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            // Any other type is cast to Float, so a Double throws ClassCastException and null
            // throws NullPointerException on unboxing.
            editor.putFloat(key, (Float) data);
        }
        boolean result = editor.commit();
        return result;
    }

    public static String getString(String key, String defZen) {
        SharedPreferences sp = context.getSharedPreferences(sp_name, sp_mode);
        String result = sp.getString(key, defZen);
        return result;
    }

    public static Boolean getBoolean(String key, Boolean defZen) {
        SharedPreferences sp = context.getSharedPreferences(sp_name, sp_mode);
        Boolean result = sp.getBoolean(key, defZen);
        return result;
    }

    public static int getInt(String key, int defZen) {
        SharedPreferences sp = context.getSharedPreferences(sp_name, sp_mode);
        int result = sp.getInt(key, defZen);
        return result;
    }

    public static long getLong(String key, long defZen) {
        SharedPreferences sp = context.getSharedPreferences(sp_name, sp_mode);
        long result = sp.getLong(key, defZen);
        return result;
    }

    public static float getFloat(String key, Float defZen) {
        SharedPreferences sp = context.getSharedPreferences(sp_name, sp_mode);
        // The Float default is unboxed, so passing null throws NullPointerException.
        float result = sp.getFloat(key, defZen);
        return result;
    }

    public static void remove(String key) {
        SharedPreferences sp = context.getSharedPreferences(sp_name, sp_mode);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
}
