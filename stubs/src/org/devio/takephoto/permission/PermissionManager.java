// Stand-in for TakePhoto (org.devio.takephoto), which no registry serves: checks and requests the camera and storage permissions a TakePhoto call needs.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TConstant;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionManager {
    public enum TPermissionType {
        GRANTED("已授予"), DENIED("未授予"), WAIT("等待授予"), NOT_NEED("无需授予"),
        ONLY_CAMERA_DENIED("没有拍照权限"), ONLY_STORAGE_DENIED("没有读写SD卡权限");

        final String stringValue;

        TPermissionType(String stringValue) {
            this.stringValue = stringValue;
        }

        public String stringValue() {
            return stringValue;
        }
    }

    /**
     * The TakePhoto calls that need storage; the capture calls need the camera as well.
     */
    private static final List<String> METHODS_NEEDING_PERMISSION = Arrays.asList(
            "onPickFromCapture", "onPickMultiple");

    /**
     * GRANTED or NOT_NEED let the call go on. WAIT means the missing permissions have just been
     * requested: the call is dropped and is made again from handlePermissionsResult once the user
     * grants them.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        // Only these two names are matched, and only exactly, so the crop, gallery and document
        // calls give NOT_NEED here and are never held back; TakePhoto's own list checks those as
        // well.
        if (!METHODS_NEEDING_PERMISSION.contains(method.getName())) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        boolean needCamera = method.getName().startsWith("onPickFromCapture");
        List<String> missing = new ArrayList<>();
        if (needCamera && !granted(activity, Manifest.permission.CAMERA)) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (!granted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), TConstant.PERMISSION_REQUEST_TAKE_PHOTO);
        return TPermissionType.WAIT;
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the answer to checkPermission's request; other request codes give WAIT.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != TConstant.PERMISSION_REQUEST_TAKE_PHOTO) {
            return TPermissionType.WAIT;
        }
        boolean cameraGranted = true;
        boolean storageGranted = true;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraGranted = false;
                } else {
                    storageGranted = false;
                }
            }
        }
        if (cameraGranted && storageGranted) {
            return TPermissionType.GRANTED;
        } else if (!cameraGranted && !storageGranted) {
            return TPermissionType.DENIED;
        }
        return cameraGranted ? TPermissionType.ONLY_STORAGE_DENIED : TPermissionType.ONLY_CAMERA_DENIED;
    }

    /**
     * GRANTED makes the held-back call again; a refusal is shown as a toast and reported to
     * takeFail.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String tip = null;
        switch (type) {
            case DENIED:
                tip = "没有授予相机和存储权限";
                break;
            case ONLY_CAMERA_DENIED:
                tip = "没有授予相机权限";
                break;
            case ONLY_STORAGE_DENIED:
                tip = "没有授予存储权限";
                break;
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                        listener.takeFail(TResult.of(TImage.of("", null)), "调用失败");
                    }
                }
                break;
            default:
                break;
        }
        if (tip != null) {
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
            // takeFail gets a result wrapping an empty image here, where TakePhoto passes null as
            // the result.
            listener.takeFail(TResult.of(TImage.of("", null)), tip);
        }
    }
}
