/*
 * Builds a square tile image from the entries in items and draws it scaled into the padded area
 * over a background-coloured border. Each measure pass with items set and a positive width calls
 * initBuffers, which allocates an offscreen bitmap and canvas, then loadImages, which clears that
 * canvas and draws each item into a slot from computeRects. Resource items are decoded and drawn
 * at once; URI items go through the image loader engine, and a callback draws them when ready.
 * onDraw only copies the shared offscreen bitmap to the screen, so nothing appears until the
 * buffers exist.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.xixinbase.util.ImageHelper;

public class DiscsssGroupHeaderView extends View {

    private Bitmap bitmap;
    private Canvas canvas;
    ImageSlot[] items;

    private Paint paint;
    private ImageDisplayOptions imageLoader;
    /**
     * Gap in pixels between tiles, and also how far borderRect extends past contentRect on each
     * side.
     */
    private int spacing = 2;
    private Rect contentRect;
    private Rect borderRect;
    private int backgroundColor = Color.parseColor("#eaeaea");

    public DiscsssGroupHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DiscsssGroupHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        imageLoader = ImageHelper.getDefaultOptions();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The buffers are built only in a measure pass, so drawing is skipped before that.
        if (bitmap == null)
            return;
        // The paint colour is backgroundColor, so this fills a frame spacing pixels wide that is
        // left visible around the image.
        canvas.drawRect(borderRect, paint);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), contentRect, paint);
    }

    private void loadImages() {
        if (bitmap == null) {
            if (getMeasuredWidth() <= 0)
                return;
            initBuffers();
        }
        // Clears any tiles left from an earlier load before slots are redrawn.
        canvas.drawColor(backgroundColor);

        Rect[] rects = computeRects();

        for (int i = 0; i < items.length; i++) {

            // type 1: image loaded from a uri, type 2: local drawable resource
            if (items[i].type == 1) {
                loadImage(items[i].imageUrl, new RectDrawCallback(this, rects, i));
            } else if (items[i].type == 2) {
                // Decoded synchronously, so the tile is drawn at once and invalidate makes onDraw
                // show it.
                drawBitmap(BitmapFactory.decodeResource(getResources(), items[i].resId), rects[i]);
                invalidate();
            }
        }
    }

    /**
     * 该方法将数据传递下，调用loadImages()加载图像
     * 
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (items == null)
            return;

        if (getMeasuredWidth() > 0) {
            // Runs on every measure pass, so each pass reallocates the bitmap and reloads all
            // images; loadImages then skips initBuffers because bitmap is already set.
            initBuffers();
            loadImages();
        }
    }

    /**
     * Scales the whole source bitmap into the slot on the offscreen canvas, not the screen.
     */
    void drawBitmap(Bitmap bit, Rect rect) {
        Rect srcRect = new Rect(0, 0, bit.getWidth(), bit.getHeight());
        Rect descRect = new Rect(rect.left, rect.top, rect.right, rect.bottom);
        canvas.drawBitmap(bit, srcRect, descRect, paint);
    }

    private void loadImage(String uri, BitmapCallback callback) {
        // a cached bitmap is returned directly, otherwise the listener is notified later
        Bitmap bmp = ImageLoaderEngine.getInstance().loadImage(uri, ImageHelper.imageSize, ImageHelper.getLoadOptions(),
                new LoadListener(this, uri, callback), items);
        // On a cache hit the tile is drawn now through the same callback used for a later load.
        if (bmp != null)

            callback.onBitmapLoaded(bmp);

    }

    private Rect[] computeRects() {
        Rect[] rects = null;

        if (items == null || items.length == 0)
            return rects;

        // Slots lie in a width-by-width square that matches the offscreen bitmap.
        int width = getMeasuredWidth();

        if (items.length == 1) {
            rects = new Rect[] { new Rect(0 + 0, 0 + 0, width, width), };
        } else if (items.length == 2) {
            // With width 200 this gives two side-by-side tiles (0,50,100,150) and
            // (100,50,200,150), centred vertically.
            rects = new Rect[] { new Rect(0 + 0, width / 4 + 0, width / 2 + 0, width - width / 4),
                    new Rect(width / 2 + 0, width / 4 + 0, width, width - width / 4), };
        } else if (items.length == 3) {
            // With width 200: top (50,0,150,100), bottom-left (0,102,100,200), bottom-right
            // (102,102,200,200).
            rects = new Rect[] { new Rect(0 + width / 4, 0 + 0, width - width / 4, width / 2 + 0),
                    new Rect(0 + 0, width / 2 + 0 + spacing, width / 2 + 0, width),
                    new Rect(width / 2 + 0 + spacing, width / 2 + 0 + spacing, width, width), };
        } else {
            rects = new Rect[] { new Rect(0 + 0, 0 + 0, width / 2 + 0, width / 2 + 0),
                    new Rect(width / 2 + 0 + spacing, 0 + 0, width, width / 2 + 0),
                    new Rect(0 + 0, width / 2 + 0 + spacing, width / 2 + 0, width),
                    new Rect(width / 2 + 0 + spacing, width / 2 + 0 + spacing, width, width), };
        }

        return rects;
    }

    private void initBuffers() {
        contentRect = new Rect(0 + getPaddingLeft(), 0 + getPaddingTop(), getMeasuredWidth()
                - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());

        borderRect = new Rect(contentRect.left - spacing, contentRect.top - spacing, contentRect.right + spacing,
                contentRect.bottom + spacing);

        // Square by measured width, whatever the height; onDraw scales it into contentRect.
        bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredWidth(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }
}
