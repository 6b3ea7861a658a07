/*
 * Each time it draws, this ImageView reads its visible rectangle on screen and passes the bottom
 * edge to a PageSelectListener. It also logs the bottom whenever it differs from the last visible
 * value.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.caldario.libs.utils.Logger;

public class ImageViewCareIME extends ImageView
{
    /**
     * Tracks the last logged bottom; the listener is called whether or not this changed.
     */
    private int lastBottom = 0;
    private PageSelectListener imeListener;

    public ImageViewCareIME(Context context)
    {
        this(context, null);
    }

    public ImageViewCareIME(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Rect rect = new Rect();
        boolean visible = getGlobalVisibleRect(rect);
        if (visible && rect.bottom != lastBottom)
        {
            lastBottom = rect.bottom;
            Logger.d("dev", "Change = " + rect.bottom);
        }

        if (imeListener != null)
        {
            // Called even when getGlobalVisibleRect returned false, so rect may not describe a
            // visible area.
            imeListener.onPageSelected(rect.bottom);
        }
    };

    public void setOnImeUiChangeListener(PageSelectListener imeListener)
    {
        this.imeListener = imeListener;
    }
}
