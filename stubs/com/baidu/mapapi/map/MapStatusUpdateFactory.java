package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's MapStatusUpdateFactory (no registry serves the SDK).
 */
public class MapStatusUpdateFactory {

	public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new MapStatusUpdate(latLng, zoom, 0f);
	}

	public static MapStatusUpdate newLatLng(LatLng latLng) {
		return new MapStatusUpdate(latLng, Float.NaN, 0f);
	}

	/**
	 * This stub sets no zoom limit; the real map keeps its level within a fixed range.
	 */
	public static MapStatusUpdate zoomIn() {
		return new MapStatusUpdate(null, Float.NaN, 1f);
	}

	public static MapStatusUpdate zoomOut() {
		return new MapStatusUpdate(null, Float.NaN, -1f);
	}
}
