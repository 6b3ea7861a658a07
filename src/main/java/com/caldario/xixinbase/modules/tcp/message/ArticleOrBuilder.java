package com.caldario.xixinbase.modules.tcp.message;

import com.a.b.fg;

/**
 * Implemented by Article; adds no members to fg.
 */
public abstract interface ArticleOrBuilder extends fg {
}
