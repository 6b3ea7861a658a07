/*
 * Callback for an image tap, giving the index and the source view.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

public interface OnMultyPicItemListener{
	public void onItemClick(int position,MultyPicView multyPicView);
}
