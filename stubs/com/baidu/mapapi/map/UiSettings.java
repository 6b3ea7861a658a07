package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's UiSettings (no registry serves the SDK): keeps the gesture and compass
 * switches it is given.
 */
public class UiSettings {

	boolean overlookingGesturesEnabled = true;
	boolean compassEnabled;

	UiSettings(boolean compassEnabled) {
		this.compassEnabled = compassEnabled;
	}

	public void setOverlookingGesturesEnabled(boolean enabled) {
		overlookingGesturesEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}
