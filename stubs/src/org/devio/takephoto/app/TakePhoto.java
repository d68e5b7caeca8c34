// Stand-in for TakePhoto (org.devio.takephoto), which no registry serves: takes a photo with the camera or picks images, and hands them back (compressed when asked).
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.PermissionManager;

public interface TakePhoto {
    /**
     * Picks up to limit images from the gallery.
     */
    void onPickMultiple(int limit);

    /**
     * Takes a photo with the camera into outPutUri.
     */
    void onPickFromCapture(Uri outPutUri);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Told by TakePhotoInvocationHandler whether the permissions a call needs are there.
     */
    void permissionNotify(PermissionManager.TPermissionType type);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
