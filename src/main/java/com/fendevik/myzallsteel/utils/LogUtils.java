/*
 * Writes debug messages to Logcat under TAG, splitting long ones into pieces; logJson
 * pretty-prints JSON before handing it to log.
 */
package com.fendevik.myzallsteel.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debug logging under one tag. Logcat cuts an entry at about 4000 characters, so longer messages
 * are written in pieces.
 */
public class LogUtils {

    public static final String TAG = "myzallsteel";
    /** Switch for all logging. */
    public static boolean enabled = true;

    /**
     * Each piece is at most this many chars; e.g. a 7000-char message goes out as 3000, 3000 and
     * 1000.
     */
    private static final int MAX_LENGTH = 3000;

    public static void log(String msg) {
        if (!enabled) {
            return;
        }
        // String.valueOf turns null into "null", so a null message is still logged.
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.d(TAG, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
        // The loop runs zero times for an empty string, so this logs it once.
        if (text.isEmpty()) {
            Log.d(TAG, text);
        }
    }

    /**
     * Logs JSON indented; text that is not a JSON object or array is logged as it is.
     */
    public static void logJson(String json) {
        if (!enabled) {
            return;
        }
        String text = json;
        try {
            // A null json stays null, and log prints it as "null".
            if (json != null) {
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    // toString(2) indents each nested level by two spaces; text that fails to
                    // parse falls back to the original below.
                    text = new JSONObject(trimmed).toString(2);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(2);
                }
            }
        } catch (JSONException e) {
            text = json;
        }
        log(text);
    }
}
