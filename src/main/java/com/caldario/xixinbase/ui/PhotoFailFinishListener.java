/*
 * Callback that the failed-capture dialog in PhotoTakenCallback runs; it finishes that callback's
 * CameraActivity.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.ActionCallback;

class PhotoFailFinishListener implements ActionCallback {
	final PhotoTakenCallback callback;
	
	PhotoFailFinishListener(PhotoTakenCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void execute() {
		callback.activity.finish();
	}
}
