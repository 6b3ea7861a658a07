/*
 * A RightChecker bound to a ScanImageActivity that adds no methods of its own.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.util.RightChecker;

class ScanImageCallback implements RightChecker {
	final ScanImageActivity activity;

	ScanImageCallback(ScanImageActivity activity) {
		this.activity = activity;
	}
}
