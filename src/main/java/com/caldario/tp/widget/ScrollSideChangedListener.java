package com.caldario.tp.widget;

/**
 * Told when a SlideView closes by sliding off to the side.
 */
public interface ScrollSideChangedListener
{
	public void onSideChanged();
}
