/*
 * Passes QR replies straight through: a code goes to onError, and every onFailure event goes to
 * onProgress with its type, whether or not that type is 0; callback must not be null.
 */
package com.caldario.xixinbase.modules.desk.net;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class QrInfoCallback extends DownloadAdapter {
	final ResultCallback callback;
	QrInfoCallback(ResultCallback callback){
		this.callback = callback;
	}
	@Override
	public void onCode(int code) {
		callback.onError(code);
	}
	
	@Override
	public void onFailure(Object obj, int type, String info) {
		callback.onProgress(obj, type);
	}
}
