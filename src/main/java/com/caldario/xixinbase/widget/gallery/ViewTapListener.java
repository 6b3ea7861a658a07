package com.caldario.xixinbase.widget.gallery;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ViewTapListener implements PhotoViewAttacher.OnViewTapListener
{

	final PhotoPopup popup;
	private final PhotoViewAttacher photoView;

	ViewTapListener(PhotoPopup popup, PhotoViewAttacher photoView) {
		this.popup = popup;
		this.photoView = photoView;
	}

	/**
	 * Setting zoomedIn makes MatrixChangeListener exit once the scale returns to the minimum.
	 * Otherwise the tap exits at once. URL mode just calls dismiss().
	 */
	@Override
	public void onViewTap(View view, float x, float y)
	{
		if (popup.usePhotoInfos)
		{
			if (photoView.getScale() > photoView.getMinimumScale())
			{
				popup.zoomedIn = true;
				photoView.zoomTo(photoView.getMinimumScale(), x, y);
			}
			else
			{
				popup.exitWithAnimation(view, popup.currentPosition);
			}
		}
		else
		{
			popup.dismiss();
		}
	}
}
