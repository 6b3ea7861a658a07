package com.caldario.tp.widget;

/**
 * Told of the size of a CWLinearLayout once it is measured.
 */
public interface SizeListener
{
	public void onSizeChanged(int width, int height);
}
