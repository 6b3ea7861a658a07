package com.caldario.xixinbase.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 读取图片资源
 */
public class BitmapHelper {

	/**
	 * Decodes a drawable resource; null when it is not a bitmap.
	 */
	public static Bitmap readBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
