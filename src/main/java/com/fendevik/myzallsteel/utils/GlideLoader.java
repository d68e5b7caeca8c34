/*
 * Wraps the app's generated Glide entry point in static helpers for three jobs: clearing the image
 * caches, reporting the disk cache size as readable text, and loading images into an ImageView.
 * getCacheSize walks Glide's disk cache folder with getFolderSize and turns the byte total into
 * text with formatFileSize. Every load method caches with DiskCacheStrategy.ALL. Where a method
 * takes placeholderId, 0 means none was given. The plain loaders then fall back to
 * R.mipmap.place_holder, while the circle and rounded loaders set no placeholder at all.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.glideapp.GlideApp;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片加载器（封装Glide）
 */
public class GlideLoader {

    //清除图片磁盘缓存
    public static void clearCache(final Context context) {
        //清除磁盘缓存需要在子线程中执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Glide does not allow clearDiskCache on the main thread, so it runs on a new
                    // thread. Any exception there is dropped, so a failed clear goes unnoticed.
                    // The clearMemory call below stays on the caller's thread, which Glide
                    // requires to be the main thread. The two clears are not ordered relative to
                    // each other.
                    GlideApp.get(context).clearDiskCache();
                } catch (Exception e) {
                }
            }
        }).start();
        //清除内存缓存可以在UI主线程中进行
        GlideApp.get(context).clearMemory();
    }

    public static String getCacheSize(Context context) {
        try {
            // Measures the folder named image_manager_disk_cache inside the app cache directory.
            // Any exception here turns into an empty string instead of a size.
            return formatFileSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 获取文件夹大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a path that is missing or is not a directory. The loop
            // then throws, the catch logs it, and the size counted so far is returned (0 at the
            // top level). Because of the recursion, a failure inside one subfolder loses only that
            // subfolder's bytes.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 格式化单位
    public static String formatFileSize(double value) {
        // Divides by 1024 at each step and stops at the first unit whose value is below 1. For
        // example, 1536 bytes gives kiloByte 1.5, so the result is "1.50KB". 3145728 bytes gives
        // megaByte 3.0, so the result is "3.00MB".
        double kiloByte = value / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is concatenated without rounding, so 500 prints as
            // "500.0Byte".
            return value + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString hands BigDecimal the short decimal form of the value before HALF_UP
            // rounding to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 加载一张图片
     *
     * @param context
     * @param iv
     * @param url
     */

    public static void loadImage(Context context, ImageView iv,
                                 String url) {
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.place_holder)
                .placeholder(R.mipmap.place_holder)
                .into(iv);

    }
    /**
     * 加载图片（可设置占位符）
     *
     * @param context
     * @param iv
     * @param url
     */
    public static void loadImageWithPlaceholder(Context context, ImageView iv, String url, int placeholderId) {
        // A non-zero id replaces only the placeholder; the error drawable stays place_holder.
        if (placeholderId != 0) {
            GlideApp.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.place_holder)
                    .placeholder(placeholderId)
                    .into(iv);
            return;
        }
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.place_holder)
                .placeholder(R.mipmap.place_holder)
                .into(iv);
    }

    /**
     * 加载图片（可设置占位符、出错图片）
     *
     * @param context
     * @param iv
     * @param url
     */
    public static void loadImageWithPlaceholderAndError(Context context, ImageView iv, String url, int placeholderId, int errorId) {
        // With placeholderId 0, the errorId argument is not used either: both placeholder and
        // error fall back to place_holder.
        if (placeholderId != 0) {
            GlideApp.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(errorId)
                    .placeholder(placeholderId)
                    .into(iv);
            return;
        }
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.place_holder)
                .placeholder(R.mipmap.place_holder)
                .into(iv);
    }

    /**
     * 加载圆形图片（可设置占位符）
     *
     * @param context
     * @param iv
     * @param url
     */

    public static void loadCircleImage(Context context, ImageView iv, String url, int placeholderId) {
        if (placeholderId != 0) {
            GlideApp.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(placeholderId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.place_holder)
                    .into(iv);
            return;
        }
        // Unlike loadImageWithPlaceholder, this branch sets no placeholder at all.
        GlideApp.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.place_holder)
                .into(iv);
    }

    /**
     * 加载圆形图片（可设置占位符和出错图片）
     *
     * @param context
     * @param iv
     * @param url
     * @param placeholderId
     * @param errorId
     */
    public static void loadCircleImageWithError(Context context, ImageView iv, String url, int placeholderId, int errorId) {
        if (placeholderId != 0) {
            GlideApp.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(placeholderId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(errorId)
                    .into(iv);
            return;
        }
        GlideApp.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.place_holder)
                .into(iv);
    }

    /**
     * 加载圆角图片（可设置占位符和出错图片）
     *
     * @param context
     * @param iv
     * @param url
     * @param placeholderId
     * @param errorId
     */
    public static void loadRoundedImage(Context context, ImageView iv, Object url, int placeholderId, int errorId, int radius) {
        // url is an Object, so any model Glide's load accepts can be passed. The radius is handed
        // to RoundedCorners, which works in pixels. errorId is applied in both branches.
        if (placeholderId != 0) {
            GlideApp.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(errorId)
                    .placeholder(placeholderId)
                    .into(iv);
            return;
        }
        GlideApp.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errorId)
                .into(iv);
    }
}
