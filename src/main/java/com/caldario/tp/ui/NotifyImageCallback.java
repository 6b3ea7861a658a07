/*
 * Receives a notification image, null when loading failed, with its request's name and time.
 */
package com.caldario.tp.ui;

import android.graphics.Bitmap;

    interface NotifyImageCallback {
        public void onImageLoaded(Bitmap bitmap, String name, long time);
    }
