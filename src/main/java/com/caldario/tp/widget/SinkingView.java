/*
 * Paints tiled copies of a wave image and a centred percentage label over the frame's children
 * while the status is RUNNING, and reschedules a redraw every 20 ms. setPercent switches to
 * RUNNING and sets the level. dispatchDraw loads and scales the image lazily, then slides the
 * tiles each frame. reset stops the loop and drops the bitmaps, so the next run reloads them.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caldario.tp.hd.R;

public class SinkingView extends FrameLayout {

    /**
     * Read as a fraction: 0.42 draws "42%" and lifts the wave by 42% of the height.
     */
    private float percent;
    private float waveOffset;
    private Bitmap waveBitmap;
    private Bitmap sourceBitmap;
    private Paint paint;

    private int textColor;
    /**
     * Stays 0 until setTextSize is called.
     */
    private int textSize;

    private int waveSpeed;
    private int waveCount;

    private SinkingStatus status;

    public SinkingView(Context context, AttributeSet attr) {
        super(context, attr);

        paint = new Paint();
        waveSpeed = 10;
        waveCount = 0;
        status = SinkingStatus.NONE;

        textColor = 0xff0079ff;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setPercent(float percent) {
        status = SinkingStatus.RUNNING;
        this.percent = percent;

        // postInvalidate allows the call from any thread.
        postInvalidate();
    }

    public void setStatus(SinkingStatus status) {
        this.status = status;
    }

    public void reset() {
        status = SinkingStatus.NONE;
        if (waveBitmap != null) {
            waveBitmap.recycle();
            waveBitmap = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (status == SinkingStatus.RUNNING) {
            if (waveBitmap == null) {
                sourceBitmap = BitmapFactory.decodeResource(getContext().getResources(),
                        R.drawable.wave);
                // Scaled to the view's height while keeping its own width.
                waveBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth(),
                        getHeight(), false);
                sourceBitmap.recycle();
                sourceBitmap = null;

                // Because of integer division, width 1080 and tile 400 give 1080/400 = 2, then
                // ceil(2.5) + 1 = 4 tiles. They start one tile left of 0, so the shifting offset
                // never leaves a gap.
                waveCount = (int) Math.ceil(getWidth() / waveBitmap.getWidth() + 0.5) + 1;
            }

            for (int i = 0; i < waveCount; i++) {
                canvas.drawBitmap(waveBitmap, waveOffset + (i - 1) * waveBitmap.getWidth(),
                        -percent * getHeight(), null);
            }

            String text = (int) (percent * 100) + "%";
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            float x = (getWidth() - paint.measureText(text)) / 2;
            int y = getHeight() / 2 + textSize / 2;
            canvas.drawText(text, x, y, paint);

            waveOffset += waveSpeed;
            // Wrapping at one tile width keeps the repeated tiles seamless.
            if (waveOffset >= waveBitmap.getWidth()) {
                waveOffset = 0;
            }

            // The loop ends only when the status leaves RUNNING.
            postInvalidateDelayed(20);
        }
    }

}
