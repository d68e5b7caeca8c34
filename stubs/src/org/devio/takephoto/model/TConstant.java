// Stand-in for TakePhoto (org.devio.takephoto), which no registry serves: request codes and the file provider authority.
package org.devio.takephoto.model;

import android.content.Context;

public class TConstant {
    public static final int RC_PICK_PICTURE_FROM_CAPTURE = 1007;
    public static final int RC_PICK_MULTIPLE = 1008;
    public static final int PERMISSION_REQUEST_TAKE_PHOTO = 2000;

    /**
     * The authority of the app's FileProvider that shares the capture file with the camera.
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
