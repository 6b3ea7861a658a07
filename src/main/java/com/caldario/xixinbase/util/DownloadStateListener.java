/*
 * Single-method callback interface that receives an integer whenever a watched value changes.
 */
package com.caldario.xixinbase.util;

public interface DownloadStateListener
{
	/**
	 * Only the new value is passed, with no previous value or source.
	 */
	public void onValueChanged(int value);
}
