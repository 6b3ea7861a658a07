/*
 * Callback that ends the given CaptureActivity by calling finish() on it when executed.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.ActionCallback;

class CaptureExitListener implements ActionCallback {
	final CaptureActivity activity;
	
	CaptureExitListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
