/*
 * A lazily created singleton that forwards friend-circle operations to FriendCircleApi and chains
 * file uploads with publishing. Queries, praise, deletion and comments go straight to the API with
 * the caller's callback. Photo and voice messages first upload their files through uploadFiles
 * with an ImageUploadListener or VoiceUploadListener. On success that listener fills in the
 * resource URLs and calls publishMessage, which wraps the callback in a SendMsgListener so
 * applySendResult writes the server's id, time and seq into the same FriendGroupMsg before the
 * caller hears of it. The message object is changed in place throughout, so callers holding it see
 * the updates.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.ResultInfo;
import com.caldario.xixinbase.modules.friendcircle.callback.FriendCircleApi;

public final class FriendCircleMsgSender {
    /**
     * volatile so the double-checked creation in getInstance hands a fully built instance to other
     * threads.
     */
    private volatile static FriendCircleMsgSender instance;

    private FriendCircleMsgSender() {
    }

    public static FriendCircleMsgSender getInstance() {
        if (instance == null) {
            synchronized (FriendGroupMsgManager.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new FriendCircleMsgSender();
                }
            }
        }
        return instance;
    }

    public void queryNewMsg(final long maxSeq, ResultCallback callback) {
        FriendCircleApi.queryNewMsg(maxSeq, callback);
    }
    
    public void sendPraise(final int msgType, final String parentId, final long parentAuthorId, ResultCallback callback) {
        FriendCircleApi.sendPraise(msgType, parentId, parentAuthorId, callback);
    }

    /**
     * 删除消息
     */
    public void deleteMsg(final FriendGroupMsg msg, ResultCallback callback) {
        // A null message is ignored, and the callback is then never called.
        if (msg != null) {
            int msgType = msg.getType();
            String parentMsgId = "";
            String parentUserId = "";
            String msgId = msg.getMessageID();
            // Type 1 messages are sent with an empty parent id and parent user id. Any other type
            // carries its parent's id and the parent author id as a decimal string, so author 42
            // becomes "42".
            if (msgType != 1) {
                parentMsgId = msg.getParentID();
                parentUserId = "" + msg.getParentAuthorID();
            }
            FriendCircleApi.delMsg(msgId, parentMsgId, parentUserId, msgType, callback);
        }
    }


    public void sendReply(final FriendGroupMsg parentMsg, final FriendGroupMsg replyMsg, final String content,
                                 ResultCallback callback) {
        if (parentMsg != null && replyMsg != null) {
            // Comments are always sent with mode 2.
            int msgMode = 2;
            String msgId = parentMsg.getMessageID();
            String replyId = replyMsg.getMessageID();
            long replyUserId = replyMsg.getUserID();
            // 回复的就是父消息时不传回复ID
            if (replyId != null && replyId.equals(msgId)) {
                replyId = null;
            }
            // The reply target's user id is still sent even when replyId was cleared above.
            FriendCircleApi.sendComment(msgMode, parentMsg.getMessageID(), parentMsg.getUserID(), replyId, replyUserId, content, callback);
        }
    }

    public void getRespMsg(String msgIdSet, String authorIdList, final String lastMsgIdList, ResultCallback callback) {
        FriendCircleApi.getRespMsg(msgIdSet, authorIdList, lastMsgIdList, callback);
    }

    public void getNewMsg(long startSeq, long msgId, final int length, ResultCallback callback) {
        FriendCircleApi.getNewMsg(startSeq, length, callback);
    }

    public void getOldMsg(long startSeq, final int length, ResultCallback callback) {
        FriendCircleApi.getOldMsg(startSeq, length, callback);
    }

    public void getUserOldMsg(long userId, final int startSendSeq, int length, ResultCallback callback) {
        FriendCircleApi.getUserOldMsg(userId, startSendSeq, length, callback);
    }

    /**
     * 上传文件
     */
    public void uploadFiles(final String[] paths, final int type,
                            ResultCallback callback, Activity activity) {
        FriendCircleApi.uploadFiles(paths, type, callback, activity);
    }

    /**
     * 发布消息
     */
    public void publishMessage(final FriendGroupMsg msg, ResultCallback callback) {
        // SendMsgListener writes the result onto msg through applySendResult before forwarding it,
        // and it calls callback without a null check, so callback must not be null here.
        SendMsgListener sendMsgListener = new SendMsgListener(this, msg, callback);
        FriendCircleApi.sendMsg(msg, sendMsgListener);
    }

    public void sendAudioMessage(final FriendGroupMsg msg,
                                        ResultCallback originCallback, Activity activity) {
        // msg is dereferenced without a check, so it must not be null. If it has no resource, the
        // single slot stays null and that array is still uploaded; otherwise only the first local
        // path is sent.
        String urlPaths[] = new String[1];
        if (msg.getResource() != null) {
            urlPaths[0] = msg.getPath()[0];
        }
        VoiceUploadListener uploadListener = new VoiceUploadListener(this, msg, originCallback);
        // Upload type 3 is used for voice; the listener publishes the message once the URL comes
        // back.
        uploadFiles(urlPaths, 3,
                uploadListener, activity);
    }

    public void sendPhotoMessage(final FriendGroupMsg msg,
                                        ResultCallback callback, Activity activity) {
        if (msg != null) {
            String[] paths = msg.getPath();
            // The first local path is kept so ImageUploadListener can size the thumbnail of a
            // single-image post; with no paths this is an empty string.
            final String path = paths != null && paths.length > 0 ? paths[0] : "";
            ImageUploadListener uploadListener = new ImageUploadListener(this, msg, path, callback);
            // Upload type 1 is used for images, and every path in the array is uploaded, not just
            // the first.
            uploadFiles(paths, 1,
                    uploadListener, activity);
        }
    }

    
    public void getUserNewMsg(final long userId, final int length, ResultCallback callback) {
        FriendCircleApi.getUserNewMsg(userId, length, callback);
    }
    
    public void checkNewMessages(final long seq, final long userId) {
        // userId is the id to ignore: NewMsgListener notifies the manager only when the new
        // messages come from a different user.
        final NewMsgListener listener = new NewMsgListener(this, userId);
        queryNewMsg(seq, listener);
    }

    /**
     * Copies the server-assigned id, send time and seq from a ResultInfo into msg and sets send
     * state 0. A null result or any other type leaves msg unchanged. SendMsgListener and the image
     * and voice send listeners all use it.
     */
    void applySendResult(Object result, FriendGroupMsg msg) {
        if (result != null && result instanceof ResultInfo) {
            ResultInfo info = (ResultInfo) result;
            msg.setMessageID(info.getMessageID());
            msg.setTime(info.getSendTime());
            msg.setSeq(info.getSeq());
            msg.setSendState(0);// 设置消息发送成功
        }
    }
    
}
