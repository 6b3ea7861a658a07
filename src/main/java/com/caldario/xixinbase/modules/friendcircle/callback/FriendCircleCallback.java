/*
 * Adapts DownloadAdapter events to a ResultCallback and ignores them when no listener is set.
 * onCode reports a failure with a null message. onFailureWithCounts reports success with obj when
 * resultCode is 0, and otherwise reports failure with resultCount and versionId.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class FriendCircleCallback extends DownloadAdapter{
	final ResultCallback listener;

	FriendCircleCallback(ResultCallback callback) {
		listener = callback;
	}
	
	@Override
	public void onCode(int resultCode) {
		if (listener != null) {
			listener.onFailure(resultCode, null);
		}
	}
	
	@Override
	public void onFailureWithCounts(Object obj, int resultCode, int resultCount, long maxSeq, String versionId) {
		if (listener != null) {
			if (resultCode == 0) {
				listener.onSuccess(obj);
			} else {
				listener.onFailure(resultCount, versionId);
			}
		}
	}

}
