/*
 * A touch drawing surface: finished strokes are kept in an off-screen ARGB bitmap, and each redraw
 * paints the clear colour, that bitmap, then the live tool and its cursor onto the SurfaceView.
 * onTouchEvent makes a tool on press, feeds it moves or frame drags, and on release ends the
 * stroke and redraws. A short, still tap is drawn with a DotTool. finishStroke and the discard
 * flag only mark the tool, and the next redraw flattens or drops it. The bitmap and its canvas are
 * made by surfaceCreated or surfaceChanged, and tools are handed that canvas.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.caldario.libs.media.drawing.DotTool;
import com.caldario.libs.media.drawing.DrawTool;
import com.caldario.libs.media.drawing.EraserTool;
import com.caldario.libs.media.drawing.PenTool;
import com.caldario.libs.media.drawing.PhotoFrameTool;
import com.caldario.libs.utils.Logger;

public class CWPalette extends SurfaceView implements SurfaceHolder.Callback, View.OnClickListener {

	private Bitmap buffer;
	private Canvas bufferCanvas;
	private SurfaceHolder surfaceHolder;
	private int clearColor;
	private int bufferWidth;
	private int bufferHeight;
	private Paint paint;
	private int strokeColor;
	private int strokeWidth;
	private DrawTool currentTool;
	private int toolMode;
	/**
	 * Previous touch point {x, y}, used for PhotoFrameTool drag deltas and the per-event movement
	 * test.
	 */
	private float[] lastTouch = new float[2];
	private boolean needsRedraw;
	private boolean pendingFinish;
	private int touchMode;
	private boolean pendingDiscard;
	private SurfaceChangeListener sizeCallback;
	/**
	 * TOUCH_NEW is kept for non-frame tools; the other three classify a press on a PhotoFrameTool
	 * as inside the frame, on a handle, or elsewhere outside.
	 */
	static final int TOUCH_NEW = 0;
	static final int TOUCH_INSIDE = 1;
	static final int TOUCH_OUTSIDE = 2;
	static final int TOUCH_HANDLE = 3;
	private boolean strokeActive;
	private boolean touchMoved;
	private long touchDownTime;

	public CWPalette(Context context) {
		super(context);
		init(context);
	}
	public CWPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
	
	public CWPalette(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        init(context);
    }
	
	/**
	 * Defaults are a black 5-pixel stroke on white, and registering this view as holder callback
	 * is what triggers buffer creation once the surface exists.
	 */
	public void init(Context context){
		strokeColor = Color.BLACK;
		strokeWidth = 5;
		clearColor = Color.WHITE;
		toolMode = 0;
		setDrawingCacheEnabled(true);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true);
		setOnClickListener(this);
		
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
	}
	
	@Override
	public void setZOrderOnTop(boolean onTop) {
		super.setZOrderOnTop(onTop);
		if(onTop) {
			this.bringToFront();
			// clear background when hosted on top
			surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		} else {
			surfaceHolder.setFormat(PixelFormat.OPAQUE);
		}
		buildLayer();
	}
	
	/**
	 * Builds a tool only when none is current, so a tool lives across touches until redraw nulls
	 * it; toolMode 0 gives a pen and 1 an eraser.
	 */
	private void ensureTool() {
		if(currentTool == null) {
			switch(toolMode) {
			case 0:
				currentTool = new PenTool();
				break;
			case 1:
				currentTool = new EraserTool();
				break;
			}
			// Only tools other than EraserTool get the stroke colour and width here.
			if(currentTool != null && 1 != toolMode) {
				currentTool.setColor(strokeColor);
				currentTool.setStrokeWidth(strokeWidth);
			}
		}
	}
	
	
	/**
	 * lockCanvas returns null while the surface is unavailable; nothing is drawn then and the
	 * pending flags stay set for a later redraw.
	 */
	private synchronized void redraw() {
			Canvas canvas;
			canvas = surfaceHolder.lockCanvas(null);
			Logger.d("debug", "canvas:" + canvas);
			if(canvas != null) {
				canvas.drawColor(clearColor);
				canvas.drawBitmap(buffer, 0, 0, paint);
				if(currentTool != null){
				  currentTool.draw(canvas);
				  currentTool.drawCursor(bufferCanvas,canvas);
				  if(pendingFinish
					|| (pendingDiscard
								&& !pendingFinish)) {
						// A finished stroke is drawn into the buffer so it persists, then the
						// buffer is repainted to show it and the tool is released; a discard drops
						// the tool without touching the buffer.
						if(pendingFinish) {
							currentTool.draw(bufferCanvas);
							canvas.drawBitmap(buffer, 0, 0, paint);
							currentTool.release();
							needsRedraw = true;
						}
						currentTool = null;
						pendingFinish = false;
						pendingDiscard = false;
					}
				}
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		
	}
	
	/**
	 * The guard makes this act once per active stroke; it only marks the finish, and the redraw
	 * applies it.
	 */
	private void finishStroke(boolean updateView) {
		if(!pendingFinish
				&& strokeActive
				&& currentTool != null) {
			currentTool.releaseFrame();
			pendingFinish = true;
			strokeActive = false;
			if(updateView) {
				redraw();
			}
		}
	}
	
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		final float x = event.getX();
		final float y = event.getY();
		switch (action) {
			case MotionEvent.ACTION_DOWN :
				ensureTool();
				lastTouch[0] = x;
				lastTouch[1] = y;
				touchMoved = false;
				// Clears any discard mark left from the previous touch so this stroke is not
				// dropped early.
				pendingDiscard = false;
				touchDownTime = System.currentTimeMillis();
				currentTool.onPress(bufferCanvas, x, y);
				touchMode = TOUCH_NEW;
				if (currentTool instanceof PhotoFrameTool) {
					touchMode = (currentTool.containsPoint(x,y)) ? TOUCH_INSIDE : TOUCH_OUTSIDE;
					if (touchMode == TOUCH_OUTSIDE && currentTool.hitHandle(x,y)) touchMode = TOUCH_HANDLE;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
					if (currentTool != null) {
						if (touchMode == TOUCH_INSIDE){
							currentTool.clearSelection();
						}
						currentTool.endStroke(bufferCanvas);
						// Non-frame tools are marked so this redraw drops them after endStroke,
						// and the next press builds a fresh tool.
						if (touchMode == TOUCH_NEW){
							pendingDiscard = true;
						}
						redraw();
						long duration = System.currentTimeMillis() - touchDownTime;
						
						boolean isClick = false;
						// A click is a release 21 to 200 ms after the press with no 5-pixel jump:
						// 150 ms with no movement counts, while 15 ms or 250 ms does not.
						if(duration <= 200 && duration > 20 && !touchMoved) {
							isClick = true;
						}
						Logger.log("debug", "isClick:" + isClick);
						
						if(isClick) {
							if(strokeActive) {
								finishStroke(true);
						} else {
							currentTool = new DotTool(x,y);
							currentTool.endStroke(bufferCanvas);
							redraw();
						}
					}
				}
				break;
			}
			case MotionEvent.ACTION_MOVE:
				if (currentTool != null) {
					if (touchMode == TOUCH_NEW){
						needsRedraw = true;
					}
					if (currentTool instanceof PhotoFrameTool){
						// Delta is last minus current, so dragging 10 pixels right gives dx = -10;
						// drags that began outside the frame are ignored.
						final float dx = lastTouch[0] - x;
						final float dy = lastTouch[1] - y;
						if (touchMode != TOUCH_OUTSIDE){
							currentTool.onDrag(dx,dy);
						}
					}else{
						currentTool.onMove(x, y);
					}
					// Tested per event, not cumulatively: a move from (100,100) to (104,107) sets
					// touchMoved, but many 3-pixel steps never do.
					if(Math.abs(lastTouch[0] - x) > 5
							|| Math.abs(lastTouch[1] - y) > 5) {
						touchMoved = true;
					}
					lastTouch[0] = x;
					lastTouch[1] = y;
					redraw();
				}
			break;
		  
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		Logger.d("debug", "click");
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Creates the buffer here when surfaceCreated saw a zero measured size; an existing buffer
		// is kept at its first size.
		if(buffer == null && width > 0 && height > 0) {
			bufferWidth = width;
			bufferHeight = height;
			buffer = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
			bufferCanvas = new Canvas(buffer);
			redraw();
		}
		if(bufferHeight > 0 && bufferWidth > 0) {
			if(sizeCallback != null) {
				sizeCallback.onSurfaceChanged();
			}
		}
		Logger.d("debug", "cwpallette surfaceChanged");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		bufferWidth = getMeasuredWidth();
		bufferHeight = getMeasuredHeight();
		// The buffer is made only once, at the first non-zero size; later size changes
		// keep that bitmap.
		if(bufferWidth > 0 && bufferHeight > 0 && buffer == null) {
			buffer = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
			bufferCanvas = new Canvas(buffer);
			Logger.d("debug", "bufferBitmap1:" + buffer);
		}
		// The buffer outlives the surface, so redrawing repaints earlier strokes onto a recreated
		// surface.
		if(buffer != null) {
			redraw();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
}
