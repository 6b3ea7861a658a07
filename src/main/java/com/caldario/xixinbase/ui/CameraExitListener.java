/*
 * Callback that ends the given CameraActivity by calling finish() on it when executed.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.ActionCallback;

class CameraExitListener implements ActionCallback {
	final CameraActivity activity;
	
	CameraExitListener(CameraActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
