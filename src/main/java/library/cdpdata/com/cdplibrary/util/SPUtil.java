package library.cdpdata.com.cdplibrary.util;

import android.content.SharedPreferences;

/**
 * The Class SPUtil.
 *
 * sharedpreferences util
 *
 */
public class SPUtil {

    /** The preferences. */
    public static SharedPreferences preferences;

    /**
     * 获取 key vlue 对应的preferences数据
     *
     * @param key the key
     * @param defValue the def value
     * @return the value
     */
    public static Object getValue(String key, Object defValue) {
        // The type of defValue picks the getter. A null or unsupported default returns null
        // without reading anything.
        if(defValue instanceof String){
            // setPreferences must run first, because preferences starts as null. If the stored
            // value has a different type, the getter throws ClassCastException.
            return preferences.getString(key, (String)defValue);
        }else if(defValue instanceof Integer){
            return preferences.getInt(key, (Integer)defValue);
        }else if(defValue instanceof Boolean){
            return preferences.getBoolean(key, (Boolean)defValue);
        }else if(defValue instanceof Float){
            return preferences.getFloat(key, (Float)defValue);
        }else if(defValue instanceof Long){
            return preferences.getLong(key, (Long)defValue);
        }
        return null;
    }

    /**
     * Sets the preferences.
     *
     * @param preferences the new preferences
     */
    public static void setPreferences(SharedPreferences preferences) {
        SPUtil.preferences = preferences;
    }
}
