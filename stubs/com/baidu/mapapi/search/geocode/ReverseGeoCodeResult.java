package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's ReverseGeoCodeResult (no registry serves the SDK): the address of a
 * point and the places near it.
 */
public class ReverseGeoCodeResult extends SearchResult {

	private final String address;
	private final ArrayList<PoiInfo> poiList;

	ReverseGeoCodeResult(String address, ArrayList<PoiInfo> poiList) {
		this.address = address;
		this.poiList = poiList;
	}

	public String getAddress() {
		return address;
	}

	public List<PoiInfo> getPoiList() {
		return poiList;
	}
}
