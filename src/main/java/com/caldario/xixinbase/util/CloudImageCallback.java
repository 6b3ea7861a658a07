/*
 * Finishes a download that ImageCacheManager.displayImage started for a view. On completion or
 * error it first drops the local path from the manager's pendingPaths, so later display calls
 * treat the file as ready. It then posts ImageLoadTask or ImageLoadErrorTask to the manager's
 * handler, which moves the follow-up off the download callback onto the handler's thread. The
 * final fields keep the original display arguments for those tasks.
 */
package com.caldario.xixinbase.util;

import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.upload.DownloadListener;

class CloudImageCallback extends DownloadListener {

	final ImageCacheManager owner;
	final ImageDisplayOptions options;
	final ImageView imageView;
	final String uri;
	final ImageLoaderEngine imageLoader;
	final ImageSize size;
	final EmptyImageListener listener;
	final String url;

	CloudImageCallback(ImageCacheManager owner, ImageDisplayOptions options, ImageView imageView, String uri,

			ImageLoaderEngine imageLoader, ImageSize size,
			EmptyImageListener listener, String url) {
		this.owner = owner;
		this.options = options;
		this.imageView = imageView;
		this.uri = uri;
		this.imageLoader = imageLoader;
		this.size = size;
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void onComplete(Object result) {
		Logger.d("ttt", "success:" + options + ";imageview:" + imageView);
		owner.pendingPaths.remove(uri);
		owner.handler.post(new ImageLoadTask(this));
	}

	@Override
	public void onError(int errorCode, Object extra) {
		owner.pendingPaths.remove(uri);
		owner.handler.post(new ImageLoadErrorTask(this, errorCode));
	}
}
