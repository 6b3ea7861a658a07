package com.caldario.tp.widget;

/**
 * Told when the surface of a CWPalette with a drawing buffer changes.
 */
public interface SurfaceChangeListener
{
	public void onSurfaceChanged();
}
