package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's MyLocationConfigeration (sic; no registry serves the SDK): how the
 * map shows the user's position.
 */
public class MyLocationConfigeration {

	public enum LocationMode {
		NORMAL
	}

	final LocationMode locationMode;
	final boolean enableDirection;
	final BitmapDescriptor customMarker;

	public MyLocationConfigeration(LocationMode locationMode, boolean enableDirection,
			BitmapDescriptor customMarker) {
		this.locationMode = locationMode;
		this.enableDirection = enableDirection;
		this.customMarker = customMarker;
	}
}
