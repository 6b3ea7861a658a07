/*
 * Callback with four empty methods, so a subclass overrides only the events it cares about.
 */
package com.caldario.tp.widget;

import com.caldario.xixinbase.bean.City;

public class CityChooseCallback
{
	public void onCitySelected(City province,
        City city,
        City district){}

	public void onCityNameSelected(City zone, String address){}

	public void onRangeSelected(int minValue, int maxValue,int midValue){}
	public void onReset(){}
}
