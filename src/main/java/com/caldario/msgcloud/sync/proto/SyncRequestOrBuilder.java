package com.caldario.msgcloud.sync.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read interface shared by SyncRequest and its builder; it declares nothing itself.
 */
public abstract interface SyncRequestOrBuilder
        extends MessageOrBuilder {
}
