/*
 * Declares one callback, onEvent, that takes no arguments and returns nothing.
 */
package com.caldario.tp.application;

public interface AppListener {
	public void onEvent();
}
