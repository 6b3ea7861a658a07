/*
 * Feeds a wheel picker with the zone strings of a city list, returning an empty string for an
 * index outside 0 to size minus one. getMaximumLength returns whatever index was last stored by
 * the constructor or setIndex.
 */
package com.caldario.xixinbase.adapter;

import com.caldario.xixinbase.bean.City;
import com.caldario.xixinbase.listener.WheelAdapter;

import java.util.List;

public class CityWheelAdapter implements WheelAdapter {
	private List<City> cities;
	private int index;

	public CityWheelAdapter(List<City> cities, int index) {
		super();
		this.cities = cities;
		this.index = index;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getCount()) {
			return cities.get(index).getZoneStr();
		}
		return "";
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public int getMaximumLength() {
		return index;
	}

}
