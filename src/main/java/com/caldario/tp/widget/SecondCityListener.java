package com.caldario.tp.widget;

import com.caldario.tp.callback.WheelChooserScrollListener;

class SecondCityListener implements WheelChooserScrollListener
{
	final WheelChooser chooser;
	
	SecondCityListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onScrolled(WheelChooserView view, int oldValue, int secondValue) {
        // Same order as the province wheel: the city is stored first, then refreshLists runs with
        // level 2.
        chooser.selectedCity = chooser.cities.get(secondValue);
        chooser.refreshLists(2);
    }
}
