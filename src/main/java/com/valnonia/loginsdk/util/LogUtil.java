/*
 * Writes SDK debug messages to logcat under one tag, only while enabled is true.
 */
package com.valnonia.loginsdk.util;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public class LogUtil {

    public static final String TAG = "ValnoniaLoginSdk";
    /** Switch for the SDK's logging. */
    public static boolean enabled = true;

    public static void log(String msg) {
        if (enabled) {
            // String.valueOf turns a null message into "null", so Log.d never gets a null message.
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
