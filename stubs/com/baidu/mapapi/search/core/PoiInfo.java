package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's PoiInfo (no registry serves the SDK): a named place.
 */
public class PoiInfo {

	public String name;
	public String address;
	public LatLng location;
}
