/*
 * Receives the start and the end of scrolling on a WheelView, each call passing that view.
 */
package com.caldario.xixinbase.listener;

import com.caldario.xixinbase.widget.WheelView;

public interface OnWheelScrollListener
{
    public void onScrollingStarted(WheelView wheel);

    public void onScrollingFinished(WheelView wheel);
}
