/*
 * Hands a bitmap to its receiver once loading has completed.
 */
package com.caldario.xixinbase.widget;

import android.graphics.Bitmap;

interface BitmapCallback  {
	void onBitmapLoaded(Bitmap bitmap);
}
