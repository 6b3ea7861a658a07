/*
 * Shrinks a local image into a JPEG in a dedicated compressed directory and reports the result
 * through CompressCallback. compressImage calls compressIfNeeded, which reuses an existing copy
 * named after the source file or else decodes the source with a sample size and passes the bitmap
 * to saveCompressedBitmap. That step re-encodes the bitmap as JPEG at falling quality until it
 * fits, and writeToFile stores the bytes at getCompressedPath. All work runs on the caller's
 * thread.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.caldario.libs.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

	public static void compressImage(String srcImgPath,final CompressCallback callback) {
		try {
			// Any exception, including an IOException from writing, goes to the catch, which calls
			// onError instead of onSuccess.
			String compressedPath = compressIfNeeded(srcImgPath);
			if(callback != null){
				callback.onSuccess(compressedPath);
			}

            Log.d("jdoe", "压缩单个图片成功了");
		} catch (Exception e) {
            Log.e("jdoe", "压缩单个图片失败了");
			e.printStackTrace();
			if (callback != null) {
				callback.onError();
			}
		}
	}

	private static String writeToFile(ByteArrayOutputStream baos,
			String savePath) throws IOException {
		File file = new File(savePath);
		byte[] datas = baos.toByteArray();
		// The target is recomputed from the source path, so the bytes land in the compressed
		// directory and the source file is left as it was.
		savePath = getCompressedPath(savePath);

		FileOutputStream fos = new FileOutputStream(savePath);
		try {
			Logger.debug("jdoe", "压缩后的保存图片大小 =  " + datas.length / 1024 + "KB");
			fos.write(datas, 0, datas.length);
			fos.flush();
		} finally {
			fos.close();
		}
		Logger.debug("jdoe", "压缩后的保存路径： " + savePath);
		// 返回生成好的压缩后的 图片路径
		return savePath;
	}

	/**
	 * If a copy already exists, no decoding is done and the copy's path is returned.
	 */
	private static String compressIfNeeded(String srcPath) throws IOException {
		Logger.debug("jdoe", "srcPath = " + srcPath);

		// Existence is judged by the derived name alone, so sources with the same file name in
		// different folders map to one copy.
		if (!isCompressed(srcPath)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first decode only fills outWidth and outHeight; no pixel memory is allocated.
			options.inJustDecodeBounds = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			BitmapFactory.decodeFile(srcPath, options);
			options.inJustDecodeBounds = false;
			
			// For example, a 4000x3000 image gives a sample size of 4, so the second decode yields
			// about 1000x750.
			options.inSampleSize = calculateSampleSize(options);
			
			Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
			
			srcPath = saveCompressedBitmap(bitmap, srcPath);
		} else {
            Logger.debug("jdoe", "图片已经压缩过了，不需要重复压缩");
			srcPath = getCompressedPath(srcPath);
		}
		return srcPath;
	}
	
	private static ByteArrayOutputStream compressToJpeg(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;// 压缩图片所用的质量options
		// The first encode uses full quality. The loop below repeats while the size in whole KB is
		// above 1000, which means from 1,025,024 bytes up.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		// 不管取样大小如果多大 ，都要压缩 到 1M 以下
		while (baos.toByteArray().length / 1024 > 1000) {// 循环判断如果压缩后图片是否大于1000kb,大于继续压缩
            Log.d("jdoe", "大于100KB 压缩前 = " + baos.toByteArray().length
                    + " 压缩质量比例：options = " + options);

			// Clears the previous attempt before re-encoding. The quality used runs 100, 90, 80
			// and so on, one step per pass.
			baos.reset();// 重置baos即清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			// 节流压缩图片，压缩质量 每次 压缩减10
			options -= 10;
			Log.d("debug", "压缩后 = " + baos.toByteArray().length);
		}

		Log.d("debug", "----------- 压缩完毕 ---------- ");

		return baos;
	}

	/**
	 * @Title: saveCompressedBitmap  
	 * @param bitmap
	 * @param srcPath
	 * @return
	 * @throws IOException String   
	 */
	private static String saveCompressedBitmap(Bitmap bitmap, String srcPath)
			throws IOException {
		ByteArrayOutputStream baos = compressToJpeg(bitmap);
		return writeToFile(baos, srcPath);

	}

	private static boolean isCompressed(String srcPath) {
		File cacheImgFile = new File(getCompressedPath(srcPath));
		return cacheImgFile.exists();
	}

	/**
	 * @param srcImgPath
	 * @return
	 * @Title: getCompressedPath
	 * @Description: 构造压缩后的图片的存储路径
	 */
	public static String getCompressedPath(String srcImgPath) {
		File imgFile = new File(srcImgPath);
		// Prefixes the source file name, so /sdcard/a/photo.jpg becomes <compressed
		// dir>/RGB_565photo.jpg.
		String newImgName = "RGB_565"+ imgFile.getName();
		String compressedPath = PreferenceUtil.getCompressedDir()
				+ File.separator + newImgName;
		return compressedPath;
	}
	
	/**
	 * @Title: calculateSampleSize  
	 * @Description: 根据图片的尺寸，计算 缩放大小
	 * @param options
	 * @return int   
	 */
	private static int calculateSampleSize(BitmapFactory.Options options) {
		int sampleSize = 1;
		int ow = options.outWidth;
		int oh = options.outHeight;
		// A landscape image wider than 1000 uses width/1000, truncated. A portrait image taller
		// than 2000 uses height/2000. Square and smaller images keep 1. For example, 2500x1200
		// gives 2 and 1200x4500 gives 2.
		if (ow > oh && ow > 1000.0f) {
			sampleSize = (int) (options.outWidth / 1000.0f);
		} else if (ow < oh && oh > 2000.0f) {
			sampleSize = (int) (options.outHeight / 2000.0f);
		}
		
		if (sampleSize <= 0)
			sampleSize = 1;

        Logger.debug("jdoe", "尺寸比例为 = " + sampleSize);

		return sampleSize;
	}
}
