/*
 * Adds photo capture and album picking to BaseActivity through the TakePhoto library.
 * showSelectPopup remembers the requesting view and offers camera or album; the choice applies
 * compression settings and then calls onOpenCamera or onOpenAlbum in the subclass. The library
 * reports through takeSuccess, takeFail or takeCancel, which post to a main-looper handler that
 * calls the subclass hooks with the remembered view. Permission checks go through invoke, which
 * stores invokeParam while permission is pending; onRequestPermissionsResult then reads it back.
 */
package com.fendevik.myzallsteel.view.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.ui.popwindow.SelectPopUtil;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public abstract class TakePhotoBaseActivity extends BaseActivity
        implements TakePhoto.TakeResultListener, InvokeListener {

    public TakePhoto takePhoto;
    public InvokeParam invokeParam;
    /**
     * Holds one view at a time; opening the popup again replaces it before an earlier result
     * arrives.
     */
    public View targetView;
    public Handler handler = new Handler(Looper.getMainLooper()) ;

    public abstract void onOpenCamera(View targetView);

    public abstract void onOpenAlbum(View targetView);

    public abstract void onTakeSuccess(View targetView, ArrayList<TImage> images);

    public void onTakeFailed(View targetView, TResult result, String msg) {

    }

    public void onTakeCancelled(View targetView) {
    }

    public void showSelectPopup(View targetView) {
        this.targetView = targetView;
        SelectPopUtil selectPopUtil = new SelectPopUtil(this);
        selectPopUtil.show("拍照", "我的相册");
        selectPopUtil.setListener(tag -> handleSelection(tag));
    }

    private void handleSelection(String tag) {
        // Configuration runs for every tag, even one matching neither branch.
        this.configTakePhoto();

        if (tag.equals("0")) {
            onOpenCamera(targetView);
        } else if (tag.equals("1")) {
            onOpenAlbum(targetView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result before the superclass handling runs.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creating the instance before super.onCreate means it already exists while BaseActivity
        // runs initView and loadData, and configTakePhoto can use the field directly.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending posts keeps result hooks from running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam that invoke() kept when it returned WAIT.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public Uri createImageUri(){
        String fileName = Tools.formatCurrentDate("yyyyMMdd_hhmmss");
        File outputImage;
        Uri imageUri;
        // A failed mkdirs is only logged; the Uri is still returned. The image file itself is not
        // created here.
        File path = new File(Environment.getExternalStorageDirectory() + "/myImage/");
        File file = path;
        if (!file.exists()) {
            if (file.mkdirs()) {
                LogUtils.log("create dir success.");
            } else {
                LogUtils.log("create dir fail.");
            }
        }
        outputImage = new File(file, fileName + ".jpg");
        imageUri = Uri.fromFile(outputImage);
        return imageUri;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Binds a TakePhotoImpl through TakePhotoInvocationHandler and casts the result to
            // TakePhoto. The handler is built with this activity, whose invoke below performs the
            // permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    public void configTakePhoto() {
        //--------------------图片压缩----------------------------
        CompressConfig config = CompressConfig
                .ofLuban(new LubanOptions.Builder().setMaxSize(1024000).create());
        // Reapplied on each popup choice, so the settings hold for every capture.
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void notifyTakeSuccess(TResult result) {
        onTakeSuccess(targetView, result.getImages());
    }

    private void notifyTakeFailed(TResult result, String msg) {
        onTakeFailed(targetView, result, msg);
    }

    private void notifyTakeCancelled() {
        onTakeCancelled(targetView);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Each callback is posted to the main-looper handler, so the subclass hooks run on the
        // main thread.
        handler.post(() -> notifyTakeFailed(result, msg));
    }

    @Override
    public void takeCancel() {
        handler.post(() -> notifyTakeCancelled());
    }

    @Override
    public void takeSuccess(TResult result) {
        handler.post(() -> notifyTakeSuccess(result));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this)
                , invokeParam.getMethod());
        // invokeParam is kept only for WAIT, the case that onRequestPermissionsResult completes
        // later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

}
