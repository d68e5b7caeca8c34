// Stand-in for the SenseTime liveness SDK (com.sensetime.liveness), which no registry serves: no face check can run here, so it finishes at once with RESULT_CANCELED.
package com.sensetime.liveness.motion;

import android.app.Activity;
import android.os.Bundle;

public class MotionLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
