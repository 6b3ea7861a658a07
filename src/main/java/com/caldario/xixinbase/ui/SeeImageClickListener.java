/*
 * Routes clicks in the image viewer by view id. Close cancels the result. The three action buttons
 * finish with a path and a code, provided a bitmap has loaded, and otherwise show null_photo. Any
 * other id just releases and finishes.
 */
package com.caldario.xixinbase.ui;

import android.app.Activity;
import android.view.View;

import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;

class SeeImageClickListener implements View.OnClickListener {
	final CWSeeImageActivity activity;
	
	SeeImageClickListener(CWSeeImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == ViewIds.close_see_photo) {
			//close page
			activity.setResult(Activity.RESULT_CANCELED);
			activity.releaseAndFinish();
			
		} else if (viewId == ViewIds.graff_iv) {
			//涂鸦
			if(activity.bitmap != null) {
				// Code 2 returns albumPath, while send uses code 1 with path, so the caller can
				// tell the actions apart by code.
				activity.finishWithResult(activity.albumPath, 2);
				
			} else {
				activity.showToastError(StringResIds.null_photo);
			}
			
		} else if (viewId == ViewIds.send_iv) {
			//发送大图
			if(activity.bitmap != null) {
				activity.finishWithResult(activity.path, 1);
				
			} else {
				activity.showToastError(StringResIds.null_photo);
			}
			
		} else if (viewId == ViewIds.pat_pat_iv) {
			//拍一拍
			if(activity.bitmap != null) {
				// If checkPermission returns false, the viewer stays open and no result is set.
				if(activity.checkPermission()) {
					activity.finishWithResult(activity.albumPath, 3);
				}
				
			} else {
				activity.showToastError(StringResIds.null_photo);
			}
			
		} else if (viewId == ViewIds.show_image_large) {
			activity.releaseAndFinish();
		} else {
			activity.releaseAndFinish();
		}
	}
}
