package com.caldario.tp.modules.chat.adapter;

import android.graphics.Bitmap;
import android.util.Log;

import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.util.EmptyImageListener;

class ImageLoadLogger extends EmptyImageListener {
    final MessageListAdapter owner;
    final MediaInfo media;

    ImageLoadLogger(MessageListAdapter paramMessageListAdapter, MediaInfo paramMediaInfo) {
        this.owner = paramMessageListAdapter;
        this.media = paramMediaInfo;
    }

    @Override
    public void onLoadingComplete(String paramString, Object paramObject, Bitmap paramBitmap) {
        // Logs only when the load used a non-empty URI while the media still has no local path.
        if ((paramString != null) && (!"".equals(paramString)) && ((this.media.getLocalPath() == null) || ("".equals(this.media.getLocalPath()))))
            Log.i("", "");
    }
}
