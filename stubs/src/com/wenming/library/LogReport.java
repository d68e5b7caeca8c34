// Stand-in for LogReport (com.wenming.library), which no registry serves: crash logs are not uploaded, so its calls do nothing.
package com.wenming.library;

import android.content.Context;

public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    private LogReport() {
    }

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void upload(Context context) {
    }
}
