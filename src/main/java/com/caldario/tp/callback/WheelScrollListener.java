/*
 * Reports a WheelView scroll with its old and new value.
 */
package com.caldario.tp.callback;

import com.caldario.xixinbase.widget.WheelView;

public interface WheelScrollListener
{

    public void onScrolled(WheelView wheel, int oldValue, int newValue);
}
