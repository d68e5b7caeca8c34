/*
 * Classifies the running system so status-bar code can pick a way to darken status-bar text.
 * getRomType checks the two vendor ROMs first and only then the API level, so a vendor ROM on
 * Android 6.0+ is still reported as its own type.
 */
package com.fendevik.myzallsteel.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells the ROM apart for the status-bar helpers: MIUI and Flyme have their own dark-text flags.
 */
public class RomUtils {

    public static final int OTHER = 0;
    public static final int MIUI = 1;
    public static final int FLYME = 2;
    /** Any other ROM on Android 6.0+, which has SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. */
    public static final int ANDROID_M = 3;

    /** One of MIUI, FLYME, ANDROID_M or OTHER. */
    public static int getRomType() {
        if (isMiui()) {
            return MIUI;
        }
        if (isFlyme()) {
            return FLYME;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ANDROID_M;
        }
        return OTHER;
    }

    public static boolean isMiui() {
        // An empty value, or any failure to read the property, counts as not this ROM.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        // The match ignores case.
        return display != null && display.toLowerCase().contains("flyme");
    }

    /** A system property through android.os.SystemProperties, or "" when it cannot be read. */
    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden class, so it is reached by reflection; any failure,
            // such as a missing class or method, yields "".
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The second argument is the default returned when the property is unset.
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
