package com.caldario.xixinbase.widget.gallery;

import android.graphics.RectF;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class MatrixChangeListener implements PhotoViewAttacher.OnMatrixChangedListener
{

	final PhotoPopup popup;
	private final PhotoViewAttacher photoView;

	MatrixChangeListener(PhotoPopup popup, PhotoViewAttacher photoView) {
		this.popup = popup;
		this.photoView = photoView;
	}

	/**
	 * Every change reaches the subclass. After a tap set zoomedIn, reaching the minimum scale again
	 * starts the animated exit with a throwaway view.
	 */
	@Override
	public void onMatrixChanged(RectF rect)
	{
		float scale = photoView.getScale();
		popup.onScaleChanged(scale, popup.currentPosition);
		if (popup.zoomedIn && scale == photoView.getMinimumScale())
		{
			popup.exitWithAnimation(new View(popup.context), popup.currentPosition);
		}
	}
}
