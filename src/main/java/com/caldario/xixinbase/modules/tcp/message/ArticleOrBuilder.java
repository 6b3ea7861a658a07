/*
 * Marker interface shared by Article and ArticleBuilder, adding nothing to MessageOrBuilder.
 */
package com.caldario.xixinbase.modules.tcp.message;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ArticleOrBuilder extends MessageOrBuilder {
}
