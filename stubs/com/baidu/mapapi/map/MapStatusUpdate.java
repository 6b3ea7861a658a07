package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's MapStatusUpdate (no registry serves the SDK): a change of the map's
 * centre and zoom, made by MapStatusUpdateFactory.
 */
public class MapStatusUpdate {

	/** The new centre, or null to keep the centre. */
	private final LatLng target;
	/** The new zoom level, or NaN to keep the level. */
	private final float zoom;
	/** Added to the zoom level. */
	private final float zoomBy;

	MapStatusUpdate(LatLng target, float zoom, float zoomBy) {
		this.target = target;
		this.zoom = zoom;
		this.zoomBy = zoomBy;
	}

	MapStatus applyTo(MapStatus status) {
		LatLng newTarget = target != null ? target : status.target;
		float newZoom = Float.isNaN(zoom) ? status.zoom : zoom;
		return new MapStatus(newTarget, newZoom + zoomBy);
	}
}
