/*
 * Thin static facade over SPUtils for typed key-value storage. Each getter supplies a fixed
 * default: 0, 0L or "". Only getBoolean lets the caller choose the default.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;

/**
 * 获取sharedPreference
 */

public class KvUtils {

    public static void putInt(Context context, String key, int value) {
        SPUtils.putInt(context, key, value);
    }

    public static int getInt(Context context, String key) {
        // A missing key and a stored 0 both read as 0, so callers cannot tell them apart.
        return SPUtils.getInt(context, key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        SPUtils.putLong(context, key, value);
    }

    public static long getLong(Context context, String key) {
        return SPUtils.getLong(context, key, 0L);
    }

    public static void putBoolean(Context context, String key, boolean bo) {
        SPUtils.putBoolean(context, key, bo);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return SPUtils.getBoolean(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        SPUtils.putString(context, key, value);
    }

    public static void remove(Context context, String key) {
        SPUtils.remove(context, key);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", the same as a value cleared with LoginHelper.clearKeyValue.
        return SPUtils.getString(context, key, "");
    }


    /**
     * 获取token
     *
     * @param context
     * @return
     */
    public static String getUserToken(Context context) {

        // Reads the key that LoginHelper.saveLoginData writes and logout blanks. The result is ""
        // when logged out.
        return getString(context, "com.fendevik.myzallsteel.userToken");
    }
    public static String getUserPushToken(Context context) {

        return getString(context, "com.fendevik.myzallsteel.userPushToken");
    }

}
