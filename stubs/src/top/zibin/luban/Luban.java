// Stand-in for Luban (top.zibin.luban), which no registry serves: compresses images to JPEG with BitmapFactory and Bitmap.compress.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each image is scaled down by a power of two until its long side is at most MAX_SIDE, turned
 * the right way up from its EXIF orientation, and written as a JPEG to the target dir (by default
 * the cache dir's "luban_disk_cache"). Files no larger than ignoreBy KB are handed back as they
 * are. launch() works on a background thread and calls the listener on the main thread: onStart
 * once, then onSuccess or onError for each image.
 */
public class Luban {
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    /**
     * The sample size only doubles until the long side fits 1920; Luban works its size out from
     * the aspect ratio and side lengths instead.
     */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 70;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * There is no filter, setFocusAlpha or rename listener here, which Luban's Builder offers.
     */
    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private String targetDir;
        private int ignoreBy = 100;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        /**
         * Files, paths (String) and Uris may be mixed.
         */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof File || item instanceof String || item instanceof Uri) {
                    sources.add(item);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri");
                }
            }
            return this;
        }

        /**
         * Images no larger than this many KB are not compressed.
         */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        /**
         * Compresses off the main thread and reports each result to the listener on the main
         * thread.
         */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = compressListener;
            if (sources.isEmpty() && listener != null) {
                main.post(() -> listener.onError(new NullPointerException("image file cannot be null")));
                return;
            }
            final List<Object> work = new ArrayList<>(sources);
            if (listener != null) {
                // onStart is called once for the whole batch, where Luban calls it before each
                // image.
                main.post(listener::onStart);
            }
            EXECUTOR.execute(() -> {
                for (Object source : work) {
                    try {
                        final File result = compress(source);
                        if (listener != null) {
                            main.post(() -> listener.onSuccess(result));
                        }
                    } catch (final Throwable e) {
                        if (listener != null) {
                            main.post(() -> listener.onError(e));
                        }
                    }
                }
            });
        }

        /**
         * Compresses one path on the calling thread.
         */
        public File get(String path) throws IOException {
            return compress(path);
        }

        /**
         * Compresses every loaded image on the calling thread.
         */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (Object source : sources) {
                results.add(compress(source));
            }
            return results;
        }

        private File compress(Object source) throws IOException {
            File sourceFile = null;
            if (source instanceof File) {
                sourceFile = (File) source;
            } else if (source instanceof String) {
                sourceFile = new File((String) source);
            } else if (source instanceof Uri && "file".equals(((Uri) source).getScheme())) {
                sourceFile = new File(((Uri) source).getPath());
            }
            if (sourceFile != null) {
                if (!sourceFile.isFile()) {
                    throw new IOException("image file does not exist: " + sourceFile);
                }
                if (sourceFile.length() <= ignoreBy * 1024L) {
                    return sourceFile;
                }
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(source, sourceFile, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(source, sourceFile, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + source);
            }
            if (sourceFile != null) {
                bitmap = rotate(bitmap, sourceFile);
            }
            if (bitmap.hasAlpha()) {
                // JPEG has no alpha: transparent parts become white rather than black.
                Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                opaque.eraseColor(Color.WHITE);
                new android.graphics.Canvas(opaque).drawBitmap(bitmap, 0, 0, null);
                bitmap.recycle();
                bitmap = opaque;
            }

            File dir = new File(TextUtils.isEmpty(targetDir)
                    ? new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR).getPath() : targetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                    throw new IOException("JPEG encoding failed");
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private Bitmap decode(Object source, File file, BitmapFactory.Options options) throws IOException {
            if (file != null) {
                return BitmapFactory.decodeFile(file.getPath(), options);
            }
            try (InputStream in = context.getContentResolver().openInputStream((Uri) source)) {
                if (in == null) {
                    throw new IOException("cannot open " + source);
                }
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private static Bitmap rotate(Bitmap bitmap, File file) {
            int degrees;
            try {
                int orientation = new ExifInterface(file.getPath())
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (IOException e) {
                degrees = 0;
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
    }
}
