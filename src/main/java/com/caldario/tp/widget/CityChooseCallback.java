package com.caldario.tp.widget;

import com.caldario.xixinbase.bean.City;

/**
 * Every hook has an empty body, so a subclass overrides only the events it handles.
 */
public class CityChooseCallback
{
	public void onCitySelected(City provinceHendle,
        City cityHendle,
        City districtHendle){}

	public void onCityNameSelected(City citSelectedInfo, String streetName){}

	public void onRangeSelected(int minValue, int maxValue,int midValue){}
	public void onReset(){}
}
