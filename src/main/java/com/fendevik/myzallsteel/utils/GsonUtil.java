/*
 * Converts objects to and from JSON through one shared Gson instance.
 */
package com.fendevik.myzallsteel.utils;

import com.google.gson.Gson;

public class GsonUtil {

    /**
     * The field is public and not final, so callers can replace it. This is why both methods check
     * it for null.
     */
    public static Gson gson = new Gson();

    /**
     * 转成json
     *
     * @param object
     * @return String
     */
    public static <T> String toJson(T object) {
        String gsonString = null;
        if (gson != null) {
            try {
                // Serialization errors are logged and swallowed, and null is returned.
                gsonString = gson.toJson(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gsonString;
    }

    /**
     * 转成bean
     *
     * @param gsonString
     * @param cls
     * @return T
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // Nothing is caught here, so malformed JSON throws to the caller. Gson returns null
            // when the input string is null or empty.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }
}
