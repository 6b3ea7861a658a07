/*
 * Bitmap and stream helpers: scaling a bitmap to a size or by a ratio, decoding a file or byte
 * array with a sample size picked from a target height, writing JPEG files, computing a CRC32 over
 * a stream, and masking a bitmap to rounded corners. The methods share no state. Failures while
 * reading or writing files are printed rather than thrown.
 */
package com.caldario.libs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class ImageUtils {
	private static int maxWidth = 480;

	private static int maxHeight = 800;

	private static int quality = 100;

	public static Bitmap scaleToSize(Bitmap bm, int w, int h) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		Matrix matrix = new Matrix();
		// Width and height scale independently, so the result is exactly w by h and the aspect
		// ratio changes when the two ratios differ.
		float scaleWidth = ((float) w / width);
		float scaleHeight = ((float) h / height);
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, true);
	}

	public static Bitmap scaleByRatio(Bitmap bmp, float ratio) {
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		Matrix matrix = new Matrix();
		matrix.setScale(ratio, ratio);
		return Bitmap.createBitmap(bmp, 0, 0, width, height,
				matrix, true);
	}

	public static Bitmap decodeSampledFile(String path, int height) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// The sample size is outHeight / height rounded to the nearest whole number. A 1000 px
		// image against 300 gives 3 (remainder 100/300 is below 0.5); against 400 it gives 2,
		// rounded up to 3 (remainder 200/400 is 0.5). height must be positive, and a result of 0
		// becomes 1.
		int inSampleSize = (int) ((float) options.outHeight / height);
		if ((float) (options.outHeight % height) / height >= 0.5f) {
			++inSampleSize;
		}
		options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decodeSampledBytes(byte[] data, int height) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		// Uses the same rounding as decodeSampledFile, with the height read from the bytes' header
		// in the first decode pass.
		int inSampleSize = (int) ((float) options.outHeight / height);
		if ((float) (options.outHeight % height) / height >= 0.5f) {
			++inSampleSize;
		}
		options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	public static void saveBitmapToFile(Bitmap bitmap, String path) {
		if (bitmap != null && path != null) {

			// The parent folder is everything before the last '/', so path must contain one. The
			// folder is created if missing.
			String filePath = path.substring(0, path.lastIndexOf("/"));
			File file = new File(filePath);
			if (!file.exists()) {
				file.mkdirs();
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Always JPEG at quality 60, whatever the file name says.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
			byte[] pixels = baos.toByteArray();
			try (FileOutputStream fos = new FileOutputStream(path)) {
				fos.write(pixels, 0, pixels.length);
				fos.flush();
				fos.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public static String saveCameraBitmap(Bitmap bitmap, String cameraFolder) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		byte[] pixels = baos.toByteArray();
		// The file name is 'camera' plus the current time in milliseconds with no extension. The
		// path is returned even if the write failed.
		String cameraPath = cameraFolder + File.separator + "camera"
				+ System.currentTimeMillis();
		try (FileOutputStream fos = new FileOutputStream(cameraPath)) {
			fos.write(pixels, 0, pixels.length);
			fos.flush();
			fos.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return cameraPath;
	}

	public static long computeCrc32(InputStream in) {
		// Stays 0 if reading fails. The stream is closed in every case, so the caller cannot reuse
		// it.
		long crc = 0L;
		try {
			CRC32 crc32 = new CRC32();
			byte[] buffers = new byte[1024];
			int length = -1;
			while ((length = in.read(buffers)) != -1) {
				crc32.update(buffers, 0, length);
			}
			crc = crc32.getValue();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return crc;
	}

	public static Bitmap toRoundedCorners(Bitmap src, int cornerRadius) {
		Bitmap dst = null;
		if(src != null) {
			dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(dst);
	
			Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
			final RectF rectF = new RectF(rect);
			final float roundPx = cornerRadius;
			paint.setAntiAlias(true);
			// Clears to transparent and draws an opaque rounded rectangle as the mask. It then
			// draws src with SRC_IN, so only the pixels inside the rounded shape are kept; the
			// mask's colour does not show.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(src, rect, rect, paint);
		} 
		return dst;
	}
}
