/*
 * Turns FileUploadTask events into ResultCallback calls: the finished result goes to onProgress
 * tagged 1, a percentage string goes to onProgress tagged 2, and errors go to onFailure. Each
 * progress report also checks DeskRequests.uploading and cancels the shared uploader when the flag
 * is set.
 */
package com.caldario.xixinbase.modules.desk.net;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.UploadCallback;

import java.text.DecimalFormat;

final class UploadProgressCallback extends UploadCallback {
	final ResultCallback callback;
	UploadProgressCallback(ResultCallback callback){
		this.callback = callback;
	}
	@Override
	public void onError(int type) {
		super.onError(type);
		callback.onFailure(type, null);
	}

	@Override
	public void onSuccess(Object object) {
		callback.onProgress(object, 1);
	}

	@Override
	public void onProgress(int done, int total) {
		DecimalFormat decimalFormat=new DecimalFormat("#0.##");
		// Percent with at most two decimals, so done 1 of total 3 gives "33.33" and 512 of 1024
		// gives "50"; a total of 0 divides doubles by zero and is formatted as DecimalFormat's
		// infinity or NaN symbol instead of throwing.
		String progress = decimalFormat.format(((double)done/(double)total) * 100);
		
		// The percentage is reported first, so the caller still gets the last progress value
		// before a requested cancel takes effect.
		callback.onProgress(progress, 2);
		// 上传中被要求停止时取消上传
		if(DeskRequests.uploading && DeskRequests.uploader != null){
			DeskRequests.uploader.cancel();
			DeskRequests.uploading = false;
		}
		
	}
}
