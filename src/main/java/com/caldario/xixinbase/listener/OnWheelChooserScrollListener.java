/*
 * Receives the start and the end of scrolling on a WheelChooserView, each call passing that view.
 */
package com.caldario.xixinbase.listener;

import com.caldario.xixinbase.widget.WheelChooserView;

public interface OnWheelChooserScrollListener
{
    public void onScrollingStarted(WheelChooserView wheel);

    public void onScrollingFinished(WheelChooserView wheel);
}
