package com.caldario.xixinbase.modules.tcp.message;

import com.a.b.fg;

/**
 * Implemented by ChatMessage; adds no members to fg.
 */
public abstract interface ChatMessageOrBuilder extends fg {
}
