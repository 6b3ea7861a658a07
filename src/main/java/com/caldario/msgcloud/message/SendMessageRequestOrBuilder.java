/*
 * Shared read interface for SendMessageRequest and its builder, adding nothing to
 * MessageOrBuilder.
 */
package com.caldario.msgcloud.message;

import com.google.protobuf.MessageOrBuilder;

public interface SendMessageRequestOrBuilder
        extends MessageOrBuilder {
}
