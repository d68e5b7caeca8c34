/*
 * Extracts the recognized text from a dictation result by taking the first candidate word of each
 * segment and concatenating them in order.
 */
package com.fendevik.myzallsteel.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the text out of an iFlytek dictation result:
 * {"ws":[{"cw":[{"w":"..."}]}, ...]} gives the first candidate word of each segment, joined.
 */
public class JsonParser {

    /**
     * For {"ws":[{"cw":[{"w":"he"}]},{"cw":[{"w":"llo"}]}]} this returns "hello". A missing "ws"
     * returns "", and a segment with no "cw" or an empty one adds nothing.
     */
    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONObject result = new JSONObject(new JSONTokener(json));
            JSONArray words = result.optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    // The first candidate is the best match.
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or a segment that is not an object, stops the loop, and the words
            // gathered so far are returned.
            e.printStackTrace();
        }
        return text.toString();
    }
}
