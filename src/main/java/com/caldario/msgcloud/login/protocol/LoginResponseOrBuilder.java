package com.caldario.msgcloud.login.protocol;

import com.a.b.fg;

public interface LoginResponseOrBuilder
      extends fg {
}
