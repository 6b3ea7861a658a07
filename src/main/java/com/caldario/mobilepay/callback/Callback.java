/*
 * Declares a single no-argument completion hook; nothing is passed back to the caller.
 */
package com.caldario.mobilepay.callback;

public interface Callback {
	void onComplete();
}
