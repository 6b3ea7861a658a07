package com.caldario.xixinbase.util;

import android.widget.ImageView;

import com.caldario.libs.b.b.a.e;
import com.caldario.libs.b.b.d_2;
import com.caldario.libs.b.b.f_2;
import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.upload.DownloadListener;

/**
 * Download result for displayImage. It clears the pending mark, then posts the follow-up to the
 * handler's thread, where the view may be touched.
 */
class CloudImageCallback extends DownloadListener {

	final ImageCacheManager owner;
	final d_2 options;
	final ImageView imageView;
	final String uri;
	final f_2 imageLoader;
	final e size;
	final EmptyImageListener listener;
	final String url;

	CloudImageCallback(ImageCacheManager owner, d_2 options, ImageView imageView, String uri,

			f_2 imageLoader, e size,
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
		// Cleared before posting, so a display request made after this point reads the file
		// directly.
		owner.pendingPaths.remove(uri);
		owner.handler.post(new ImageLoadTask(this));
	}

	@Override
	public void onError(int errorCode, Object extra) {
		owner.pendingPaths.remove(uri);
		// An error also clears the mark, so a later request for this path is not blocked and
		// queues a new download.
		owner.handler.post(new ImageLoadErrorTask(this, errorCode));
	}
}
