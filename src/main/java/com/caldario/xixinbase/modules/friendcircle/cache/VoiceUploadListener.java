/*
 * Receives the voice upload result, uses the first returned URL as both the resource and thumbnail
 * URL, and publishes the message with a VoiceSendListener.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.List;

class VoiceUploadListener extends ResultCallback {
    final FriendCircleMsgSender owner;
    final FriendGroupMsg msg;
    final ResultCallback callback;

    VoiceUploadListener(FriendCircleMsgSender owner, FriendGroupMsg msg, ResultCallback callback) {
        this.owner = owner;
        this.msg = msg;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object object) {
        List<String> urlPathsList = (List<String>) object;
        // A null or empty list, or any exception thrown while publishing, lands in the catch and
        // reports code 0. A result that is not a List fails at the cast above, outside this try.
        try {
            String resourceUrl = urlPathsList.get(0);
            msg.setResourceUrl(resourceUrl);
            msg.setThumbnail(resourceUrl);
            // 发送同学圈消息
            owner.publishMessage(msg, new VoiceSendListener(this));
        } catch (Exception e) {
            if (callback != null)
                callback.onFailure(0, "上传语音失败");
        }
    }

    @Override
    public void onFailure(int errCode, Object error) {
        // Upload failures keep the original code but replace the error with a fixed message.
        if (callback != null)
            callback.onFailure(errCode, "上传语音失败");
    }
}
