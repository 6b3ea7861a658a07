package com.caldario.tp.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class ThirdCityListener implements OnWheelChangedListener
{
	final WheelChooser chooser;
	
	ThirdCityListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int thirdValue) {
        // District is the last level, so the choice is only stored and no list is refreshed.
        chooser.selectedDistrict = chooser.districts.get(thirdValue);
    }
}
