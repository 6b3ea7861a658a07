package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the PhotoView that the app used in a modified copy (served only as an AAR, and
 * without getAttacher): an ImageView that its PhotoViewAttacher zooms and moves through the image
 * matrix.
 */
public class PhotoView extends ImageView {

	private PhotoViewAttacher attacher;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		attacher = new PhotoViewAttacher(this);
		super.setScaleType(ScaleType.MATRIX);
	}

	public PhotoViewAttacher getAttacher() {
		return attacher;
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		attacher.setOnPhotoTapListener(listener);
	}

	/**
	 * The view itself always draws through its matrix; the type given says how the attacher fits
	 * the image at scale 1.
	 */
	@Override
	public void setScaleType(ScaleType scaleType) {
		if (attacher == null) {
			super.setScaleType(scaleType);
		} else {
			attacher.setScaleType(scaleType);
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (attacher != null) {
			attacher.update();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		if (attacher != null) {
			attacher.update();
		}
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		if (changed) {
			attacher.update();
		}
		return changed;
	}
}
