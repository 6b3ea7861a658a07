package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's MapStatus (no registry serves the SDK): the map's centre and zoom
 * level. The centre is null until the app moves the map somewhere.
 */
public class MapStatus {

	public final LatLng target;
	final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
