/*
 * Shows an image through a matrix that the user can pinch-zoom, drag and rotate, and crops the
 * result to a rectangular frame inside the view. On the first global layout that finds a drawable,
 * onGlobalLayout centres the image and scales it up when it is smaller than the frame. It also
 * sets the zoom limits, fixes the frame position and reports bounds to the listener. Touches go
 * first to a GestureDetector, and events it does not consume go to the ScaleGestureDetector
 * (onScale) and to onPointerEvent (panning). Each gesture edits the shared imageMatrix, calls
 * centerImage to pull the image back over the frame, then applies the matrix.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener
{

	/**
	 * Upper zoom limit as a matrix scale; it starts at 4 and is multiplied once by the fitted
	 * scale in onGlobalLayout, so a fitted scale of 0.5 makes it 2.
	 */
	public float maxScale;
	float midScale;
	float initScale;
	private ClipBoundsListener mListener;
	private ScaleGestureDetector mScaleDetector;  
	/**
	 * True until the first global layout that finds a drawable, so the one-time fit runs only
	 * once.
	 */
	private boolean mNeedInit;
    final Matrix imageMatrix;
    private final float matrixValues[] = new float[9];
    /**
     * Snapshot taken by scaleAndClamp before a frame-forced stretch, restored by restoreMatrix on
     * the next zoom-in.
     */
    private Matrix savedMatrix;
    private boolean frameNeedScale;
    private int frameLeft;
    private int frameTop;
    private int frameWidth;
    private int frameHeight;
    /**
     * Set when scaleAndClamp stretched an axis up to the frame, meaning savedMatrix holds the
     * matrix to return to.
     */
    private boolean restoreNeeded;
	private int touchMode;
	private float lastTouchX;
	private float lastTouchY;
	private int touchSlop;

	private boolean isDragging;

	/**
	 * Pointer count of the previous event; a change re-anchors the drag so adding or lifting a
	 * finger does not jump the image.
	 */
	private int lastPointerCount;

	private GestureDetector gestureDetector;
	private float minScale;
	
	

	public ClipZoomImageView(Context context, AttributeSet attrset)
	{

		super(context, attrset);
		maxScale = 4F;
		midScale = 2F;
		initScale = 1.0F;
		mNeedInit = true;
		imageMatrix = new Matrix();
		savedMatrix = new Matrix();
		frameNeedScale = true;
		restoreNeeded = false;
		touchMode = 0;
		mScaleDetector = null;
		
		
		// setImageMatrix only takes effect under the MATRIX scale type.
		super.setScaleType(ScaleType.MATRIX);
		init(context);
	}

	/**
	 * Read by onGlobalLayout when a listener is set: true sizes the frame from the fitted image,
	 * false keeps the setFrameSize size and centres it in the view.
	 */
	public void setFrameNeedScaleScale(boolean frameNeedScale)
	{
		this.frameNeedScale = frameNeedScale;
	}

	public ClipZoomImageView(Context context)
	{
		this(context, null);
	}
	
	/**
	 * Frame size in view pixels; set it before the first layout, since onGlobalLayout derives
	 * minScale and the initial scale from it.
	 */
	public void setFrameSize(int width, int height)
	{
		frameWidth = width;
		frameHeight = height;
		}

	public void setFrameOffset(int top, int left)
	{
		frameTop = top;
		frameLeft = left;
		}

	


	/**
	 * Draws the whole view, matrix included, into an ARGB_8888 bitmap of the view's size, then
	 * copies out the frame rectangle; Bitmap.createBitmap throws if the frame extends past the
	 * view.
	 */
	public Bitmap getClippedBitmap()
	{
		Bitmap src = Bitmap.createBitmap(getWidth(), getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(src);
		draw(tempCanvas);
		
		Bitmap bitmap = Bitmap.createBitmap(src, frameLeft, frameTop, frameWidth, frameHeight);
		return bitmap;
	}

	private void init(Context context)
	{
		mScaleDetector = new ScaleGestureDetector(context, this);
		setOnTouchListener(this);
		gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
		
	}

	/**
	 * onScale passes maxScale as midScale here. Zooming in at or below that limit is handled here
	 * after any stretched matrix is restored; shrinking returns false so onScale falls back to
	 * scaleAndClamp.
	 */
	private boolean applyScale(ScaleGestureDetector detector, float scale, float factor, float midScale)
	{
		boolean scaled = false;
		if (scale > midScale || factor < 1)
		{
			return false;
		} else
		{
			restoreMatrix();
			imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			centerImage();
			setImageMatrix(imageMatrix);
			scaled = true;
		}


		return scaled;
	}

	// Scales so that the image never becomes smaller than the clip frame on either axis
	private void scaleAndClamp(ScaleGestureDetector detector, float scale, float factor, float midScale)
	{
		// Saves the matrix once, before a shrink below the threshold, so restoreMatrix can undo
		// the stretching done below.
		if(scale * factor < midScale)
		{
			if(!restoreNeeded){
				savedMatrix.set(imageMatrix);
			}
		}

		RectF rect = getMatrixRectF();
		float scaledWidth = rect.width() * factor;
		float scaledHeight = rect.height() * factor;
		float scaleX = factor;
		if(scaledWidth < frameWidth){
			// Adds the width shortfall as a fraction of the frame: a 300 px wide image shrunk by
			// 0.9 gives 270 px, so scaleX = 30/300 + 0.9 = 1.0 and the width stays 300.
			scaleX = (1F * frameWidth - 1F * scaledWidth) / frameWidth + factor;
			restoreNeeded = true;
		}
			
		if(scaledHeight < frameHeight){
			// Same correction for height, written into factor itself, so the two axes can end up
			// scaled differently.
			factor += (1F * frameHeight  - 1F * scaledHeight) / frameHeight;
			restoreNeeded = true;
		}
		
		imageMatrix.postScale(scaleX, factor, detector.getFocusX(), detector.getFocusY());
		centerImage();
		setImageMatrix(imageMatrix);
		
		
	}

	final void restoreMatrix()
	{
		if (restoreNeeded)
		{
			imageMatrix.set(savedMatrix);
			restoreNeeded = false;
		}
	}

	public void rotateLeft()
	{
		RectF rect = getMatrixRectF();
		imageMatrix.postRotate(-90F, rect.centerX(), rect.centerY());
		setImageMatrix(imageMatrix);
	}

	public void rotateRight()
	{
		RectF rect = getMatrixRectF();
		imageMatrix.postRotate(90F, rect.centerX(), rect.centerY());
		setImageMatrix(imageMatrix);
	}
		
	/**
	 * Maps the drawable's intrinsic bounds through imageMatrix to its on-screen rectangle; with no
	 * drawable the rect stays empty at the origin.
	 */
	private RectF getMatrixRectF(){
		Matrix matrix = imageMatrix;
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (null != d)
		{
			rect.set(0F, 0F, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			matrix.mapRect(rect);
		}
		return rect;
	}

	/**
	 * The factor is capped so the scale never passes maxScale: at scale 3 with a maximum of 4, a
	 * factor of 1.5 becomes 4/3. Returning true makes the detector measure the next factor from
	 * this event.
	 */
	public boolean onScale(ScaleGestureDetector detector)
	{
		float desiredFactor;
		float curScale = getScale();
		float factor = detector.getScaleFactor();

		if (getDrawable() == null || factor == 1)
		{
			return true;
		} else
		{
			desiredFactor = factor * curScale;
			if (desiredFactor > maxScale)
				factor = maxScale / curScale;

			if (!applyScale(detector, curScale, factor, maxScale))
			{
				scaleAndClamp(detector, curScale, factor, minScale);
			}

			

			return true;
		}
	}

	public boolean onScaleBegin(ScaleGestureDetector detector)
	{
		return true;
	}

	public void onScaleEnd(ScaleGestureDetector detector)
	{
	}

	/**
	 * Always returns true so the view receives the rest of the gesture; events consumed by the
	 * GestureDetector skip scaling and panning.
	 */
	public boolean onTouch(View view, MotionEvent event)
	{
		if ( gestureDetector.onTouchEvent(event)){
			
		}else {
			mScaleDetector.onTouchEvent(event);
			onPointerEvent(event);
			}
		 
		return true;
	}

	private void onPointerEvent(MotionEvent event)
	{
		final int pointerCount = event.getPointerCount();
		float x = 0F;
		float y = 0F;
		for (int index = 0; index < pointerCount; index++)
		{
			x += event.getX(index);
			y += event.getY(index);
		}

		// Pans by the centroid of all pointers: fingers at x 100 and 300 give 200.
		x /= pointerCount;
		y /= pointerCount;

		// A changed pointer count re-anchors the centroid so the jump it makes is not taken as a
		// drag.
		if (pointerCount != lastPointerCount)
		{
			isDragging = false;
			lastTouchX = x;
			lastTouchY = y;
		}
		lastPointerCount = pointerCount;
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
		
		
			case MotionEvent.ACTION_DOWN:{
				return;
			}
			case MotionEvent.ACTION_MOVE: {
				final float differenceX = x - lastTouchX;
				final float differenceY = y - lastTouchY;
				dragBy(differenceX, differenceY);
				lastTouchX = x;
				lastTouchY = y;
				break;
			}

			case MotionEvent.ACTION_POINTER_DOWN:
			{
				break;
			}
			case MotionEvent.ACTION_POINTER_UP:
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Zeroing the count makes the next gesture's first event re-anchor.
				lastPointerCount = 0;
				break;
		}
		
	}

	/**
	 * Panning starts once a move reaches touchSlop; an axis where the image is no larger than the
	 * frame is locked.
	 */
	private void dragBy(float differenceX, float differenceY)
	{

		if (!isDragging)
		{
			isDragging = isBeyondSlop(differenceX, differenceY);
		}

		if (isDragging)
		{

			if (getDrawable() != null)
			{
				RectF rect = getMatrixRectF();
				if (rect.width() <= frameWidth)
				{
					differenceX = 0.0F;
				}
				if (rect.height() <= frameHeight)
				{
					differenceY = 0.0F;
				}

				imageMatrix.postTranslate(differenceX, differenceY);
				centerImage();
				setImageMatrix(imageMatrix);
			}


		}
	}


	/**
	 * On each axis where the image is at least frame-sized, it shifts a gap back: an edge inside
	 * the frame is moved to the frame edge. For example, frameLeft 50 and rect.left 80 give
	 * offsetX -30. Callers apply the matrix afterwards.
	 */
	final void centerImage()
	{
		float offsetX = 0F;
		float offsetY = 0F;
		
		RectF rect = getMatrixRectF();
		int width = getWidth();
		int height = getHeight();
		
		if (rect.width() >= frameWidth) {
			if(rect.left >= frameLeft){
				offsetX = -rect.left + frameLeft;
			}else if (rect.right <= frameLeft + frameWidth) {
				offsetX = frameLeft
						+ frameWidth - rect.right;
			}
		}
		if (rect.height() >= frameHeight) {
			
			if(rect.top >= frameTop){
				offsetY = -rect.top + frameTop;
			}else if (rect.bottom <= frameTop + frameHeight){
				offsetY = frameTop
						+ frameHeight - rect.bottom;
			}
		}

		imageMatrix.postTranslate(offsetX, offsetY);
	}

	/**
	 * After a quarter-turn rotation MSCALE_X is 0 and the scale sits in the skew entry, so that
	 * entry is read instead.
	 */
	public final float getScale()
	{
		imageMatrix.getValues(matrixValues);
		float scale = Math.abs(matrixValues[0]);
		if (scale == 0F)
			scale = Math.abs(matrixValues[1]);
		return scale;
	}

	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	public void onGlobalLayout()
	{
		if (mNeedInit)
		{
			Drawable drawable = getDrawable();
			if (null == drawable)
				return;

			int viewWidth = getWidth();
			int viewHeight = getHeight();
			int drawableWidth = drawable.getIntrinsicWidth();
			int drawableHeight = drawable.getIntrinsicHeight();


			// A 200x800 image in a 400x400 frame is narrower but taller, so scale = 400/200 = 2
			// and minScale = max(2, 0.5) = 2.
			minScale = Math.max(1F * frameWidth / drawableWidth, 1F * frameHeight / drawableHeight);
			float scale = 1.0F;
			if(drawableWidth < frameWidth && drawableHeight > frameHeight){
				scale = 1F * frameWidth/drawableWidth;
			}
			if(drawableHeight < frameHeight && drawableWidth > frameWidth){
				scale = 1F * frameHeight/drawableHeight;
			}
			if(drawableWidth < frameWidth && drawableHeight < frameHeight){
				scale = Math.max(1F * frameWidth/drawableWidth, 1F * frameHeight/drawableHeight);
			}
			
			imageMatrix.postTranslate((viewWidth - drawableWidth) / 2, (viewHeight - drawableHeight) / 2);
			// Scaling about the view centre keeps the image centred by the translation above.
			imageMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
			setImageMatrix(imageMatrix);

			initScale = scale;
			// Limits become relative to the fitted scale; this runs only once because mNeedInit is
			// cleared next.
			midScale = initScale * midScale;
			maxScale = initScale * maxScale;
			
			mNeedInit = false;
			if (mListener != null)
			{
				RectF bounds = getMatrixRectF();
				if (!frameNeedScale){
					frameLeft = (viewWidth - frameWidth) / 2;
					frameTop = (viewHeight - frameHeight) / 2;
					bounds.set(frameLeft, frameTop, frameLeft + frameWidth, frameTop + frameHeight);
				}else {
					// The frame takes the fitted image's size, capped at the view size and
					// centred, and the image bounds are reported.
					frameHeight = (int) bounds.height();
					frameHeight = Math.min(frameHeight, viewHeight);
					frameWidth = (int) bounds.width();
					frameWidth = Math.min(frameWidth, viewWidth);
					frameLeft = (viewWidth - frameWidth) / 2;
					frameTop = (viewHeight - frameHeight) / 2;
				}
				
				mListener.onBoundsChanged(bounds);
			}
		}
	}

	public void setDrawableChange(ClipBoundsListener drawableChangeListener)
	{
		mListener = drawableChangeListener;
	}
	boolean zooming;

	private boolean isBeyondSlop(float differenceX, float differenceY)
	{
		// Distance of the move: offsets 3 and 4 give 5.
		final double distance = Math.sqrt((differenceX * differenceX) + (differenceY * differenceY));
		return distance >= touchSlop;
	}

}
