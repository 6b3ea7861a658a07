/*
 * Declares an interface that adds no members of its own to MessageOrBuilder.
 */
package com.caldario.msgcloud.sync.proto;

import com.google.protobuf.MessageOrBuilder;

public interface UserStatusOrBuilder extends MessageOrBuilder {
}
