/*
 * Common read interface of the server-list message and its builder.
 */
package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.MessageOrBuilder;

public interface ServerListResponseOrBuilder
      extends MessageOrBuilder {
}
