package com.caldario.xixinbase.widget;

import com.caldario.xixinbase.listener.OnWheelChangedListener;

class ProvinceWheelListener implements OnWheelChangedListener {
	
	final ChooseAreaWheel wheel;
	
	ProvinceWheelListener(ChooseAreaWheel wheel) {
		this.wheel = wheel;
	}
		

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue must be a valid index into provinces. refreshWheels(1) refreshes the dependent
		// wheels.
		this.wheel.selectedProvince = this.wheel.provinces.get(newValue);
		this.wheel.refreshWheels(1);
		
	}

}
