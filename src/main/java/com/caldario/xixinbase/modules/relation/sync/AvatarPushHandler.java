/*
 * Handles a pushed avatar message. It hands the raw content bytes to the dispatcher to parse into
 * an AvatarBean, then has the dispatcher apply the result.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.xixinbase.modules.relation.bean.AvatarBean;
import com.caldario.xixinbase.modules.tcp.MessageFilter;

class AvatarPushHandler implements MessageFilter {
    final NotificationDispatcher owner;

    AvatarPushHandler(NotificationDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldHandle(int id, MessageNotify message, boolean sync) {
        byte[] data = message.getContent().toByteArray();
        AvatarBean bean = owner.parseAvatar(data);
        owner.updateAvatar(bean);
        // Every message is reported as handled once the update has run.
        return true;
    }
}
