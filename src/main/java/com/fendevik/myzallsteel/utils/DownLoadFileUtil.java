/*
 * Downloads a file through OkGo with the user's token header and shows a progress dialog until the
 * request ends, then hands the result to a viewer app. Both download methods first check storage
 * permissions. When they are missing, the methods show an explanation popup, request the
 * permissions and return without downloading, so the caller must start again after the grant.
 * downloadFile opens the file by name through openFile and openWordFile. downloadAndOpenFile
 * passes the received File and its URL extension to OpenFileUtil.
 */
package com.fendevik.myzallsteel.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.fendevik.myzallsteel.view.ui.dialog.MyProgressDialog;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class DownLoadFileUtil {
	
	/**
	 * 下载文件
	 * @param context
	 * @param url
	 * @param fileName
	 */
	public static void downloadFile(Context context,String url, String fileName){
		String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		if (!EasyPermissions.hasPermissions(context, perms)) {
			new PermissionsPop(context).show("存储权限使用说明:","用于下载文件、下载图片等场景");
			// The context is cast to AppCompatActivity, so it must be one. 666 is the request code
			// that the activity's permission result will carry.
			EasyPermissions.requestPermissions(
					(AppCompatActivity) context,
					"请授予相关权限才能正常查看", 666, perms);
			return;
		}
		MyProgressDialog progressDialog = new MyProgressDialog(context);
		progressDialog.show();
		// tag(context) marks the request with the context, which lets OkGo cancel it by that tag.
		OkGo.<File>get(url).headers("token", KvUtils.getUserToken(context)).tag(context)
				.execute(new FileCallback(fileName) {
					@Override
					public void onSuccess(Response<File> response) {
						progressDialog.dismiss();
						openFile(context, fileName);
					}

					@Override
					public void onError(Response<File> response) {
						super.onError(response);
						progressDialog.dismiss();
					}
				});
	}
	
	/**
	 * 下载并打开文件
	 * @param context
	 * @param url
	 * @param fileName
	 */
	public static void downloadAndOpenFile(Context context,String url, String fileName){
		String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		if (!EasyPermissions.hasPermissions(context, perms)) {
			new PermissionsPop(context).show("存储权限使用说明:","用于下载文件、下载图片等场景");
			EasyPermissions.requestPermissions(
					(AppCompatActivity) context,
					"请授予相关权限才能正常查看", 666, perms);
			return;
		}
		// Takes everything after the last dot, lowercased, so "a/b.PDF" gives "pdf". With no dot,
		// lastIndexOf returns -1 and the whole URL is used.
		String extName = url.substring(url.lastIndexOf(".") + 1,url.length()).toLowerCase();
		MyProgressDialog progressDialog = new MyProgressDialog(context);
		progressDialog.show();
		OkGo.<File>get(url).headers("token", KvUtils.getUserToken(context)).tag(context)
				.execute(new FileCallback(fileName) {
					@Override
					public void onSuccess(Response<File> response) {
						progressDialog.dismiss();
						//打开该文件
						OpenFileUtil.openFile(context,response.body(),extName);
					}

					@Override
					public void onError(Response<File> response) {
						super.onError(response);
						ToastUtil.showShortToast(context,"文件下载失败");
						progressDialog.dismiss();
					}
				});
	}
	/**
	 * 打开word文档
	 */
	public static void openWordFile(Context context, String fileName){
		// 获取SD卡路径
		String path = Environment.getExternalStorageDirectory().getPath()+ "/"+"download"+"/" + fileName;
		// 要显示的文件
		File file = new File(path);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// The authority string must match a FileProvider registered for this app, or getUriForFile
		// throws IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile(context, "com.fendevik.myzallsteel.fileprovider", file);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// NEW_TASK lets a non-Activity context start the viewer. The MIME type is
		// application/msword whatever the file actually is.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/msword");
		context.startActivity(intent);
	}
	public static void openFile(Context context, String fileName) {
		openWordFile(context,fileName);
	}
	
}
