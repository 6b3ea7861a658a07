/*
 * Callback that receives the album picked in AlbumPopupWindow.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import com.caldario.xixinbase.bean.ImageAlbum;

public interface OnAlbumSelectedListener {
	public void onAlbumSelected(ImageAlbum item);
}
