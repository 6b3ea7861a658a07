/*
 * Receives each MessageNotify that CmdCallback parses from a command 2002 packet.
 */
package com.caldario.msgcloud.callback;

import com.caldario.msgcloud.sync.proto.MessageNotify;

public interface MessageListener {
    /**
     * 消息全回调
     *
     * @param message 消息内容
     */
    void onMessage(MessageNotify message);

}
