/*
 * Marker interface for CloudMessage and its builder, adding nothing to MessageOrBuilder.
 */
package com.caldario.msgcloud.message;

import com.google.protobuf.MessageOrBuilder;

public interface CloudMessageOrBuilder extends MessageOrBuilder {}
