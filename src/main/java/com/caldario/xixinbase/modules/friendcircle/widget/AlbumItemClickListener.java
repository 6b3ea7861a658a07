/*
 * Handles a tap on an album row by recording that album's directory as the popup's selection and
 * then passing the album to the registered selection listener.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.bean.ImageAlbum;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumPopupWindow popup;

	AlbumItemClickListener(AlbumPopupWindow albumPopupWindow) {
		this.popup=albumPopupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Without a listener the tap is ignored, so selectedDir does not change either. An
		// out-of-range position throws before selectedDir changes and is caught here.
		if (popup.albumListener != null) {
			try {
				ImageAlbum item = popup.items.get(position);
				popup.selectedDir = item.getDir();
				popup.albumListener.onAlbumSelected(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
