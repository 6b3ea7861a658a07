package com.caldario.xixinbase.widget;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.caldario.xixinbase.util.EmptyImageListener;

class PicBoundsCallback extends EmptyImageListener {
    PicBoundsCallback(MulitPicView mulitpicview, String s, RectF rectf) {
        super();
        view = mulitpicview;
        url = s;
        bounds = rectf;
    }

    /**
     * Draws only when the finished URL matches the one requested. This keeps a different image
     * from painting into these bounds.
     */
    public void onLoadingComplete(String s, Object obj, Bitmap bitmap) {
        super.onLoadingComplete(s, obj, bitmap);
        if (url != null && url.equals(s)) {
            view.drawImage(bounds, bitmap);
        }
    }

    final RectF bounds;
    final String url;
    final MulitPicView view;
}
