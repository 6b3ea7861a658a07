package com.caldario.xixinbase.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;

class CityWheelListener implements OnWheelChangedListener {
	final ChooseAreaWheel wheel;
	
	CityWheelListener(ChooseAreaWheel wheel) {
		this.wheel = wheel;
	}
	
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue must be a valid index into cities; then refreshWheels(2) runs.
		this.wheel.selectedCity = this.wheel.cities.get(newValue);
		this.wheel.refreshWheels(2);
		
	}

}
