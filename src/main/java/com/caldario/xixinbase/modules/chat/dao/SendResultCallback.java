/*
 * Completes a sent message once the server answers. On success it informs the listener, reads the
 * XML result into a reply message and either deletes a type-9 message or marks it status 0. On
 * failure it deletes type 9 or marks -1, then passes the failure code on.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.util.UploadCallback;

final class SendResultCallback extends UploadCallback {

    final MessageListener callback;

    final MessageData message;

    SendResultCallback(MessageListener callback, MessageData message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener hears of the success before the result is parsed. The result must be
        // non-null because toString is called on it.
        if (callback != null) {
            callback.onMessage(message);
        }
        final MessageData tempMsg = PublicAccountMsgUtil.getMsgDataFromXml(result.toString(),
                message.getSession());
        // Type-9 messages are removed rather than kept with a status, both on success and on
        // failure.
        if (message.getContentType() == 9) {
            MessageDao.deleteById(message.get_id());
        } else {
            // The message's _id is passed as both the time id and the table id.
            MessageDao.scheduleStatusUpdate(message.get_id(), message.get_id(),
                    0, ChatMessageFactory.currentServerTime());
        }
        if (tempMsg != null) {
            // A reply parsed from the result is sent to all message listeners with isNotify false,
            // so it plays no sound and causes no vibration.
            ChatMessageManager.getInstance().notifyListeners(message.getSession(), tempMsg, false);
        }

    }

    @Override
    public void onFailure(int type) {
        if (message.getContentType() == 9) {
            MessageDao.deleteById(message.get_id());
        } else {
            MessageDao.scheduleStatusUpdate(message.get_id(), message.get_id(),
                    -1, ChatMessageFactory.currentServerTime());
        }
        if (callback != null) {
            // The failure code from the upload layer reaches the listener unchanged, after the
            // stored status has been updated.
            callback.onMessageCode(type, message);
        }
    }
}
