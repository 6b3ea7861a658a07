package com.caldario.tp.utils;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Draws the avatar of a contact who is not online: corners rounded as the icon options have them,
 * in grey.
 */
class OfflineAvatarDisplayer implements BitmapDisplayer {

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		int radius = (int) (Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2 * 0.05f);
		RoundedDrawable drawable = new RoundedDrawable(bitmap, radius, 0);
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
		imageAware.setImageDrawable(drawable);
	}
}
