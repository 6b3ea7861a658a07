/*
 * A callback with no arguments or result, run through execute.
 */
package com.caldario.libs.utils;

public interface SimpleCallback {

	public void execute();
}
