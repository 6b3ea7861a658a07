/*
 * Receives the loader's result for one member url of a composite avatar, counts it in the shared
 * LoadProgress and hands a bitmap to the TileCallback. On failure it decodes the
 * DrawableIds.cw_icon raw resource and uses that as the tile, so a failed member still advances
 * the count.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.libs.imageloader.io.IoUtils;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.application.XiXinApplication;

import java.io.InputStream;

class MemberLoadListener extends EmptyImageListener {


	final GroupAvatarComposer owner;
	final LoadProgress progress;
	final TileCallback callback;
	final String url;

	MemberLoadListener(GroupAvatarComposer owner,LoadProgress progress, TileCallback callback,String url) {

		this.owner = owner;
		this.progress = progress;
		this.callback = callback;
		this.url = url;
	}

	@Override

	public void onLoadingFailed(String url, Object parent, FailReason reason) {
		InputStream in = XiXinApplication
				.getAppContext().getResources()
				.openRawResource(DrawableIds.cw_icon);
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(in);
		} finally {
			IoUtils.closeSilently(in);
		}
		// All tiles share one LoadProgress; the lock keeps concurrent increments from being lost.
		synchronized (progress) {
			progress.loaded++;
		}
		callback.onBitmapReady(bitmap, progress);
	}

	@Override

	public void onLoadingComplete(String url, Object parent, Bitmap bitmap) {
		// A completion for another url, or with no callback, is neither counted nor drawn.
		if (this.url != null && this.url.equals(url)) {
			if (callback != null) {
				synchronized (progress) {
					progress.loaded++;
				}
				callback.onBitmapReady(bitmap, progress);
			}
		}
	}

}
