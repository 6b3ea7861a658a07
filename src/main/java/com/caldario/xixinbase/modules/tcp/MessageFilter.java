package com.caldario.xixinbase.modules.tcp;

import com.a.b.er;
import com.caldario.msgcloud.sync.proto.MessageNotify;

/**
 * Returning true makes ChatManager mark the message read. False leaves it unmarked.
 */
public interface MessageFilter {
    boolean shouldHandle(int type, MessageNotify msg, boolean history) throws er;
}
