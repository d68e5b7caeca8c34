// Stand-in for OkGo (com.lzy.okgo), which no registry serves: its helper that hands callbacks to
// the main thread.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    /** Runs at once when already on the main thread, else posts to the main looper. */
    public static void runOnUiThread(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            // OkGo itself always posts, even from the main thread.
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}
