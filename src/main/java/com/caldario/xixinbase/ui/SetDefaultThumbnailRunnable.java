/*
 * Sets the cw_icon drawable on the camera thumbnail view; it is posted to the UI thread by
 * LoadLastImageTask.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.DrawableIds;

class SetDefaultThumbnailRunnable implements Runnable {
	final LoadLastImageTask task;
	
	SetDefaultThumbnailRunnable(LoadLastImageTask task) {
		this.task = task;
	}
	
	public void run() {
		task.activity.sourceView.setImageResource(DrawableIds.cw_icon);
	}
}
