package com.caldario.tp.widget;

import com.caldario.tp.callback.WheelChooserScrollListener;

class ThirdCityListener implements WheelChooserScrollListener
{
	final WheelChooser chooser;
	
	ThirdCityListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onScrolled(WheelChooserView view, int oldValue, int thirdValue) {
        // District is the last level, so the choice is only stored and no list is refreshed.
        chooser.selectedDistrict = chooser.districts.get(thirdValue);
    }
}
