package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the map SDK's geocoder listener (no registry serves the SDK).
 */
public interface OnGetGeoCoderResultListener {

	void onGetGeoCodeResult(GeoCodeResult result);

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
