/*
 * Adapts album-list download events to a ResultCallback and ignores every event when the callback
 * is null.
 */
package com.caldario.xixinbase.modules.person.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

// 相册列表API回调处理类
final class AlbumListCallback extends DownloadAdapter {
	final ResultCallback callback;

	AlbumListCallback(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCode(int errorType) {
		if (callback != null)
			callback.onFailure(errorType, null);
	}

	@Override
	public void onFailure(Object obj, int requestFalg, String errormsg) {
		super.onFailure(obj, requestFalg, errormsg);
		// Runs the base handling first; only a zero flag is then forwarded, passing obj to
		// onProgress, while other flags stop here.
		if (requestFalg == 0) {

			if (callback != null) {
				callback.onProgress(obj, requestFalg);
			}
		}
	}

}
