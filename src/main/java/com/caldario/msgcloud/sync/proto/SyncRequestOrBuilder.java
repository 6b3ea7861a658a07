package com.caldario.msgcloud.sync.proto;

import com.a.b.fg;

/**
 * Read interface shared by SyncRequest and its builder; it declares nothing itself.
 */
public abstract interface SyncRequestOrBuilder
        extends fg {
}
