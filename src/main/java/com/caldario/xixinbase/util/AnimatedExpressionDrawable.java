/*
 * Builds a frame animation from a raw resource. A GIF is decoded into its composed frames, and
 * each frame is shown for 200 ms. Anything the decoder rejects is loaded as a single still bitmap.
 */
package com.caldario.xixinbase.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

/**
 * 动画表情 Drawable
 *
 */
public class AnimatedExpressionDrawable extends AnimationDrawable {
    public AnimatedExpressionDrawable(Context context, int id) {
        GifDecoder gd = new GifDecoder();
        // Only STATUS_OK means that frames were stored in the decoder.
        int statue = gd.decode(context.getResources().openRawResource(id));
        if (statue == GifDecoder.STATUS_OK) {
            addFrame(new BitmapDrawable(null, gd.getFirstFrame()), 200);
            final int N = gd.getFrameCount();
            // The loop starts at 1 because the first frame was already added. nextFrame advances
            // from index 0, so it yields frames 1 through N-1.
            for (int i = 1; i < N; i++) {
                addFrame(new BitmapDrawable(null, gd.nextFrame()), 200);
            }
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            addFrame(new BitmapDrawable(bitmap), 200);
        }
        invalidateSelf();
    }
}
