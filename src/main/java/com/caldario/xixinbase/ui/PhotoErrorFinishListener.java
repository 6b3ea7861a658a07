/*
 * Callback that the capture-error dialog in PhotoTakenCallback runs; it finishes that callback's
 * CameraActivity.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.ActionCallback;

class PhotoErrorFinishListener implements ActionCallback {
	final PhotoTakenCallback callback;
	
	PhotoErrorFinishListener(PhotoTakenCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void execute() {
		callback.activity.finish();
	}
}
