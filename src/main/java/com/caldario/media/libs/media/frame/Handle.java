/*
 * One drag handle: normal and selected bitmaps, resize index and hit box.
 */
package com.caldario.media.libs.media.frame;

import android.graphics.Bitmap;

class Handle {
    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    public int index;
    public float[] bounds = new float[4];
    public boolean selected;
}
