/*
 * Notified when a WheelChooserView's scrolling starts and again when it ends.
 */
package com.caldario.tp.callback;

import com.caldario.tp.widget.WheelChooserView;

public interface WheelChooserStateListener
{

    public void onScrollStart(WheelChooserView wheel);

    public void onScrollEnd(WheelChooserView wheel);
}
