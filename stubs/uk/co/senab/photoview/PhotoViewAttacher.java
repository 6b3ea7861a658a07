package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Stand-in for the PhotoViewAttacher of the app's modified PhotoView (served only as an AAR, and
 * without zoomTo): zooms and moves an ImageView's picture through its image matrix on pinch, double
 * tap and drag, and reports taps, long presses and every change of the matrix.
 * Scale 1 is the picture fitted by the scale type; double taps step through 1, 1.75 and 3.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	public interface OnMatrixChangedListener {
		void onMatrixChanged(RectF rect);
	}

	/**
	 * x and y are fractions (0 to 1) of the picture's width and height.
	 */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	/**
	 * x and y are in pixels of the view.
	 */
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	/**
	 * The three scale steps are fixed here, while the public PhotoView lets the minimum, medium
	 * and maximum scales be set.
	 */
	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 1.75f;
	private static final float MAX_SCALE = 3.0f;

	private final ImageView imageView;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] values = new float[9];
	private ScaleType scaleType = ScaleType.FIT_CENTER;

	private OnMatrixChangedListener matrixChangeListener;
	private OnPhotoTapListener photoTapListener;
	private OnViewTapListener viewTapListener;
	private View.OnLongClickListener longClickListener;

	PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		GestureListener listener = new GestureListener();
		gestureDetector = new GestureDetector(imageView.getContext(), listener);
		gestureDetector.setOnDoubleTapListener(listener);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), listener);
	}

	public float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public float getMinimumScale() {
		return MIN_SCALE;
	}

	/**
	 * Sets the scale to exactly the one given, about the point (focalX, focalY) of the view.
	 */
	public void zoomTo(float scale, float focalX, float focalY) {
		float factor = scale / getScale();
		suppMatrix.postScale(factor, factor, focalX, focalY);
		suppMatrix.getValues(values);
		values[Matrix.MSCALE_X] = scale;
		values[Matrix.MSCALE_Y] = scale;
		suppMatrix.setValues(values);
		checkAndDisplayMatrix();
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		matrixChangeListener = listener;
	}

	void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		viewTapListener = listener;
	}

	public void setOnLongClickListener(View.OnLongClickListener listener) {
		longClickListener = listener;
	}

	void setScaleType(ScaleType scaleType) {
		this.scaleType = scaleType;
		update();
	}

	/**
	 * Fits the picture again for the view's size and drops any zoom.
	 */
	void update() {
		Drawable drawable = imageView.getDrawable();
		int viewWidth = imageView.getWidth();
		int viewHeight = imageView.getHeight();
		baseMatrix.reset();
		if (drawable != null && viewWidth > 0 && viewHeight > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			float width = drawable.getIntrinsicWidth();
			float height = drawable.getIntrinsicHeight();
			float widthScale = viewWidth / width;
			float heightScale = viewHeight / height;
			RectF source = new RectF(0, 0, width, height);
			RectF target = new RectF(0, 0, viewWidth, viewHeight);
			if (scaleType == ScaleType.CENTER) {
				baseMatrix.postTranslate((viewWidth - width) / 2f, (viewHeight - height) / 2f);
			} else if (scaleType == ScaleType.CENTER_CROP) {
				float scale = Math.max(widthScale, heightScale);
				baseMatrix.postScale(scale, scale);
				baseMatrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
			} else if (scaleType == ScaleType.CENTER_INSIDE) {
				float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
				baseMatrix.postScale(scale, scale);
				baseMatrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
			} else if (scaleType == ScaleType.FIT_START) {
				baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.START);
			} else if (scaleType == ScaleType.FIT_END) {
				baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.END);
			} else if (scaleType == ScaleType.FIT_XY) {
				baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
			} else {
				// Any other type, MATRIX included, fits the picture centred here; the public
				// PhotoView rejects MATRIX with an IllegalArgumentException.
				baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
			}
		}
		suppMatrix.reset();
		checkAndDisplayMatrix();
	}

	/**
	 * The picture's rectangle in the view, as drawn now; null without a picture.
	 */
	private RectF getDisplayRect() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return null;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}

	/**
	 * A picture smaller than the view is centred in it; a larger one is kept from leaving a gap at
	 * an edge.
	 */
	private void checkAndDisplayMatrix() {
		RectF rect = getDisplayRect();
		if (rect != null) {
			int viewWidth = imageView.getWidth();
			int viewHeight = imageView.getHeight();
			float dx = 0;
			float dy = 0;
			// A picture no wider (and, below, no taller) than the view is always centred here; the
			// public PhotoView keeps it at the start for FIT_START and at the end for FIT_END.
			if (rect.width() <= viewWidth) {
				dx = (viewWidth - rect.width()) / 2f - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < viewWidth) {
				dx = viewWidth - rect.right;
			}
			if (rect.height() <= viewHeight) {
				dy = (viewHeight - rect.height()) / 2f - rect.top;
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < viewHeight) {
				dy = viewHeight - rect.bottom;
			}
			suppMatrix.postTranslate(dx, dy);
			rect = getDisplayRect();
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
		if (matrixChangeListener != null && rect != null) {
			matrixChangeListener.onMatrixChanged(new RectF(rect));
		}
	}

	/**
	 * While a finger is down the view keeps the touch from its parent (a pager), except when a drag
	 * cannot move the picture any further sideways.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		ViewParent parent = imageView.getParent();
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN && parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				&& getScale() < MIN_SCALE) {
			// The snap back to the minimum scale is instant here, as is each double-tap zoom,
			// where the public PhotoView animates them.
			zoomTo(MIN_SCALE, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
		}
		return true;
	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener
			implements ScaleGestureDetector.OnScaleGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (scaleDetector.isInProgress()) {
				return false;
			}
			// A drag here stops when the finger lifts; the public PhotoView also flings the
			// picture onward.
			suppMatrix.postTranslate(-distanceX, -distanceY);
			checkAndDisplayMatrix();
			RectF rect = getDisplayRect();
			ViewParent parent = imageView.getParent();
			if (parent != null && rect != null && (rect.width() <= imageView.getWidth()
					|| (distanceX < 0 && rect.left >= 0)
					|| (distanceX > 0 && rect.right <= imageView.getWidth()))) {
				parent.requestDisallowInterceptTouchEvent(false);
			}
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			RectF rect = getDisplayRect();
			if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
				photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
						(e.getY() - rect.top) / rect.height());
				return true;
			}
			if (viewTapListener != null) {
				viewTapListener.onViewTap(imageView, e.getX(), e.getY());
			}
			return false;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			float scale = getScale();
			if (scale < MID_SCALE) {
				zoomTo(MID_SCALE, e.getX(), e.getY());
			} else if (scale < MAX_SCALE) {
				zoomTo(MAX_SCALE, e.getX(), e.getY());
			} else {
				zoomTo(MIN_SCALE, e.getX(), e.getY());
			}
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			if (longClickListener != null) {
				longClickListener.onLongClick(imageView);
			}
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float factor = detector.getScaleFactor();
			float scale = getScale();
			if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE / 2f || factor > 1f)) {
				suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				checkAndDisplayMatrix();
			}
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			if (getScale() > MAX_SCALE) {
				zoomTo(MAX_SCALE, detector.getFocusX(), detector.getFocusY());
			}
		}
	}
}
