/*
 * Loads the first frame saved under the liveness directory on external storage. It first decodes
 * only the image bounds to choose a subsampling factor, then decodes the downsampled pixels and
 * re-encodes them as JPEG under a size limit.
 */
package library.cdpdata.com.cdplibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Loads and compresses the image saved by the liveness detection.
 */

public class IntentUtils {
	public static final String baseDir = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";
	public static final String livenessDir = baseDir + "interactive_liveness/";

	// Re-encodes as JPEG, lowering quality until the data is at most 100 KB
	public static Bitmap compressBitmap(Bitmap srcBitmap) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
		int quality = 100;
		// Integer division means the loop stops once the data is below 101 KB; for example, 103423
		// bytes gives 100 and passes. The first pass inside the loop encodes at quality 100 again,
		// so quality goes 100, 100, 90, and so on.
		while (output.toByteArray().length / 1024 > 100) {
			output.reset();
			srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
			quality -= 10;
		}
		ByteArrayInputStream inputStream = new ByteArrayInputStream(output.toByteArray());
		return BitmapFactory.decodeStream(inputStream, null, null);
	}

	public static Bitmap loadFirstImage() {
		String path = livenessDir + "0.jpg";
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels. Both stay
		// -1 when the file is missing or unreadable, which makes the method return null.
		opts.inJustDecodeBounds = true;
		opts.inDither = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(path, opts);
		int w = opts.outWidth;
		int h = opts.outHeight;
		if (w != -1 && h != -1) {
			int be = 1;
			// For example, landscape 1920x1080 gives be = 4 (1920/480), and portrait 1080x1920
			// gives 2 (2.4 truncated). BitmapFactory rounds inSampleSize down to a power of two,
			// so 3 acts as 2. Square images and images within the limits keep 1.
			if (w > h && w > 480) {
				be = (int) (opts.outWidth / (float) 480);
			} else if (w < h && h > 800) {
				be = (int) (opts.outHeight / (float) 800);
			}
			if (be <= 0) {
				be = 1;
			}

			// Fresh options turn inJustDecodeBounds off, so this decode actually allocates the
			// pixels.
			opts = new BitmapFactory.Options();
			opts.inSampleSize = be;
			opts.inDither = true;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
			bitmap = compressBitmap(bitmap);
			return bitmap;
		} else {
			return null;
		}
	}
}
