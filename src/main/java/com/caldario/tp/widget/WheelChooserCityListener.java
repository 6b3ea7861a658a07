/*
 * On each city wheel change, stores the city at the new index on the chooser, then calls
 * refreshLists(2); the province listener passes 1 instead.
 */
package com.caldario.tp.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class WheelChooserCityListener implements OnWheelChangedListener
{
	final WheelChooser chooser;
	
	WheelChooserCityListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int value) {
        chooser.selectedCity = chooser.cities.get(value);
        chooser.refreshLists(2);
    }
}
