/*
 * Notified when a WheelView's scrolling starts and again when it ends.
 */
package com.caldario.tp.callback;

import com.caldario.xixinbase.widget.WheelView;

public interface WheelStateListener
{

    public void onScrollStart(WheelView wheel);

    public void onScrollEnd(WheelView wheel);
}
