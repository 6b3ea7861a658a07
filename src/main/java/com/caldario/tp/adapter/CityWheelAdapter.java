/*
 * Feeds a list of City objects to a wheel picker, showing each city's zone string. Out-of-range
 * positions return an empty string instead of throwing. The maximum length is only stored and
 * handed back to the wheel.
 */
package com.caldario.tp.adapter;

import com.caldario.xixinbase.listener.WheelAdapter;
import com.caldario.xixinbase.bean.City;

import java.util.List;

public class CityWheelAdapter implements WheelAdapter {

	private List<City> zones;

	private int maximumLength;

	public CityWheelAdapter(List<City> zones, int maximumLength) {
		this.zones = zones;
		this.maximumLength = maximumLength;
	}

	@Override
	public int getCount() {
		return zones.size();
	}

	@Override
	public String getItem(int position) {
		if (position >= 0 && position < getCount()) {
			return zones.get(position).getZoneStr();
		} else {
			return "";
		}
	}
	
	public void setMaximumLength(int maximumLength){
		this.maximumLength = maximumLength;
	}

	@Override
	public int getMaximumLength() {
		return this.maximumLength;
	}

}
