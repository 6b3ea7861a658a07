/*
 * A message filter that decodes each incoming notification's content bytes into a JSON string and
 * passes it to the manager's handleNewMsgJson.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.xixinbase.modules.tcp.MessageFilter;

class MessageListener implements MessageFilter {

    final FriendGroupMsgManager manager;

    MessageListener(FriendGroupMsgManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean shouldHandle(int type, MessageNotify msg, boolean history) {
        Logger.d(manager.logTag, (new StringBuilder("朋友圈来新消息id=")).append(msg.getMsgId()).toString());
        byte content[] = msg.getContent().toByteArray();
        String json = new String(content);
        manager.handleNewMsgJson(json);
        return true;
    }
}
