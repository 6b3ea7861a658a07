/*
 * Handles the server reply for one page of album photos. It fills the activity's page data and
 * refreshes the grid on success, and shows the empty view and rolls the page back on failure.
 */
package com.caldario.tp.modules.person.ui;

import android.os.SystemClock;
import android.view.View;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.person.bean.AlbumImage;

class AlbumLoadListener extends ResultCallback {
	final MyAlbumInfoActivity activity;

	AlbumLoadListener(MyAlbumInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgress(Object data, int progress) {
		// Only progress 0 is taken as a finished page; any other value leaves the activity
		// unchanged.
		if (progress == 0) {
			activity.hideProgressBarInTitle();
			activity.albumImage = (AlbumImage) data;
			activity.albumImages = activity.albumImage.getPhotoList();
			// Only page one is cached, so a cached list always matches what a fresh screen shows
			// first.
			if (activity.pageIndex == 1)
				activity.saveAlbumCache();
			activity.refreshGrid();
			activity.loading = false;
		}
	}

	@Override
	public void onFailure(int errCode, Object data) {
		activity.loading = false;
		SystemClock.sleep(500);
		activity.hideProgressBarInTitle();
		// The empty view appears only when nothing at all is shown: first page, no photos, and no
		// DynamicAlbum passed in.
		if (activity.pageIndex == 1
				&& activity.photoList.size() == 0 && activity.album == null) {
			activity.albumGrid.setVisibility(View.GONE);
			activity.noDataView.setVisibility(View.VISIBLE);
		}
		// Steps pageIndex back by one after a failed load, never going below zero.
		if (activity.pageIndex > 0)
			--activity.pageIndex;
	}
}
