/*
 * Reads and writes typed values in the app's private SharedPreferences file, which is named after
 * the package and reached through AppContext. Each put opens a fresh editor and ends with apply,
 * which updates memory at once and writes to disk in the background. Each getter goes through
 * read, which takes the key's object from getAll and casts it only when it is an instance of the
 * requested class.
 */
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
        return read(key, String.class, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        // read works on boxed values: the int default is boxed on the way in, and the Integer
        // result is unboxed on return.
        return read(key, Integer.class, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return read(key, Long.class, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return read(key, Boolean.class, defaultValue);
    }

    /** A value saved with saveFloat. */
    public static double getDouble(String key, double defaultValue) {
        // A float is what gets stored, so the lookup asks for Float, and an Integer or Long under
        // the key fails the instance check. A null default lets a missing value be told apart
        // before the float is widened to double.
        Float value = read(key, Float.class, null);
        return value == null ? defaultValue : value;
    }

    public static <T> T read(String key, Class<T> type, T defaultValue) {
        Object value = prefs().getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
