package com.caldario.tp.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class SecondCityListener implements OnWheelChangedListener
{
	final WheelChooser chooser;
	
	SecondCityListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int secondValue) {
        // Same order as the province wheel: the city is stored first, then refreshLists runs with
        // level 2.
        chooser.selectedCity = chooser.cities.get(secondValue);
        chooser.refreshLists(2);
    }
}
