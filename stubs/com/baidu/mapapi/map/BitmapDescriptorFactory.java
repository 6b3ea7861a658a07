package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's BitmapDescriptorFactory (no registry serves the SDK).
 */
public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
