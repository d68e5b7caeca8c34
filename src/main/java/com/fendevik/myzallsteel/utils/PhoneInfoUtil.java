/*
 * Reads screen size, display density and version name. The dp helpers are static, while screen
 * size and version name are instance methods reached through the single eagerly created instance
 * from getInstance.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Device facts: screen size, dp to px, the app's version name.
 */
public class PhoneInfoUtil {

    private static final PhoneInfoUtil INSTANCE = new PhoneInfoUtil();

    public static PhoneInfoUtil getInstance() {
        return INSTANCE;
    }

    /** dp to px with the system display density, rounded. */
    public static int dp2px(float dp) {
        // Resources.getSystem ignores app-level configuration, so this can differ from the Context
        // overload; e.g. 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dp to px with the context's display density, rounded. */
    public static int dp2px(Context context, float dp) {
        // e.g. 10 dp at density 1.5 gives 15 px; Math.round rounds halves up.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same result as dp2px(float).
     */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /** Screen width in px. */
    public int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Screen height in px. */
    public int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The app's versionName, or "" if it cannot be read. */
    public String getVersionName(Context context) {
        try {
            // versionName is null when the manifest sets none, so "" is returned instead.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
