/*
 * Starts camera, album and crop activities for a result and remembers the file Uris they write to.
 * The Uris are static fields set when an activity is started and read later in onActivityResult,
 * so each call overwrites what an earlier one left, and they are lost if the process is killed in
 * between. Every output file has a fixed name in the root of external storage, exposed through the
 * app's FileProvider with write permission granted to the receiving app.
 */
package com.fendevik.myzallsteel.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;

/**
 * Head-image picking for PersonalInfoActivity: take a photo or pick one from the album, then crop
 * it. Results come back to the activity's onActivityResult under these request codes, and the
 * cropped images land in fixed files in external storage, which the activity uploads.
 */
public class TakePhotoUpload {

    /**
     * The activity tells results apart by these request codes, so they must not clash with its
     * other request codes.
     */
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_OPEN_ALBUM = 2;
    public static final int REQUEST_CROP_ALBUM = 3;
    public static final int REQUEST_CROP_CAMERA = 4;

    /** Where the camera writes the photo. */
    public static Uri cameraImageUri;
    /** The cropped album image (business_license.png); null until a crop was started. */
    public static Uri albumCropUri;
    /** The cropped camera image (temp2.png); null until a crop was started. */
    public static Uri cameraCropUri;

    public static boolean hasSdcard() {
        // True only when external storage is mounted read-write; a read-only mount fails.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Opens the camera; the photo is written to temp.png (cameraImageUri). */
    public static void takePhoto(Activity activity) {
        // The same temp.png is used for every photo, so a new photo replaces the last one.
        cameraImageUri = uriFor(activity, new File(Environment.getExternalStorageDirectory(), "temp.png"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to the Uri instead of returning
        // a thumbnail in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        grant(intent, cameraImageUri);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** Opens the album; the picked image's Uri comes back as the result data. */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in shared storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_OPEN_ALBUM);
    }

    /** Crops an album image into business_license.png (albumCropUri). */
    public static void cropAlbumImage(Uri uri, Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
        // The previous album crop result is replaced each time.
        albumCropUri = uriFor(activity, new File(Environment.getExternalStorageDirectory(), "business_license.png"));
        crop(activity, uri, albumCropUri, aspectX, aspectY, outputX, outputY, REQUEST_CROP_ALBUM);
    }

    /** Crops the camera photo into temp2.png (cameraCropUri). */
    public static void cropCameraImage(Uri uri, Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
        cameraCropUri = uriFor(activity, new File(Environment.getExternalStorageDirectory(), "temp2.png"));
        crop(activity, uri, cameraCropUri, aspectX, aspectY, outputX, outputY, REQUEST_CROP_CAMERA);
    }

    /** The image at the Uri, or null if it cannot be read or decoded. */
    public static Bitmap decodeUri(Uri uri, Activity activity) {
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream; decodeStream returns null for data it cannot
        // decode, and openInputStream failures land in the catch.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void crop(Activity activity, Uri source, Uri output, int aspectX, int aspectY,
                             int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // These extras are read by the crop activity that handles the action; "return-data" false
        // makes it write to the output Uri rather than put the bitmap in the result intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        grant(intent, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A content Uri of the app's FileProvider for the file. */
    private static Uri uriFor(Activity activity, File file) {
        // Uses the same authority as OpenFileUtil, so both classes rely on one provider
        // declaration.
        return FileProvider.getUriForFile(activity, OpenFileUtil.AUTHORITY, file);
    }

    /** Lets the receiving app write (and read) the output Uri. */
    private static void grant(Intent intent, Uri output) {
        // Grant flags cover only the intent's data and ClipData Uris, not a Uri held in an extra,
        // so the output Uri is copied into ClipData to be covered.
        intent.setClipData(ClipData.newRawUri("output", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
