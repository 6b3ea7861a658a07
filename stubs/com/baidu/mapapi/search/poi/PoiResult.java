package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's PoiResult (no registry serves the SDK): the places found.
 */
public class PoiResult {

	private final ArrayList<PoiInfo> allPoi;

	PoiResult(ArrayList<PoiInfo> allPoi) {
		this.allPoi = allPoi;
	}

	public List<PoiInfo> getAllPoi() {
		return allPoi;
	}
}
