/*
 * Second step of a picture ShuoShuo post: once the upload finishes, it joins the returned URLs
 * with commas, posts them with the text and relays the final outcome to the caller's callback.
 */
package com.caldario.tp.modules.find.util;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.before.facade.ShuoShuoManager;
import com.caldario.xixinbase.util.AppHelper;

import java.util.List;

final class ShuoShuoSendCallback extends ResultCallback {
	final ShuoShuo shuoShuo;
	final ResultCallback resultCallback;

	ShuoShuoSendCallback(ShuoShuo shuoShuo, ResultCallback resultCallback) {
		this.shuoShuo = shuoShuo;
		this.resultCallback = resultCallback;
	}

	@Override
	public void onSuccess(Object response) {
		super.onSuccess(response);
		if (response != null) {
			// The response is treated as a list of URLs; a null response or a null join result is
			// reported as failure code -1.
			String urls = AppHelper.joinWithComma((List) response);
			if (urls != null) {
				ShuoShuoManager.getInstance().addShuoShuoWithPic(
						shuoShuo.getTxt(), urls, this.resultCallback);
			} else {
				resultCallback.onFailure(-1, response);
			}
		} else {
			resultCallback.onFailure(-1, response);
		}
	}

	@Override
	public void onFailure(int errCode, Object response) {
		super.onFailure(errCode, response);
		// Upload failures keep their original error code when relayed.
		resultCallback.onFailure(errCode, response);
	}
}
