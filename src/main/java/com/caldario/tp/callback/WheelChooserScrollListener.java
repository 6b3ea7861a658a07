/*
 * Reports a WheelChooserView scroll with its previous and new index.
 */
package com.caldario.tp.callback;

import com.caldario.tp.widget.WheelChooserView;

public interface WheelChooserScrollListener
{

    public void onScrolled(WheelChooserView wheel, int oldIndex, int newIndex);
}
