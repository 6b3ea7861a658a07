/*
 * Receives one member tile bitmap together with the shared load progress.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;

interface TileCallback {

	public void onBitmapReady(Bitmap bitmap, LoadProgress progress);

}
