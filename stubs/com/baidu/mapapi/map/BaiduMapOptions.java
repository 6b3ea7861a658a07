package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's map options (no registry serves the SDK). The stand-in map draws no
 * controls; the compass setting goes on to the map's UiSettings.
 */
public class BaiduMapOptions {

	boolean compassEnabled = true;
	boolean zoomControlsEnabled = true;

	public BaiduMapOptions compassEnabled(boolean enabled) {
		compassEnabled = enabled;
		return this;
	}

	public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
		return this;
	}
}
