package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.MessageOrBuilder;

public interface LoginResponseOrBuilder
      extends MessageOrBuilder {
}
