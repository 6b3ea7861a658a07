/*
 * Empty hooks that subclasses override to receive the compressed path or a failure.
 */
package com.caldario.xixinbase.util;

public class CompressCallback {
	public void onSuccess(String compressPath) {
	};

	public void onError() {
	};
}
