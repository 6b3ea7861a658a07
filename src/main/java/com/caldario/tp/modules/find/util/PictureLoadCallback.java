/*
 * Callback for a single image load that opens the gallery at the tapped photo.
 */
package com.caldario.tp.modules.find.util;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.ui.BaseActivity;

import java.util.List;

class PictureLoadCallback extends ResultCallback {
	final int index;
	final List photos;
	final PicturePreviewHelper owner;
	
	PictureLoadCallback(PicturePreviewHelper helper, List photoInfos, int photoPosition){
		this.owner = helper;
		this.photos = photoInfos;
		this.index = photoPosition;
	}
	
	@Override
	public void onStart() {
		// Shows the photos with their screen rectangles from
		// PicturePreviewHelper.collectPhotoInfos, starting at the tapped index.
		owner.gallery.showPhotos(photos, index, null);
	}

	@Override
	public void onResult(Object response) {
		// Any result shows an error toast; the owner's activity must be a BaseActivity or the cast
		// throws.
		BaseActivity baseActivity = (BaseActivity) owner.activity;
		baseActivity.showToastError("图片加载失败");
	}
}
