/*
 * Declares a callback that receives the tag it was registered with.
 */
package com.caldario.msgcloud.timeout;

public interface TimeoutListener {
	void onTimeout(Object tag);
}
