/*
 * Static helpers that format numbers and turn images packaged beside a class into Android
 * drawables. loadAssetDrawable opens a classpath stream, decodes it to a bitmap and passes it to
 * bitmapToDrawable. That method picks a nine-patch or a plain bitmap drawable, and createStateList
 * pairs such drawables with view state sets. No method keeps any state between calls.
 */
package com.caldario.mobilepay.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class DrawableUtils {
	/**
	 * Builds a pattern of ##0 followed by a dot and decimalPlace zeros. For example, decimalPlace
	 * 2 gives ##0.00, so 3.14159 formats as 3.14. Zero or a negative count adds no dot and gives
	 * ##0, so no fraction is printed.
	 */
	public static String formatDecimal(double decimalNum, int decimalPlace) {
		// 设置保留位数.
		String strDecimalPlace = "";
		for (int i = 0; i < decimalPlace; i++) {
			if (i == 0) {
				strDecimalPlace += ".";
			}
			strDecimalPlace += "0";
		}

		String pattern = "##0" + strDecimalPlace;
		DecimalFormat df = new DecimalFormat(pattern);

		// 将数字格式化成字符串.
		return df.format(decimalNum);
	}

	/**
	 * Returns null unless drawables is non-null and has exactly one entry per state set; a null
	 * states array counts as zero sets. Entries are added in array order, and StateListDrawable
	 * uses the first set that matches, so catch-all sets must come last.
	 */
	public static StateListDrawable createStateList(int states[][],
			Drawable drawables[]) {
		int stateCount = states == null ? 0 : states.length;
		StateListDrawable list = null;
		if (drawables != null && drawables.length == stateCount) {
			list = new StateListDrawable();
			for (int i = 0; i < stateCount; i++) {
				Drawable drawable = drawables[i];
				list.addState(states[i], drawable);
			}
		}
		return list;
	}

	public static Drawable loadAssetDrawable(String path, Class<?> clazz) {
		return loadAssetDrawableWithBounds(path, clazz, new Rect(0, 0, 0, 0));
	}

	/**
	 * The stream is closed in finally even if decoding throws, and a failure while closing is
	 * ignored. A resource that cannot be found yields null.
	 */
	public static Drawable loadAssetDrawableWithBounds(String path,
			Class<?> clazz, Rect bounds) {
		InputStream inputStream = clazz.getResourceAsStream(path);
		Drawable drawable = null;
		if (inputStream != null) {
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				drawable = bitmapToDrawable(bitmap, bounds);
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return drawable;
	}

	/**
	 * When the bitmap carries a nine-patch chunk, a NinePatchDrawable is built with bounds as its
	 * padding rectangle. Otherwise, including when bitmap is null, a BitmapDrawable is made.
	 */
	public static Drawable bitmapToDrawable(Bitmap bitmap, Rect bounds) {
		Drawable drawable;
		if (bitmap != null) {
			byte buffer[] = bitmap.getNinePatchChunk();
			if (NinePatch.isNinePatchChunk(buffer)) {
				drawable = new NinePatchDrawable(bitmap, buffer, bounds, null);
				drawable.setCallback(null);
				return drawable;
			}
		}
		drawable = new BitmapDrawable(bitmap);
		return drawable;
	}
}
