/*
 * Common read type of ServerList and its builder; it adds no methods of its own.
 */
package com.caldario.msgcloud.protocol;

import com.google.protobuf.MessageOrBuilder;

public interface ServerListOrBuilder extends MessageOrBuilder {

}
