/*
 * A RightChecker that holds the image viewer activity and declares no methods of its own.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.RightChecker;

class SeeImageRightChecker implements RightChecker {
	final CWSeeImageActivity activity;
	
	SeeImageRightChecker(CWSeeImageActivity activity) {
		this.activity = activity;
	}

}
