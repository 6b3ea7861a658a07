package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.sync.proto.ChangeStatusRequest;
import com.caldario.xixinbase.modules.tcp.MessageFilter;

class UserStatusPushHandler implements MessageFilter {
    final NotificationDispatcher owner;

    UserStatusPushHandler(NotificationDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldHandle(int id, MessageNotify message, boolean sync) throws com.a.b.er {
        byte[] data = message.getBody().getData();
        // A body that fails to parse leaves through the declared exception, and no counts are
        // sent.
        ChangeStatusRequest request = ChangeStatusRequest.parseFrom(data);
        int type = request.getMsgType();
        int index = request.getCount();
        int memberId = request.getGroupId();
        // The arguments are passed in the order type, count, group id, matching the request
        // fields.
        NotificationDispatcher.notifyCounts(owner, type, index, memberId);
        return true;
    }
}
