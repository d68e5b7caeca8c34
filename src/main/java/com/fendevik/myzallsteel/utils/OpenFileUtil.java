/*
 * Opens a local file in another app through an ACTION_VIEW intent whose content Uri comes from the
 * FileProvider, guessing the MIME type from the extension. openFile checks the file, builds the
 * Uri and starts the viewer, showing a toast when the file is missing or no app handles the type.
 * getMimeType can also be used on its own.
 */
package com.fendevik.myzallsteel.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a downloaded file in an app that can show it, shared through the app's FileProvider.
 */
public class OpenFileUtil {

    /** Authority of the app's FileProvider (the same DownLoadFileUtil uses). */
    public static final String AUTHORITY = "com.fendevik.myzallsteel.fileprovider";

    /**
     * @param extName the file's extension without the dot, e.g. "pdf"; it picks the MIME type.
     */
    public static void openFile(Context context, File file, String extName) {
        if (file == null || !file.exists()) {
            ToastUtil.showShortToast(context, "文件不存在");
            return;
        }
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Gives the viewer temporary read access to the content Uri, without which it could not
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Required when context is not an Activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, getMimeType(extName));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast(context, "没有可以打开该文件的应用");
        }
    }

    /** The MIME type for the extension; the any-type wildcard when it is unknown. */
    public static String getMimeType(String extName) {
        // e.g. ".PDF" becomes "pdf"; null becomes "" and ends at the wildcard.
        String ext = extName == null ? "" : extName.toLowerCase();
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        // The platform table answers first, and the switch below covers these extensions when the
        // device's table does not know them.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type != null) {
            return type;
        }
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "txt":
                return "text/plain";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            default:
                return "*/*";
        }
    }
}
