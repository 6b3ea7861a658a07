/*
 * Stores the district at the wheel's new index on the chooser; unlike the province and city
 * listeners, it calls no refresh afterwards.
 */
package com.caldario.tp.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.widget.WheelView;

class WheelChooserDistrictListener implements OnWheelChangedListener
{
	final WheelChooser chooser;
	
	WheelChooserDistrictListener(WheelChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
    public void onChanged(WheelView view, int oldValue, int value) {
        chooser.selectedDistrict = chooser.districts.get(value);
    }
}
