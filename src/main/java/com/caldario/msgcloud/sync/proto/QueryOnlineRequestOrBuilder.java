package com.caldario.msgcloud.sync.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read interface shared by QueryOnlineRequest and its builder; it declares nothing itself.
 */
public abstract interface QueryOnlineRequestOrBuilder
        extends MessageOrBuilder {
}
