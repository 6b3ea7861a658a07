/*
 * Three linked wheels choose a province, a city and a district read from address.db in the app's
 * files directory. Picking a province reloads the cities and districts, and picking a city reloads
 * the districts. The confirm button resolves the chosen zone, its display text and the list
 * indexes and passes them to the AreaSelectListener, while cancel only reports a cleared
 * selection. The current picks are held in package-visible fields, and refreshWheels is
 * package-visible too.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.AnimRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.adapter.CityWheelAdapter;
import com.caldario.xixinbase.bean.City;
import com.caldario.xixinbase.util.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseAreaWheel extends LinearLayout implements View.OnClickListener{
	
	private Context context;
	private AreaSelectListener callback;

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	
	private final int highDpi = 450;
	private final int mediumDpi = 300;
	private final int lowDpi = 150;
	private final int defaultTextSize = 22;
	private int textSize = defaultTextSize;
	private final int wideTextSize = 45;
	private final int mediumTextSize = 30;
	private final int narrowTextSize = 10;
	private final int wheelVisibleItems = 7;
	private final int wheelItemOffset = 2;
	
	private CityWheelAdapter provinceAdapter;
	private CityWheelAdapter cityAdapter;
	private CityWheelAdapter districtAdapter;
	
	List<City> provinces = new ArrayList<City>();
	List<City> cities = new ArrayList<City>();
	List<City> districts = new ArrayList<City>();
	City selectedProvince;
	City selectedCity;
	City selectedDistrict;
	private City selectedZone;
	private String selectedText;

	private Animation animOut;

	private Animation animIn;

	private File dbFile;
	
	private int provinceIndex;
	private int cityIndex;
	private int districtIndex;
	
	public ChooseAreaWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public void setCallback(AreaSelectListener callback) {
		this.callback = callback;
	}
	
	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(this.context).inflate(LayoutIds.widget_choose_area, this);	
		
		// The layout's wheels carry the ids year, month and day; they are bound here in province,
		// city, district order.
		provinceWheel = (WheelView) findViewById(ViewIds.year);
		cityWheel = (WheelView) findViewById(ViewIds.month);
		districtWheel = (WheelView) findViewById(ViewIds.day);
		
		// Text size depends on density dpi. For example, 480 gives 45,
		// 320 gives 30, 240 keeps 22 and 120 gives 10. Anything from 151 to 299 keeps the default.
		int dpi = DeviceInfo.getDensityDpi();
		
		if(dpi >= highDpi){
			textSize = wideTextSize;
		}else if(dpi >= mediumDpi){
			textSize = mediumTextSize;
		}else if(dpi <= lowDpi){
			textSize = narrowTextSize;
		}
		
		dbFile = new File(context.getFilesDir(),"address.db");
		// Type 1 loads the top-level list; taking element 0 requires at least one province in the
		// database.
		provinces = AppHelper.getCitiesByType(dbFile+"", 1);
		selectedProvince = provinces.get(0);
		
		provinceWheel.setTextSize(textSize);
		cityWheel.setTextSize(textSize);
		districtWheel.setTextSize(textSize);
		
		int maxZoneStrLength = AppHelper.getMaxZoneStrLength(1, dbFile+"");
		
		provinceWheel.setLabel("");
		provinceAdapter = new CityWheelAdapter(provinces, maxZoneStrLength);
		provinceWheel.setAdapter(provinceAdapter);
		provinceWheel.setCyclic(true);
		
		cityWheel.setLabel("");
		// The city and district adapters keep these same list objects for the life of the view;
		// refreshWheels clears and refills them in place instead of replacing them.
		cityAdapter = new CityWheelAdapter(cities, 0);
		cityWheel.setAdapter(cityAdapter);
		cityWheel.setCyclic(true);
		
		districtAdapter = new CityWheelAdapter(districts, 0);
		districtWheel.setAdapter(districtAdapter);
		
		cityAdapter.setIndex(7);
		districtAdapter.setIndex(7);
		
		// Runs the province branch once, so the selections start at the first province, its first
		// city and that city's first district.
		refreshWheels(1);
		
		bindListeners();
		
		animOut =AnimationUtils.loadAnimation(this.context,AnimRes.all_menu_out);
		animIn = AnimationUtils.loadAnimation(this.context,AnimRes.all_menu_in);
	}

	private void bindListeners() {
		provinceWheel.addChangingListener(new ProvinceWheelListener(ChooseAreaWheel.this));
		cityWheel.addChangingListener(new CityWheelListener(ChooseAreaWheel.this));
		districtWheel.addChangingListener(new DistrictWheelListener(ChooseAreaWheel.this));
		
		findViewById(ViewIds.choose_school_cancel).setOnClickListener(this);
		findViewById(ViewIds.choose_school_confirm).setOnClickListener(this);
	}
	
	/**
	 * Passing 1 reloads the cities for selectedProvince and selects the first; any other value
	 * keeps the cities and only reloads the districts for selectedCity. With no city, districts
	 * stay empty and selectedDistrict is null.
	 */
	void refreshWheels(int selectedWheel){
		if(selectedWheel == 1){
			cities.clear();
			cities.addAll(AppHelper.getCitiesByReference(dbFile+"", selectedProvince.getZoneNum()));
			
			if(cities.size() > 0){
				selectedCity = cities.get(0);
				cityWheel.setCurrentItem(0);
			}else{
				selectedCity = null;
			}
			cityWheel.setAdapter(cityAdapter);
		}
		
		districts.clear();
		selectedDistrict = null;
		if(selectedCity != null){
			districts.addAll(AppHelper.getCitiesByReference(dbFile+"", selectedCity.getZoneNum()));
			selectedDistrict = null;
			if(districts.size() > 0){
				selectedDistrict = districts.get(0);
				districtWheel.setCurrentItem(0);
			}else{
				selectedDistrict = null;
			}
		}
		// The district adapter is set again on every call, including when no city is selected and
		// the list has been emptied.
		districtWheel.setAdapter(districtAdapter);
	}
	
	private void resolveSelection() {
		// Builds the display text from the non-null picks, skipping any pick whose zone number is
		// 0; the deepest pick that is shown becomes selectedZone. For example, province A, a city
		// with zone number 0 and district C give "A C" with the district as the zone, and the
		// city's index is still recorded.
		String text = selectedProvince.getZoneStr();
		provinceIndex = provinces.indexOf(selectedProvince);
		
		selectedZone = selectedProvince;
		if (selectedCity != null) {
			if (selectedCity.getZoneNum() != 0) {
				text += " " + selectedCity.getZoneStr();
				selectedZone = selectedCity;
			}
			cityIndex = cities.indexOf(selectedCity);
		} else {
			// -1 marks a level with no selection.
			cityIndex = -1;
		}
		
		if (selectedDistrict != null) {
			if (selectedDistrict.getZoneNum() != 0) {
				text += " " + selectedDistrict.getZoneStr();
				selectedZone = selectedDistrict;
			}
			districtIndex = districts.indexOf(selectedDistrict);
		} else {
			districtIndex = -1;
		}

		selectedText = text;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.choose_school_cancel) {
			if (callback != null){
				callback.onSelectionCleared();
			}
		}else if (v.getId() == ViewIds.choose_school_confirm) {
			resolveSelection();
			// Resolving first makes the callbacks below see values from this click rather than
			// from an earlier confirm.
			notifyCallback();
		}
	}

	private void notifyCallback() {
		if(callback != null){
			// Called in a fixed order: the name, then the three picks, then their indexes.
			callback.onAreaNamed(selectedZone,selectedText);
			callback.onAreaSelected(selectedProvince, selectedCity, selectedDistrict);
			callback.onIndexesChanged(provinceIndex, cityIndex, districtIndex);
		}
	}
}
