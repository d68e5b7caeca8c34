// Stand-in for TakePhoto (org.devio.takephoto), which no registry serves: starts the system camera / image picker and hands the files back, compressed with Luban.
package org.devio.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TConstant;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.zibin.luban.Luban;

/**
 * onPickFromCapture starts MediaStore.ACTION_IMAGE_CAPTURE writing to the given file;
 * onPickMultiple starts ACTION_GET_CONTENT for images. onActivityResult turns the answer into
 * TImages (content Uris are copied into the cache dir first) and reports takeSuccess, takeCancel
 * when the user backed out, or takeFail. With compression enabled, each image gets a compressPath
 * (Luban, off the main thread) before takeSuccess.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final ExecutorService COMPRESS_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String KEY_OUT_PUT_URI = "takephoto.outPutUri";
    private static final String KEY_LIMIT = "takephoto.limit";
    private static final String KEY_COMPRESS_CONFIG = "takephoto.compressConfig";
    private static final String KEY_SHOW_COMPRESS_DIALOG = "takephoto.showCompressDialog";
    private static final String KEY_OPTIONS = "takephoto.options";

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri outPutUri;
    private int limit = 1;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;
    private PermissionManager.TPermissionType permissionType;
    private ProgressDialog compressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
        limit = savedInstanceState.getInt(KEY_LIMIT, 1);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS_CONFIG);
        showCompressDialog = savedInstanceState.getBoolean(KEY_SHOW_COMPRESS_DIALOG);
        takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable(KEY_OPTIONS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
        outState.putInt(KEY_LIMIT, limit);
        outState.putSerializable(KEY_COMPRESS_CONFIG, compressConfig);
        outState.putBoolean(KEY_SHOW_COMPRESS_DIALOG, showCompressDialog);
        outState.putSerializable(KEY_OPTIONS, takePhotoOptions);
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        this.permissionType = type;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        this.outPutUri = outPutUri;
        Activity activity = contextWrap.getActivity();
        Uri target = outPutUri;
        File file = fileOf(outPutUri);
        if (file != null) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try {
                // The camera app gets a content Uri from the app's FileProvider where one covers the file.
                target = FileProvider.getUriForFile(activity, TConstant.getFileProviderName(activity), file);
            } catch (IllegalArgumentException e) {
                target = outPutUri;
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, TConstant.RC_PICK_PICTURE_FROM_CAPTURE, TImage.FromType.CAMERA);
    }

    @Override
    public void onPickMultiple(int limit) {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        this.limit = Math.max(1, limit);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (this.limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, TConstant.RC_PICK_MULTIPLE, TImage.FromType.OTHER);
    }

    private void start(Intent intent, int requestCode, TImage.FromType fromType) {
        try {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(TImage.of("", fromType)), "没有找到可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TConstant.RC_PICK_PICTURE_FROM_CAPTURE) {
            if (resultCode != Activity.RESULT_OK) {
                listener.takeCancel();
                return;
            }
            File file = fileOf(outPutUri);
            if (file == null || !file.isFile() || file.length() == 0) {
                listener.takeFail(TResult.of(TImage.of(file == null ? "" : file.getPath(), TImage.FromType.CAMERA)), "拍照失败，没有得到照片");
                return;
            }
            // takePhotoOptions is stored and saved but never read. The library's TakePhotoImpl
            // turns a camera photo upright by its EXIF orientation when correctImage is set; this
            // stub hands the file back as the camera wrote it.
            takeResult(TResult.of(TImage.of(file.getPath(), TImage.FromType.CAMERA)));
        } else if (requestCode == TConstant.RC_PICK_MULTIPLE) {
            if (resultCode != Activity.RESULT_OK) {
                listener.takeCancel();
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        if (clip.getItemAt(i).getUri() != null) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (uris.isEmpty()) {
                listener.takeFail(TResult.of(TImage.of("", TImage.FromType.OTHER)), "没有选择图片");
                return;
            }
            ArrayList<TImage> images = new ArrayList<>();
            try {
                // The system picker puts no cap on how many images the user ticks, unlike the
                // library's own multi-image album, which stops selection at the limit. Here any
                // picks past limit are dropped without notice: with limit 3 and five images
                // picked, only the first three are kept.
                for (int i = 0; i < uris.size() && i < limit; i++) {
                    images.add(TImage.of(pathOf(uris.get(i)), TImage.FromType.OTHER));
                }
            } catch (IOException e) {
                listener.takeFail(TResult.of(images), "读取图片失败：" + e.getMessage());
                return;
            }
            takeResult(TResult.of(images));
        }
    }

    private void takeResult(final TResult result) {
        if (compressConfig == null) {
            listener.takeSuccess(result);
            return;
        }
        final Activity activity = contextWrap.getActivity();
        if (showCompressDialog && !activity.isFinishing()) {
            compressDialog = ProgressDialog.show(activity, "", "正在压缩照片...");
        }
        final int maxSize = compressConfig.getLubanOptions() == null ? 0 : compressConfig.getLubanOptions().getMaxSize();
        final boolean reserveRaw = compressConfig.isEnableReserveRaw();
        COMPRESS_EXECUTOR.execute(() -> {
            boolean failed = false;
            for (TImage image : result.getImages()) {
                try {
                    File compressed = Luban.with(activity)
                            .ignoreBy(maxSize / 1024)
                            .get(image.getOriginalPath());
                    image.setCompressPath(compressed.getPath());
                    image.setCompressed(true);
                    if (!reserveRaw && image.getFromType() == TImage.FromType.CAMERA
                            && !compressed.getPath().equals(image.getOriginalPath())) {
                        new File(image.getOriginalPath()).delete();
                    }
                } catch (IOException | RuntimeException e) {
                    failed = true;
                }
            }
            final boolean anyFailed = failed;
            mainHandler.post(() -> {
                if (compressDialog != null && compressDialog.isShowing()) {
                    compressDialog.dismiss();
                }
                compressDialog = null;
                if (anyFailed) {
                    listener.takeFail(result, "图片压缩失败");
                } else {
                    listener.takeSuccess(result);
                }
            });
        });
    }

    private static File fileOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        return null;
    }

    /**
     * A file Uri gives its path; any other Uri is copied into the cache dir.
     */
    private String pathOf(Uri uri) throws IOException {
        File file = fileOf(uri);
        if (file != null) {
            return file.getPath();
        }
        Activity activity = contextWrap.getActivity();
        String type = activity.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File dir = new File(activity.getCacheDir(), "takephoto_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File copy = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000)
                + "." + (TextUtils.isEmpty(ext) ? "jpg" : ext));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getPath();
    }
}
