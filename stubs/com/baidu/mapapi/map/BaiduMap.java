package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's BaiduMap (no registry serves the SDK): keeps the map status, the
 * markers and the user's location data it is given, and calls its listeners. Nothing is rendered,
 * so a status change has no frames to animate: it takes effect at once, and the status listener
 * hears its start, change and finish in turn.
 */
public class BaiduMap {

	public interface SnapshotReadyCallback {
		void onSnapshotReady(Bitmap snapshot);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	private static final float DEFAULT_ZOOM = 12f;

	private final MapView mapView;
	private final UiSettings uiSettings;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Marker> markers = new ArrayList<Marker>();
	private MapStatus mapStatus = new MapStatus(null, DEFAULT_ZOOM);
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private MyLocationConfigeration myLocationConfigeration;
	private OnMapStatusChangeListener statusChangeListener;

	BaiduMap(MapView mapView, boolean compassEnabled) {
		this.mapView = mapView;
		uiSettings = new UiSettings(compassEnabled);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	public void setMapStatus(MapStatusUpdate update) {
		changeStatus(update);
	}

	public void animateMapStatus(MapStatusUpdate update) {
		changeStatus(update);
	}

	private void changeStatus(MapStatusUpdate update) {
		OnMapStatusChangeListener listener = statusChangeListener;
		if (listener != null) {
			listener.onMapStatusChangeStart(mapStatus);
		}
		mapStatus = update.applyTo(mapStatus);
		if (listener != null) {
			listener.onMapStatusChange(mapStatus);
			listener.onMapStatusChangeFinish(mapStatus);
		}
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusChangeListener = listener;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public void setMyLocationConfigeration(MyLocationConfigeration configeration) {
		myLocationConfigeration = configeration;
	}

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options.position, options.icon);
		markers.add(marker);
		return marker;
	}

	/**
	 * Removes every marker.
	 */
	public void clear() {
		markers.clear();
	}

	/**
	 * The snapshot is the map view as drawn (at least 1x1 pixel), handed over on the main thread.
	 */
	public void snapshot(final SnapshotReadyCallback callback) {
		final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapView.getWidth()),
				Math.max(1, mapView.getHeight()), Bitmap.Config.ARGB_8888);
		mapView.draw(new Canvas(bitmap));
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onSnapshotReady(bitmap);
			}
		});
	}
}
