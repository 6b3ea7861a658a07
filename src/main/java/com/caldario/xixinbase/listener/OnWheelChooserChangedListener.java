/*
 * Notified with the WheelChooserView and its previous and new values on change.
 */
package com.caldario.xixinbase.listener;

import com.caldario.xixinbase.widget.WheelChooserView;

public interface OnWheelChooserChangedListener
{
    public void onChanged(WheelChooserView wheel, int oldValue, int newValue);
}
