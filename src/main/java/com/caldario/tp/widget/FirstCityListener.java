package com.caldario.tp.widget;

import com.caldario.tp.callback.WheelChooserScrollListener;

class FirstCityListener implements WheelChooserScrollListener
{
	final WheelChooser chooser;
	
	FirstCityListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onScrolled(WheelChooserView view, int oldValue, int firstValue) {
        // The province is stored before refreshLists(1) runs, so the refresh already sees the new
        // choice.
        chooser.selectedProvince = chooser.provinces.get(firstValue);
        chooser.refreshLists(1);
    }
}
