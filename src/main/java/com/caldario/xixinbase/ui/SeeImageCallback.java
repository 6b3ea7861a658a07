package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.RightChecker;

/**
 * Adds no behaviour of its own; it supplies a RightChecker bound to the activity.
 */
class SeeImageCallback implements RightChecker {
	final CWSeeImageActivity activity;
	
	SeeImageCallback(CWSeeImageActivity activity) {
		this.activity = activity;
	}

}
