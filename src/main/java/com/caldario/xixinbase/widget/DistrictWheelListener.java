/*
 * Keeps the area wheel's selectedDistrict in step with the district wheel; newValue must index
 * districts, and no other wheel is refreshed.
 */
package com.caldario.xixinbase.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;

class DistrictWheelListener implements OnWheelChangedListener {
	
	final ChooseAreaWheel wheel;
	
	DistrictWheelListener(ChooseAreaWheel wheel) {
		this.wheel = wheel;
	}
	
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		this.wheel.selectedDistrict = this.wheel.districts.get(newValue);
	}

}
