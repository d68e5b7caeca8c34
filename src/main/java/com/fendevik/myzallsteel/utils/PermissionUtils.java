/*
 * Checks for external storage read and write permission and, when it is missing, shows an
 * explanation popup and starts the EasyPermissions request.
 */
package com.fendevik.myzallsteel.utils;

import android.Manifest;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {

    /**
     * 检查存储权限是否有
     *
     * @param context
     * @return
     */
    public static boolean checkStoragePermission(Context context) {
        boolean hasWriteExternalStoragePermission;
        String[] storagePerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The check passes only if both permissions are granted.
        hasWriteExternalStoragePermission = EasyPermissions.hasPermissions(context, storagePerms);
        if (!hasWriteExternalStoragePermission) {
            //1、第一次申请
            //2、任然有权限没开SD卡的权限
            //3、永久拒绝了申请
            PermissionsPop permissionsPop = new PermissionsPop(context);
            permissionsPop.show("存储权限使用说明:", "用于上传头像、分享等场景");
            // The context is cast to AppCompatActivity, so any other Context type throws
            // ClassCastException. The grant arrives later through the activity's result callback
            // with request code 666.
            EasyPermissions.requestPermissions((AppCompatActivity) context, "请授予相关权限才能正常运行", 666, storagePerms);
        }
        // Returns the state before the request. The caller gets false and has to retry after the
        // user grants.
        return hasWriteExternalStoragePermission;
    }
}
