/*
 * Extends MessageOrBuilder without declaring any methods of its own.
 */
package com.caldario.msgcloud.protocol;

import com.google.protobuf.MessageOrBuilder;

public interface UserInfoOrBuilder extends MessageOrBuilder {

}
