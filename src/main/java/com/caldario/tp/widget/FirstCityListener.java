package com.caldario.tp.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class FirstCityListener implements OnWheelChangedListener
{
	final WheelChooser chooser;
	
	FirstCityListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int firstValue) {
        // The province is stored before refreshLists(1) runs, so the refresh already sees the new
        // choice.
        chooser.selectedProvince = chooser.provinces.get(firstValue);
        chooser.refreshLists(1);
    }
}
