package com.caldario.xixinbase.util;

/**
 * Generic callback interface.
 *
 */
public interface ActionCallback {

	/**
	 * Called when a dialog button is clicked.
	 */
	void execute();
}
