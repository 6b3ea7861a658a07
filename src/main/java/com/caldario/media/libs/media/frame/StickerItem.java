/*
 * A movable, resizable photo sticker on an Android canvas, restored from a 20-byte binary record.
 * readHeader fills in the position, size and photo name. attachBitmap then decodes the named photo
 * under basePath and paints it into the supplied bitmap or onto the canvas given by setCanvas.
 * During a touch, startAt hit-tests the handles, continueTo moves or resizes the photo and
 * repaints through render, and endAt either commits the new size and frees the bitmaps or just
 * clears the handle selection. updateFrame rebuilds the border-and-handles bitmap whenever the
 * photo size or the selected handle changes, and the static LOCK serializes render across all
 * instances.
 */
package com.caldario.media.libs.media.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class StickerItem extends Shape {
    
    public static int seed = -2001172981;
    
    public static final Object LOCK = new Object();
    
    /**
     * Extra room around the border in the frame bitmap so handles drawn past the border still fit;
     * half of it goes on each side.
     */
    private int paddingX;
    
    private int paddingY;
    
    private boolean frameVisible;
    
    /**
     * Set by a touch shorter than 200 ms; endAt then commits and releases the item.
     */
    private boolean quickTap;
    
    private boolean dragged;
    
    /**
     * Reused buffer for the 12 header bytes of each record; copy shares this array rather than
     * cloning it.
     */
    private byte[] header = new byte[12];
    
    private Paint borderPaint;
    
    private ArrayList<Handle> handles;
    
    /**
     * Resize code of the grabbed handle, or -1 when the touch missed every handle and the whole
     * item moves.
     */
    private int handleIndex;
    
    private Handle activeHandle;
    
    /**
     * Base for clampSize's cap: a resized side may reach at most 1.2 times this.
     */
    private int limitWidth;
    
    private int limitHeight;
    
    /**
     * continueTo keeps the photo's right and bottom edges within these bounds.
     */
    private int maxWidth;
    
    private int maxHeight;
    
    private Canvas drawCanvas;
    private Canvas targetCanvas;
    
    private Bitmap photo;
    
    /**
     * Unscaled source that every resize step stretches into the new size; resize never recycles
     * it.
     */
    private Bitmap original;
    
    private Bitmap background;
    private int frameWidth;
    private int frameHeight;
    
    /**
     * Stored as shorts to match the record layout, so values outside the 16-bit range wrap when
     * cast.
     */
    private short posX, posY;
    private short itemWidth, itemHeight;
    
    private String photoName;
    
    private String basePath;
    
    /**
     * Previous touch point; continueTo measures each move as last minus current.
     */
    private float lastX, lastY;
    
    private long touchDownTime;
    
    private Bitmap frame;
    
    private boolean mirrored;
    
    public StickerItem() {
        // This canvas has no bitmap until attachBitmap's editable branch binds one, and render
        // draws into whatever it was last given.
        drawCanvas = new Canvas();
    }
    
    @Override
    public Shape readFrom(ByteBuffer buffer) {
        return readHeader(buffer);
    }
    
    /**
     * Maps the Shape stroke width onto the item width.
     */
    @Override
    public int getStrokeWidth() {
        return itemWidth;
    }
    
    @Override
    public void setStrokeWidth(int w) {
        itemWidth = (short) w;
    }
    
    /**
     * Repaints from scratch: background, photo and, if shown, frame go on in that order so the
     * frame sits on top. The frame is drawn 10 + padding/2 up and left of the photo because its
     * border rectangle starts at padding/2 and is 20 pixels larger than the photo.
     */
    private void render() {
        synchronized (LOCK) {
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (background != null && !background.isRecycled()) {
                drawCanvas.drawBitmap(background, 0, 0, null);
            }
            drawCanvas.drawBitmap(photo, posX, posY, null);
            if (frameVisible) {
                drawCanvas.drawBitmap(frame, posX - 10 - paddingX / 2, posY - 10 - paddingY / 2, null);
            }
        }
    }
    
    // Layout: x, y (shorts), 12-byte header whose first 8 bytes are the photo name, width, height (shorts)
    public StickerItem readHeader(ByteBuffer buffer) {
        // 20 = 2+2+12+2+2 bytes; with fewer remaining nothing is read and the buffer position is
        // unchanged.
        if (buffer.remaining() >= 20) {
            posX = buffer.getShort();
            posY = buffer.getShort();
            buffer.get(header);
            itemWidth = buffer.getShort();
            itemHeight = buffer.getShort();
            // Decodes with the platform default charset; the last 4 header bytes are read but kept
            // only in header.
            photoName = new String(header, 0, 8);
        } else {
            return null;
        }
        return this;
    }
    
    /**
     * Must be set before attachBitmap, which reads the photo from basePath/photo/photoName.
     */
    public void setBasePath(String path) {
        this.basePath = path;
    }
    
    @Override
    public void attachBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // scale and defaultColor come from Shape. The item counts as not editable when it sits at
        // the origin and its size times scale matches the bitmap within 1 pixel (e.g. 400 wide at
        // scale 0.5 against a 200-pixel bitmap), or when defaultColor holds that specific value;
        // the next line inverts the result.
        boolean editable = (posX == 0 && posY == 0 && !(Math.abs(itemWidth * scale - w) > 1) && !(Math.abs(itemHeight*scale - h) > 1)) || defaultColor == 0x01000001;
        editable = !editable;
        long start = System.currentTimeMillis();
        // Yields null when the file is missing or cannot be decoded, which skips all drawing
        // below.
        photo = BitmapFactory.decodeFile(basePath + "/photo/" + photoName);
        if (scale < 1 && scale < 1 && photo != null) {
            Bitmap tmp = photo;
            // The unscaled bitmap is recycled only when scaleByRatio returns a different one.
            photo = ImageUtils.scaleByRatio(photo, scale);
            if (tmp != null && tmp != photo && !tmp.isRecycled()) {
                tmp.recycle();
            }
        }
        if (photo != null && !photo.isRecycled()) {
            // Editable items paint into the passed bitmap, which also becomes render's target;
            // otherwise targetCanvas, which setCanvas must have set, is cleared and painted.
            if (editable) {
                drawCanvas.setBitmap(bitmap);
                drawCanvas.drawBitmap(photo, posX * scale, posY * scale, null);
            } else {
                targetCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                targetCanvas.drawBitmap(photo, posX * scale, posY * scale, null);
            }
            // The decoded photo is freed once drawn, in both branches.
            photo.recycle();
            photo = null;
        }
        Logger.d("debug", "expend:"+(System.currentTimeMillis() - start));
    }
    
    @Override
    public void setCanvas(Canvas p_canvas) {
        targetCanvas = p_canvas;
    }
    
    @Override
    public void draw(Canvas canvas) {
    }
    
    @Override
    public void continueTo(float x, float y) {
        // Deltas are last minus current, so moving right from 100 to 110 gives dx = -10, and
        // resize then grows posX by 10.
        float dx = lastX - x;
        float dy = lastY - y;
        // state is 0 in startAt, 1 while moving and 2 in endAt.
        state = 1;
        // The photo is tested as if moved whole by the delta, even while a handle is dragged; e.g.
        // posX 5 and a 10 px move left give left -5, so dx becomes 0.
        int left = (int) (posX - dx);
        int right = photo.getWidth() + left;
        int top = (int) (posY - dy);
        int bottom = photo.getHeight() + top;
        // Ignore movement along an axis that would leave the allowed area
        resize(left < 0 || right > maxWidth ? 0 : dx, top < 0 || bottom > maxHeight ? 0 : dy);
        // Updated after resize so the next move is measured from this point.
        lastX = x;
        lastY = y;
        render();
    }
    
    // handleIndex: -1 moves the item, 0-3 drag an edge (left, top, right, bottom), 4-7 drag a corner
    private void resize(float dx, float dy) {
        if (handleIndex == -1) {
            posX = (short) (posX - dx);
            posY = (short) (posY - dy);
        } else {
            // Each step builds a fresh bitmap of the new size and stretches the original into it,
            // so the size always comes from the untouched source and not from the previous step.
            int width = photo.getWidth();
            int height = photo.getHeight();
            Bitmap backup = photo;
            switch (handleIndex) {
            // Left edge: dragging right (dx < 0) narrows the photo and shifts posX right by the
            // same amount, keeping the right edge in place.
            case 0:
                width = clampSize((width + (int) dx), 1);
                photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                posX = (short) (posX - dx);
                break;
            case 1:
                height = clampSize((height + (int) dy), 2);
                photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                posY = (short) (posY - dy);
                break;
            case 2:
                width = clampSize((width - (int) dx), 1);
                photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                break;
            case 3:
                height = clampSize(height - (int) dy, 2);
                photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                break;
            // Top-left corner: combines cases 0 and 1.
            case 4:
                width = clampSize((width + (int) dx), 1);
                height = clampSize((height + (int) dy), 2);
                photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                posX = (short) (posX - dx);
                posY = (short) (posY - dy);
                break;
            // Top-right corner: right side plus top side.
            case 5:
                width = clampSize((width - (int) dx), 1);
                height = clampSize((height + (int) dy), 2);
                photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                posY = (short) (posY - dy);
                break;
            // Bottom-left corner: moves the left side and the bottom side, matching the handle
            // that updateFrame gives index 6.
            case 6:
                width = clampSize((width + (int) dx), 1);
                height = clampSize((height - (int) dy), 2);
                photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                posX = (short) (posX - dx);
                break;
            // Bottom-right corner: grows with the touch on both axes without moving the origin.
            case 7:
                width = clampSize((width - (int) dx), 1);
                height = clampSize((height - (int) dy), 2);
                photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                break;
            }
            Canvas tempCanvas = new Canvas(photo);
            Rect r = new Rect(0, 0, photo.getWidth(), photo.getHeight());
            // Writes the new size back so it is stored and carried by copy.
            itemWidth = (short) r.width();
            itemHeight = (short) r.height();
            try {
                tempCanvas.drawBitmap(original, null, r, null);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the new blank photo stays in place, the previous one is not recycled
                // and the frame is not rebuilt.
                return;
            }
            // The previous photo is freed unless it is the original, which later steps still need.
            if (backup != original) {
                backup.recycle();
            }
            // Rebuilt because the border and handle positions depend on the photo size.
            updateFrame();
        }
    }
    
    /**
     * The frame bitmap is the photo plus 20 plus padding on each axis; e.g. a 100x80 photo with
     * padding 40 gives 160x140, with the border from (20,20) to (140,120). Handle bounds are left,
     * top, right, bottom in this bitmap's coordinates, which hitTest also uses. When handles is
     * non-empty it must hold at least eight entries.
     */
    public void updateFrame() {
        frameWidth = photo.getWidth();
        frameHeight = photo.getHeight();
        if (frame != null && !frame.isRecycled()) {
            frame.recycle();
            frame = null;
        }
        int width = frameWidth + 20 + paddingX;
        int height = frameHeight + 20 + paddingY;
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawRect(new Rect(paddingX / 2, paddingY / 2, frame.getWidth() - paddingX / 2, frame.getHeight() - paddingY / 2), borderPaint);
        if (handles != null && handles.size() > 0) {
            int w = frame.getWidth();
            int h = frame.getHeight();
            // Handles 0 to 3 sit at the left, top, right and bottom edge midpoints and carry
            // indices 0 to 3.
            Handle handle = handles.get(0);
            handle.index = 0;
            handle.bounds[0] = 0;
            handle.bounds[1] = (h - paddingY) / 2;
            handle.bounds[2] = handle.normalBitmap.getWidth();
            handle.bounds[3] = handle.normalBitmap.getHeight() + (h - paddingY) / 2;
            canvas.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
            
            handle = handles.get(1);
            handle.index = 1;
            handle.bounds[0] = (w - paddingX) / 2;
            handle.bounds[1] = 0;
            handle.bounds[2] = handle.normalBitmap.getWidth() + handle.bounds[0];
            handle.bounds[3] = handle.normalBitmap.getHeight();
            canvas.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
            
            handle = handles.get(2);
            handle.index = 2;
            handle.bounds[0] = w - paddingX;
            handle.bounds[1] = (h - paddingY) / 2;
            handle.bounds[2] = handle.normalBitmap.getWidth() + handle.bounds[0];
            handle.bounds[3] = handle.normalBitmap.getHeight() + handle.bounds[1];
            canvas.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
            
            handle = handles.get(3);
            handle.index = 3;
            handle.bounds[0] = (w - paddingX) / 2;
            handle.bounds[1] = h - paddingY;
            handle.bounds[2] = handle.normalBitmap.getWidth() + handle.bounds[0];
            handle.bounds[3] = handle.normalBitmap.getHeight() + handle.bounds[1];
            canvas.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
            
            // Corner handles start a quarter of the padding outside the left or top side, or 5/4
            // of the padding in from the right or bottom side.
            handle = handles.get(4);
            handle.index = 4;
            handle.bounds[0] = -paddingX / 4;
            handle.bounds[1] = -paddingY / 4;
            handle.bounds[2] = handle.normalBitmap.getWidth() + handle.bounds[0];
            handle.bounds[3] = handle.normalBitmap.getHeight() + handle.bounds[1];
            canvas.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
            
            handle = handles.get(5);
            handle.index = 5;
            handle.bounds[0] = w - paddingX * 5 / 4;
            handle.bounds[1] = -paddingY / 4;
            handle.bounds[2] = handle.normalBitmap.getWidth() + handle.bounds[0];
            handle.bounds[3] = handle.normalBitmap.getHeight() + handle.bounds[1];
            canvas.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
            
            handle = handles.get(6);
            // List positions 6 and 7 get indices 7 and 6, so the bottom-right corner maps to
            // resize case 7 and the bottom-left corner to case 6.
            handle.index = 7;
            handle.bounds[0] = w - paddingX * 5 / 4;
            handle.bounds[1] = h - paddingY * 5 / 4;
            handle.bounds[2] = handle.normalBitmap.getWidth() + handle.bounds[0];
            handle.bounds[3] = handle.normalBitmap.getHeight() + handle.bounds[1];
            canvas.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
            
            handle = handles.get(7);
            handle.index = 6;
            handle.bounds[0] = -paddingX / 4;
            handle.bounds[1] = h - paddingY * 5 / 4;
            handle.bounds[2] = handle.normalBitmap.getWidth() + handle.bounds[0];
            handle.bounds[3] = handle.normalBitmap.getHeight() + handle.bounds[1];
            canvas.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
        }
    }
    
    private Bitmap handleBitmap(Handle handle) {
        // Picks the look that matches the selection set by hitTest.
        return handle.selected ? handle.selectedBitmap : handle.normalBitmap;
    }
    
    /**
     * type 1 is width and type 2 is height. A side never drops below 5, and above that it is
     * capped at 1.2 times its limit; e.g. limitWidth 500 caps width at 600. The minimum is checked
     * first, so it wins when the limit is tiny.
     */
    private int clampSize(int size, int type) {
        if (size <= 5) {
            size = 5;
        } else if (type == 2 && size > limitHeight * 1.2) {
            size = (int) (limitHeight * 1.2);
        } else if (type == 1 && size > limitWidth * 1.2) {
            size = (int) (limitWidth * 1.2);
        }
        return size;
    }
    
    @Override
    public void release() {
        hideFrame();
        if (!isVisible()) {
            if (original != null && !original.isRecycled()) {
                original.recycle();
                original = null;
            }
            if (photo != null && !photo.isRecycled()) {
                photo.recycle();
                photo = null;
            }
        }
        if (frame != null && !frame.isRecycled()) {
            frame.recycle();
            frame = null;
        }
        if (handles != null && !handles.isEmpty()) {
            for (Handle handle : handles) {
                if (handle.normalBitmap != null && !handle.normalBitmap.isRecycled()) {
                    handle.normalBitmap.recycle();
                    handle.normalBitmap = null;
                }
                if (handle.selectedBitmap != null && !handle.selectedBitmap.isRecycled()) {
                    handle.selectedBitmap.recycle();
                    handle.selectedBitmap = null;
                }
            }
        }
        if (background != null && !background.isRecycled()) {
            background.recycle();
        }
        // This only hints to the runtime; a collection is not guaranteed.
        System.gc();
    }
    
    @Override
    public boolean startAt(float x, float y) {
        touchDownTime = System.currentTimeMillis();
        state = 0;
        lastX = x;
        lastY = y;
        hitTest(x, y);
        updateFrame();
        render();
        return false;
    }
    
    @Override
    public boolean endAt(float x, float y) {
        boolean result = false;
        state = 2;
        if (System.currentTimeMillis() - touchDownTime < 200) {
            quickTap = true;
        }
        // Commit path: the current photo size becomes the stored size, one last render draws the
        // photo without the frame, and the bitmaps are freed. Otherwise only the handle selection
        // is cleared and redrawn. Returns true only on the commit path.
        if (quickTap || dragged) {
            itemWidth = (short) photo.getWidth();
            itemHeight = (short) photo.getHeight();
            frameVisible = false;
            render();
            release();
            result = true;
        } else {
            deselect();
            updateFrame();
            render();
        }
        return result;
    }
    
    @Override
    public boolean merge(Shape obj) {
        return false;
    }
    
    public boolean hitTest(float x, float y) {
        int size = handles.size();
        boolean rt = false;
        // Reset so that a miss means the whole item moves.
        handleIndex = -1;
        // Converts the touch into frame coordinates by subtracting the frame's draw origin; e.g.
        // posX 50 with paddingX 40 puts the origin at 20, so x 25 becomes 5. Touches at or left
        // of, or at or above, that origin change no handle. When handles overlap, the last match
        // sets handleIndex and activeHandle.
        float hx = x - (posX - 10 - paddingX / 2);
        float hy = y - (posY - 10 - paddingY / 2);
        for (int i = 0; i < size; i++) {
            if (hx > 0 && hy > 0) {
                Handle handle = handles.get(i);
                if (hx > handle.bounds[0] && hy > handle.bounds[1] && hx < handle.bounds[2] && hy < handle.bounds[3]) {
                    handleIndex = handle.index;
                    handle.selected = true;
                    activeHandle = handle;
                    rt = true;
                } else {
                    handle.selected = false;
                }
            }
        }
        return rt;
    }
    
    public void hideFrame() {
        frameVisible = false;
    }
    
    public void deselect() {
        // Acts only when a handle has been grabbed, rebuilding the frame so that handle shows
        // unselected.
        if (activeHandle != null) {
            activeHandle.selected = false;
            updateFrame();
        }
    }
    
    @Override
    public Shape copy() {
        // Copies only the record fields and flags; the new item has no bitmaps, handles, canvases,
        // padding or limits until they are supplied again.
        StickerItem item = new StickerItem();
        item.header = header;
        item.itemHeight = itemHeight;
        item.photoName = photoName;
        item.posX = posX;
        item.posY = posY;
        item.itemWidth = itemWidth;
        item.state = state;
        item.basePath = basePath;
        item.mirrored = mirrored;
        item.quickTap = quickTap;
        return item;
    }
}
