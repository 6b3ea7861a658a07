/*
 * Returns whether a message was handled; true makes dispatchMessage mark it read, and history
 * tells whether the message came from a history load.
 */
package com.caldario.xixinbase.modules.tcp;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.sync.proto.MessageNotify;

public interface MessageFilter {
    boolean shouldHandle(int type, MessageNotify msg, boolean history) throws InvalidProtocolBufferException;
}
