/*
 * If the popup still shows, closes it without animation, resets zoomedIn, and clears the bitmap
 * cache above five entries.
 */
package com.caldario.xixinbase.widget.gallery;

class DismissTask implements Runnable {

	final PhotoPopup popup;

	DismissTask(PhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run()
	{
		if (popup.isShowing())
		{
			popup.dismissImmediately();
			popup.zoomedIn = false;
			if (popup.bitmapCache.size() > 5)
			{
				popup.clearBitmapCache();
			}
		}
	}
}
