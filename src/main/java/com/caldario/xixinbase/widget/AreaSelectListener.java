package com.caldario.xixinbase.widget;

import com.caldario.xixinbase.bean.City;

/**
 * Callbacks of the area selection; every method does nothing by default.
 */
public class AreaSelectListener{

	public void onAreaNamed(City area, String name) {

	}

	public void onIndexesChanged(int provinceIndex, int cityIndex,
			int districtIndex) {

	}

	/**
	 * Receives the chosen City of each level, in province, city, district order.
	 */
	public void onAreaSelected(City provice,
			City city, City district) {

	}

	public void onSelectionCleared() {

	}


}
