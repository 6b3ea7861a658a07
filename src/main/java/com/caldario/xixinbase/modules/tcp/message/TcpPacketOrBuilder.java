package com.caldario.xixinbase.modules.tcp.message;

import com.a.b.fg;

public interface TcpPacketOrBuilder extends fg {
}
