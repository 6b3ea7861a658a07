package com.caldario.xixinbase.modules.tcp.message;

import com.a.b.fg;

/**
 * Implemented by NewsMessage; adds no members to fg.
 */
public abstract interface NewsMessageOrBuilder extends fg {
}
