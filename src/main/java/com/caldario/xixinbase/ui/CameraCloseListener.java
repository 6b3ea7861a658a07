/*
 * Callback that finishes the CameraActivity it was given when the callback is executed.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.ActionCallback;

class CameraCloseListener implements ActionCallback {
	final CameraActivity activity;
	
	CameraCloseListener(CameraActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
