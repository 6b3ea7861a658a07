/*
 * Marker interface shared by TcpPacket and its builder for common reads.
 */
package com.caldario.xixinbase.modules.tcp.message;

import com.google.protobuf.MessageOrBuilder;

public interface TcpPacketOrBuilder extends MessageOrBuilder {
}
