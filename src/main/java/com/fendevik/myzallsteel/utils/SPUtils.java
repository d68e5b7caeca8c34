/*
 * Typed wrappers over one private SharedPreferences file named by sessionName. Reads return the
 * caller's default when a key is absent. Every write or remove is committed synchronously and
 * reports whether it was persisted.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    /**
     * This field is public and non-final, so reassigning it sends all later reads and writes to a
     * different preferences file.
     */
    public static String sessionName = "com.fendevik.myzallsteel.session";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(sessionName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(sessionName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(sessionName, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Only getString tolerates a null context, and in that case it returns an empty string
        // rather than defaultValue; every other method needs a non-null context.
        if (null == context) {
            return "";
        }
        // Goes through the application context, so the same file is read whichever Activity or
        // Service is passed in.
        return context.getApplicationContext().getSharedPreferences(sessionName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(sessionName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit() writes on the calling thread and returns true only once the change is stored;
        // every put and remove below follows the same pattern.
        return editor.commit();
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(sessionName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(sessionName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(sessionName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean remove(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(sessionName, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        return editor.commit();
    }
}
