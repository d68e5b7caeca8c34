/*
 * Static helpers around the package manager: checking whether any activity can view a URI, and
 * fetching an app's launcher intent, optionally flagged to start in a new task. The private
 * constructor throws, so the class is never instantiated.
 */
package com.valnonia.loginsdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * <pre>
 *     desc   : 启动相关
 * </pre>
 */
public class IntentUtils {

    private IntentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean checkIntent(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Flags 0 applies no extra match filtering, so any activity that resolves the intent makes
        // the result true.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().
                queryIntentActivities(intent, 0);
        if (resolveInfoList.size() > 0)
            return true;
        else
            return false;
    }

    public static Intent getLaunchAppIntent(Context context, final String pkgName) {
        return getLaunchAppIntent(context, pkgName, false);
    }

    public static Intent getLaunchAppIntent(Context context, final String pkgName,
                                            final boolean isNewTask) {
        Intent launchIntent;
        try {
            // Exceptions from the lookup are caught and returned as null, the same result as an
            // app with no launch activity.
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (launchIntent == null) return null;
        return getIntent(launchIntent, isNewTask);
    }

    private static Intent getIntent(Intent intent, boolean isNewTask) {
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }

}
