/*
 * Reinitialises the camera at the manager's stored preview size and starts the preview, and does
 * nothing while that size is unset.
 */
package com.caldario.xixinbase.util;

import android.content.Context;

import com.caldario.libs.utils.Logger;

class StartPreviewTask implements Runnable {

	final CameraManager manager;

	final Context context;

	StartPreviewTask(CameraManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void run() {
		// Failures are printed and swallowed, so the thread running this task does not die from
		// them.
		try {
			if (manager.previewSize != null) {
				Logger.log("camera", "startPreview()");
				manager.initCamera(manager.previewSize.width,
						manager.previewSize.height, context);
				manager.startPreview(manager.previewSize.width,
						manager.previewSize.height);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
