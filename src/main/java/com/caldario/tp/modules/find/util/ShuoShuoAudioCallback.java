/*
 * Second step of an audio ShuoShuo post: once the audio upload finishes, it publishes the text
 * with the uploaded audio URL and forwards the result to the caller's callback.
 */
package com.caldario.tp.modules.find.util;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.util.RemoteApi;

import java.util.List;

final class ShuoShuoAudioCallback extends ResultCallback {
	final ShuoShuo shuoShuo;
	final ResultCallback resultCallback;

	ShuoShuoAudioCallback(ShuoShuo shuoShuo, ResultCallback resultCallback) {
		this.shuoShuo = shuoShuo;
		this.resultCallback = resultCallback;
	}

	@Override
	public void onSuccess(Object response) {
		super.onSuccess(response);
		List<String> audios = (List<String>) response;
		// A null or empty upload result is reported to the caller as failure code -1; only the
		// first URL is used.
		if(audios != null && !audios.isEmpty()) {
			String audioUrl = audios.get(0);
			RemoteApi.publishShuoShuo(
					shuoShuo.getTxt(), audioUrl, this.resultCallback);
		}else {
			resultCallback.onFailure(-1, response);
		}
	}

	@Override
	public void onFailure(int errCode, Object response) {
		super.onFailure(errCode, response);
		// Upload failures pass through to the caller with their original error code.
		resultCallback.onFailure(errCode, response);
	}
}
