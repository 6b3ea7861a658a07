/*
 * Handles a choice in the photo gallery's long-press menu.
 */
package com.caldario.tp.modules.find.util;

import com.caldario.xixinbase.util.ChatMediaUtil;
import com.caldario.xixinbase.widget.gallery.OnItemChosenListener;

class GalleryPageListener implements OnItemChosenListener {
	final PicturePreviewHelper owner;
	
	GalleryPageListener(PicturePreviewHelper owner){
		this.owner = owner;
	}

	@Override
	public void onItemChosen(int position) {
		// Reads the gallery's current URL when the choice is made; positions 0 and 1 follow the
		// menu order built in PicturePreviewHelper.initGalleryAndMenu, and other positions do
		// nothing.
		final String url = owner.gallery.getCurrentUrl();
		switch (position) {
		case 0:
			ChatMediaUtil.addFavorite(owner.activity, url);
			break;

		case 1:
			ChatMediaUtil.saveImage(owner.activity, url);
			break;
		}
	}
}
