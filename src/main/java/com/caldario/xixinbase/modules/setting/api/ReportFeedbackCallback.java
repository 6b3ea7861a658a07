/*
 * Passes feedback results to an optional listener: a response message becomes onSuccess and a
 * status code becomes onError.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class ReportFeedbackCallback extends DownloadAdapter {
	ResultCallback listener;
	
	ReportFeedbackCallback(ResultCallback listener){
		this.listener = listener;
	}

	@Override
	public void onMessage(String result) {
		// The adapter's own handling runs first, then the listener, which may be null.
		super.onMessage(result);
		if ( listener != null){
			listener.onSuccess(result);
		}
	}

	@Override
	public void onCode(int code) {
		super.onCode(code);
		if ( listener != null){
			listener.onError(code);
		}
	}


}
