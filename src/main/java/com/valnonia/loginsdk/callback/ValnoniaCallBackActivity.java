/*
 * Base activity that sends both the launching intent and any later intent delivered to a running
 * instance into one overridable handleIntent hook, so subclasses read callback data in one place.
 */
package com.valnonia.loginsdk.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class ValnoniaCallBackActivity extends Activity {
    private static final String TAG = "ValnoniaCallBackActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new data and not the
        // launching one.
        setIntent(intent);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
    }
}
