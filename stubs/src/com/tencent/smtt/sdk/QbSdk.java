// Stand-in for Tencent X5 / TBS (com.tencent.smtt), which no registry serves: there is no X5 core here, so pages use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();

    private QbSdk() {
    }

    public static void initTbsSettings(Map<String, Object> map) {
        if (map != null) {
            // The settings are only stored and nothing here reads them, whereas the X5 SDK applies
            // them when it loads its core.
            settings.putAll(map);
        }
    }

    /**
     * Reports on the main thread that the core is ready and that the X5 view was not loaded
     * (false: the system WebView is used).
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
