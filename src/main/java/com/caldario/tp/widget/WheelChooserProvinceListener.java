/*
 * Stores the province at the wheel's new index on the chooser, then calls refreshLists(1), a lower
 * argument than the city listener's 2.
 */
package com.caldario.tp.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class WheelChooserProvinceListener implements OnWheelChangedListener
{
	final WheelChooser chooser;
	
	WheelChooserProvinceListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int value) {
        chooser.selectedProvince = chooser.provinces.get(value);
        chooser.refreshLists(1);
    }
}
