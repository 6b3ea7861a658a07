package com.caldario.xixinbase.widget.gallery;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ViewTapListener implements uk.co.senab.photoview.g
{

	final PhotoPopup popup;
	private final PhotoViewAttacher photoView;

	ViewTapListener(PhotoPopup popup, PhotoViewAttacher photoView) {
		this.popup = popup;
		this.photoView = photoView;
	}

	/**
	 * Setting zoomedIn makes MatrixChangeListener exit once f() returns to d(). Otherwise the tap
	 * exits at once. URL mode just calls dismiss().
	 */
	@Override
	public void a(View view, float x, float y)
	{
		if (popup.usePhotoInfos)
		{
			if (photoView.f() > photoView.d())
			{
				popup.zoomedIn = true;
				photoView.b(photoView.d(), x, y);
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
