package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

/**
 * Stand-in for the map SDK's GeoCoder (no registry serves the SDK; the real one asks a map server).
 * It answers from the data it is given: the one known address is the setting location.address
 * (a Java system property), which belongs to the position location.latitude, location.longitude
 * that the stand-in LocationClient delivers. Any other point has no known address. No places near
 * a point are known. The answer reaches the listener set at that time, on the main thread.
 */
public class GeoCoder {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(addressOf(option.location),
				new ArrayList<PoiInfo>());
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
	}

	private static String addressOf(LatLng point) {
		String latitude = System.getProperty("location.latitude");
		String longitude = System.getProperty("location.longitude");
		if (point == null || latitude == null || longitude == null
				|| point.latitude != Double.parseDouble(latitude)
				|| point.longitude != Double.parseDouble(longitude)) {
			return null;
		}
		return System.getProperty("location.address");
	}
}
