/*
 * Holds one decoded frame's composed bitmap, its delay in milliseconds and the decoder that
 * produced it.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;

class GifFrame {
	final GifDecoder decoder;
	public Bitmap bitmap;
	public int delayMs;

	public GifFrame(GifDecoder decoder, Bitmap bitmap, int delayMs) {
		this.decoder = decoder;
		this.bitmap = bitmap;
		this.delayMs = delayMs;
	}
}
