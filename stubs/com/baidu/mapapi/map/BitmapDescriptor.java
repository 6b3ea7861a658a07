package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's BitmapDescriptor (no registry serves the SDK): the drawable resource
 * of a marker's icon.
 */
public class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
