/*
 * Adapts album-photo download events to a ResultCallback and skips every event when the callback
 * is null.
 */
package com.caldario.xixinbase.modules.person.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

// 相册照片请求API回调处理类
final class AlbumPhotoCallback extends DownloadAdapter {
	final ResultCallback callback;

	AlbumPhotoCallback(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCode(int errorType) {
		if (callback != null)
			callback.onFailure(errorType, null);
	}

	@Override
	public void onFailure(Object obj, int requestFalg, String errormsg) {
		// Unlike the list adapter, it does not call the base onFailure; only a zero flag passes
		// obj to onProgress.
		if (requestFalg == 0) {

			if (callback != null) {
				callback.onProgress(obj, requestFalg);
			}
		}
	}
}
