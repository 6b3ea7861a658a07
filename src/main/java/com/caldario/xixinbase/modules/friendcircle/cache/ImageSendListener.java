/*
 * Final stage of a photo post. On success it records the server result into the message and
 * forwards it. On failure it sets send state 2 and reports a fixed message in place of the
 * original error.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.b.ResultCallback;

class ImageSendListener extends ResultCallback {
    final ImageUploadListener uploadListener;

    ImageSendListener(ImageUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onSuccess(Object result) {
        uploadListener.owner.applySendResult(result, uploadListener.msg);
        if (uploadListener.callback != null)
            uploadListener.callback.onSuccess(result);
    }

    @Override
    public void onFailure(int errCode, Object error) {
        uploadListener.msg.setSendState(2);// 设置发送消息失败
        if (uploadListener.callback != null) {
            uploadListener.callback.onFailure(errCode, "发送图片消息失败");
        }
    }
}
