/*
 * Passes on the sign-in reply: the message text goes to onSuccess, and a code that comes with data
 * becomes onFailure with a fixed message.
 */
package com.caldario.xixinbase.modules.desk.net;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class GoodChildTokenCallback extends DownloadAdapter {
	final ResultCallback callback;
	GoodChildTokenCallback(ResultCallback callback){
		this.callback = callback;
	}

	@Override
	public void onMessage(String info) {
		// callback must not be null here, since this call has no null check.
		callback.onSuccess(info);
	}
	
	@Override
	public void onCodeWithData(int code, Object obj) {
		if(callback != null)callback.onFailure(code, "GoodchildToken get is error");
	}
}
