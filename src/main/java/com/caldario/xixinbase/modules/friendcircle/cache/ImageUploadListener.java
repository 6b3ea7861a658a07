/*
 * Receives the result of uploading a photo message's files and writes the returned URLs and a
 * thumbnail URL into the message. It then publishes the message through the owning sender with an
 * ImageSendListener, which reaches the caller's callback. An upload failure marks the message
 * failed and reports it through SendFailRunnable.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import android.os.Handler;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.adapter.ImageUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.util.AppHelper;

import java.util.List;

class ImageUploadListener extends ResultCallback {
    final FriendCircleMsgSender owner;
    final FriendGroupMsg msg;
    final String path;
    final ResultCallback callback;

    ImageUploadListener(FriendCircleMsgSender owner, FriendGroupMsg msg, String path, ResultCallback callback) {
        this.owner = owner;
        this.msg = msg;
        this.path = path;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        // A null result does nothing: the message is neither published nor marked failed, and the
        // callback is not called.
        if (result != null) {
            List<String> urlPathsList = (List<String>) result;
            int pathCount = urlPathsList.size();
            String resourceUrls = AppHelper.joinWithComma(urlPathsList);
            msg.setResourceUrl(resourceUrls);
            
            String thumbnailUrl = resourceUrls;
            // Only a single image gets a sized thumbnail URL, computed from the local file at
            // path. With several images the thumbnail is the same joined string as the resource
            // URL.
            if(pathCount == 1) {
                thumbnailUrl = ImageUtils.getThumbnailUrl(thumbnailUrl, ImageUtils.getBitmapSize(this.path));
            }
            // 设置缩略图地址
            msg.setThumbnail(thumbnailUrl);
            // 发送同学圈消息
            owner.publishMessage(msg, new ImageSendListener(this));
        }
    }

    @Override
    public void onFailure(int errCode, Object error) {
        msg.setSendState(2);// 设置发送消息失败
        if (callback != null) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; the failure report is posted rather than made directly.
            Handler handler = new Handler();
            handler.post(new SendFailRunnable(this, errCode));
        }
    }
}
