/*
 * Final stage of a voice post. On success it records the server result into the message and
 * forwards it to the caller's callback, if there is one. On failure it keeps the original code but
 * reports a fixed error text.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.b.ResultCallback;

class VoiceSendListener extends ResultCallback {
    final VoiceUploadListener uploadListener;

    VoiceSendListener(VoiceUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onSuccess(Object result) {
        uploadListener.owner.applySendResult(result, uploadListener.msg);
        if(uploadListener.callback !=null) {
            uploadListener.callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(int errCode, Object error) {
        if(uploadListener.callback !=null) {
            uploadListener.callback.onFailure(errCode, "发送语音消息失败");
        }
    }
}
