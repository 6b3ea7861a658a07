/*
 * Notified with the WheelView and its previous and new values on each change.
 */
package com.caldario.xixinbase.listener;

import com.caldario.xixinbase.widget.WheelView;

public interface OnWheelChangedListener
{
    public void onChanged(WheelView wheel, int oldValue, int newValue);
}
