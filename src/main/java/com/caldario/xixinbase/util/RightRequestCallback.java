/*
 * Handles the response to the request sent by AppHelper.sendRightRequest. A message body sets
 * AppHelper.rightsUpdated, is parsed as JSON into a RightResult and is stored per user through
 * saveRightResult; the first callback then gets onStart. If parsing or saving throws, that
 * callback gets onFailure(0, null) instead. An error code clears rightsUpdated and also reports
 * onFailure. Entries after callbacks[0] are never called.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.RightResult;
import com.caldario.xixinbase.bean.UserInfo;

final class RightRequestCallback  extends DownloadAdapter {
	final UserInfo info;
	final ResultCallback[] callbacks;

	RightRequestCallback(UserInfo info, ResultCallback[] callbacks) {
		this.info = info;
		this.callbacks = callbacks;
	}

	@Override
	public void onMessage(String message) {
		super.onMessage(message);
		try {
			// The flag is set before parsing, so it stays true even when the body fails to parse
			// and onFailure is reported.
			AppHelper.rightsUpdated = true;
			RightResult result = new com.google.gson.Gson()
					.fromJson(message,
							RightResult.class);

			AppHelper.saveRightResult(result, info);
			if (callbacks != null && callbacks.length > 0) {
				callbacks[0].onStart();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (callbacks != null && callbacks.length > 0) {
				callbacks[0].onFailure(0, null);
			}
		}
	}

	@Override
	public void onCode(int code) {
		super.onCode(code);
		AppHelper.rightsUpdated = false;
		if (callbacks != null && callbacks.length > 0) {
			callbacks[0].onFailure(0, null);
		}
	}
}
