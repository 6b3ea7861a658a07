/*
 * Callback for an image tap, giving the tapped index and all image paths.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

public interface OnMultyPicImagesClickListener{
	public void onImagesClick(int position,String[] images);
}
