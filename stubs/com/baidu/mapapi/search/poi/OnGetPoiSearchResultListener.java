package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the map SDK's place search listener (no registry serves the SDK).
 */
public interface OnGetPoiSearchResultListener {

	void onGetPoiResult(PoiResult result);

	void onGetPoiDetailResult(PoiDetailResult result);
}
