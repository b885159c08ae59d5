package wd.sqe.util;

import android.content.Context;
import android.content.SharedPreferences;

import wd.sqe.app.AppContext;

/**
 * The app's preferences. A getter answers its default when the key holds no value of its type.
 */
public class PrefsStore {

    public static SharedPreferences prefs() {
        Context context = AppContext.get();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void saveInt(String key, int value) {
        putInt(key, value);
    }

    public static void saveFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static int getInt(String key, int defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static double getDouble(String key, double defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }
}
