/*
 * Applies FrameReader events to the view state reached through owner.owner. onHeader runs on the
 * reader thread, so the reader parses no records until the surface is valid. It then stores the
 * header, sizes the canvas from the measured view, allocates the bitmaps, resets the track list to
 * one NullShape and draws it. onError only posts message 1 to the handler.
 */
package com.caldario.media.libs.media.play;

import com.caldario.libs.utils.Logger;
import com.caldario.media.libs.media.frame.NullShape;
import com.caldario.media.libs.media.frame.Shape;
import com.caldario.media.libs.media.frame.ShapeHeader;

class SurfaceListener implements PlayerCallback {

    final FileLoadThread owner;

    SurfaceListener(FileLoadThread owner) {
        this.owner = owner;
    }

    @Override
    public void onHeader(ShapeHeader header) {
        synchronized (owner.owner) {
            Logger.d("debug", "------isSurfaceViewCreated:" + owner.owner.surfaceValid);
            if (!owner.owner.surfaceValid) {
                // An interrupt repeats the wait; any wakeup without one ends it.
                while (true) {
                    try {
                        owner.owner.waitingSurface = true;
                        owner.owner.wait();
                        break;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        owner.owner.videoInfo = header;
        // A static field, so the header's flags become the default color for all shapes.
        Shape.defaultColor = owner.owner.videoInfo.getFlags();
        Logger.d("debug", "------recTime:" + owner.owner.videoInfo.getThickness());
        owner.owner.calcCanvasSize(owner.owner.owner.getMeasuredWidth(),
                owner.owner.owner.getMeasuredHeight());
        owner.owner.allocVideoBitmap();
        owner.owner.allocFrameBitmap();
        owner.owner.tracks.clear();
        owner.owner.tracks.add(new NullShape());
        owner.owner.handler.obtainMessage(0).sendToTarget();
        owner.owner.drawTracks(owner.owner.tracks);
        owner.owner.waitingSurface = false;
    }

    @Override
    public void onError() {
        owner.owner.handler.obtainMessage(1).sendToTarget();
        Logger.d("debug", "------error2");

    }

}
