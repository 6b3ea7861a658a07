/*
 * Handles a pushed user-status message. It parses the content as a UserStatus and passes the user
 * id, status and terminal type to the dispatcher's count listeners.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.sync.proto.UserStatus;
import com.caldario.xixinbase.modules.tcp.MessageFilter;

class UserStatusPushHandler implements MessageFilter {
    final NotificationDispatcher owner;

    UserStatusPushHandler(NotificationDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldHandle(int id, MessageNotify message, boolean sync) throws com.google.protobuf.InvalidProtocolBufferException {
        byte[] data = message.getContent().toByteArray();
        // Malformed content throws InvalidProtocolBufferException out of shouldHandle, so no
        // listener is notified; each parsed message returns true.
        UserStatus request = UserStatus.parseFrom(data);
        int userId = request.getUserId();
        int status = request.getStatus();
        int termType = request.getTermType();
        // The count listeners take user id, status and terminal type in that order.
        owner.notifyCounts(userId, status, termType);
        return true;
    }
}
