// Stand-in for TakePhoto (org.devio.takephoto), which no registry serves: the activity TakePhoto works for.
package org.devio.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    private final Activity activity;

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
