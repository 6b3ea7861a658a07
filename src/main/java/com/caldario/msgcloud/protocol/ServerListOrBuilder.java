package com.caldario.msgcloud.protocol;

import com.a.b.fg;

public interface ServerListOrBuilder extends fg {

}
