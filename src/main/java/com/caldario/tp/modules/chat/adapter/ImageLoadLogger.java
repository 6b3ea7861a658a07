/*
 * Image-load listener that writes an info-level log entry when a load finishes with a non-empty
 * URI for a media item whose local path is null or empty; other callbacks keep
 * EmptyImageListener's behavior.
 */
package com.caldario.tp.modules.chat.adapter;

import android.graphics.Bitmap;
import android.util.Log;

import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.util.EmptyImageListener;

class ImageLoadLogger extends EmptyImageListener {
    final MessageListAdapter owner;
    final MediaInfo media;

    ImageLoadLogger(MessageListAdapter owner, MediaInfo media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage) {
        if ((imageUri != null) && (!"".equals(imageUri)) && ((this.media.getLocalPath() == null) || ("".equals(this.media.getLocalPath()))))
            Log.i("", "");
    }
}
