/*
 * Turns views into bitmaps and bitmaps into JPEG files. getScrollViewBitmap lays out a view tree
 * if needed and paints every child of the scroll view, and scaleBitmap resizes. Both save methods
 * route through writeJpeg, which creates missing folders and fails with IOException.
 * getAppPictureDir picks the app's own folder, falling back to the cache directory when external
 * storage is missing.
 */
package com.fendevik.myzallsteel.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.fendevik.myzallsteel.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps for sharing: view snapshots, scaling, and saving as image files.
 */
public class ImageUtil {

    /**
     * Draws the whole content of the scroll view (not just its visible part) on white. A root that
     * has not been laid out yet (inflated off screen) is first laid out at the screen width.
     */
    public static Bitmap getScrollViewBitmap(AppCompatActivity activity, View root, NestedScrollView scrollView) {
        // A width of 0 means no layout pass has happened; without measuring, every child height
        // would be 0 and the bitmap would be a 1x1 blank.
        if (root.getWidth() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // Width is fixed to the screen, and height is left unbounded so the content takes its
            // full natural height.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        int height = 0;
        // Summing the children rather than taking the scroll view's height captures content
        // scrolled out of sight; e.g. a child 2400 px tall in a scroll view 1080 px wide gives a
        // 1080x2400 bitmap.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // createBitmap rejects a zero width or height, so both are kept at least 1.
        int width = Math.max(1, scrollView.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Areas the children leave transparent come out white.
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            int save = canvas.save();
            // Each child is drawn at its own position inside the scroll view; save and
            // restoreToCount undo the translation before the next child.
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restoreToCount(save);
        }
        return bitmap;
    }

    /** The bitmap scaled (filtered) to exactly width x height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Saves the bitmap as a JPEG under the app's picture folder with a time-stamped name and
     * returns its path.
     */
    public static String saveBitmap(Bitmap bitmap) throws IOException {
        // The millisecond time stamp gives each share file a new name, so earlier ones are not
        // overwritten.
        File file = new File(getAppPictureDir(), "share_" + System.currentTimeMillis() + ".jpg");
        writeJpeg(bitmap, file);
        return file.getAbsolutePath();
    }

    /**
     * Saves the bitmap as a JPEG with the given name in the shared Pictures folder (so a media scan
     * shows it in the gallery); where that folder cannot be written, in the app's picture folder.
     * Returns the path, or null if neither could be written.
     */
    public static String saveBitmapToFile(String fileName, Bitmap bitmap) {
        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            // If writing here throws IOException or SecurityException, the save goes to the app
            // folder below.
            File file = new File(publicDir, fileName);
            writeJpeg(bitmap, file);
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            try {
                File file = new File(getAppPictureDir(), fileName);
                writeJpeg(bitmap, file);
                return file.getAbsolutePath();
            } catch (IOException e2) {
                e2.printStackTrace();
                return null;
            }
        }
    }

    private static File getAppPictureDir() {
        MyApplication app = MyApplication.getInstance();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available, and the cache
        // folder then takes the image.
        if (dir == null) {
            dir = new File(app.getCacheDir(), "pictures");
        }
        return dir;
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        File dir = file.getParentFile();
        // The exists check keeps an existing folder from counting as a failure, since mkdirs
        // returns false when it created nothing; mkdirs also creates missing parents.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // try-with-resources closes the stream even when encoding throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when the bitmap cannot be encoded, and turning that into an
            // IOException lets saveBitmapToFile try its fallback; quality 100 is the highest JPEG
            // setting.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot encode " + file);
            }
            out.flush();
        }
    }
}
