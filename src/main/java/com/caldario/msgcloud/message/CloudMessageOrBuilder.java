package com.caldario.msgcloud.message;

import com.a.b.fg;

public interface CloudMessageOrBuilder extends fg {}
