/*
 * Events FrameReader reports from its reader thread: a parsed header or a read failure.
 */
package com.caldario.media.libs.media.play;

import com.caldario.media.libs.media.frame.ShapeHeader;

public interface PlayerCallback {

    void onHeader(ShapeHeader header);

    void onError();
}
