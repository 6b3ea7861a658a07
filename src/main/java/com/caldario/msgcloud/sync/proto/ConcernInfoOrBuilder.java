package com.caldario.msgcloud.sync.proto;

import com.a.b.fg;

public interface ConcernInfoOrBuilder extends fg {
}
