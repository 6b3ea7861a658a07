package com.caldario.msgcloud.protocol;

import com.a.b.fg;

public interface UserInfoOrBuilder extends fg {

}
