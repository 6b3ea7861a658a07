/*
 * Adapts add-record download events to a ResultCallback after letting the adapter handle each one
 * first. A bare code becomes onFailure with an empty message; an onFailure event of type 0 counts
 * as success and goes to onProgress.
 */
package com.caldario.xixinbase.modules.desk.net;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class AddRecordCallback extends DownloadAdapter {
	final ResultCallback callback;
	AddRecordCallback(ResultCallback callback){
		this.callback = callback;
	}
	@Override
	public void onCode(int code) {
		super.onCode(code);
		if (callback != null) {
			callback.onFailure(code, "");
		}
	}

	@Override
	public void onFailure(Object object, int type, String info) {
		super.onFailure(object, type, info);
		if (callback != null) {
			// A null callback makes every event a no-op beyond the superclass call.
			if (type == 0) {// 请求正常 数据解析成功
				callback.onProgress(object, type);
			} else {// 请求不正常 向上反馈码
				callback.onFailure(type, info);
			}
		}
	}
}
