/*
 * Deletes the favorite record stored for path, then marks ScanImageActivity's result as OK; it
 * does not finish the activity itself.
 */
package com.caldario.tp.ui;

import android.app.Activity;

import com.caldario.xixinbase.dao.FavoriteDao;

class FinishWithResultRunnable implements Runnable {
	final ScanImageActivity activity;
	final String            path;

	FinishWithResultRunnable(ScanImageActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		FavoriteDao.deleteByPath(path);
		activity.setResult(Activity.RESULT_OK);
	}
}
