/*
 * Marker interface for NewsMessage and its builder, adding nothing to MessageOrBuilder.
 */
package com.caldario.xixinbase.modules.tcp.message;

import com.google.protobuf.MessageOrBuilder;

public abstract interface NewsMessageOrBuilder extends MessageOrBuilder {
}
