package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

/**
 * Stand-in for the map SDK's PoiSearch (no registry serves the SDK; the real one asks a map
 * server). It answers from the data it is given: the one known place is the position in the
 * settings location.latitude, location.longitude with the address location.address (Java system
 * properties), found when that address contains the keyword. The city is not checked. The answer
 * reaches the listener on the main thread.
 */
public class PoiSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	public void searchInCity(PoiCitySearchOption option) {
		ArrayList<PoiInfo> found = new ArrayList<PoiInfo>();
		String latitude = System.getProperty("location.latitude");
		String longitude = System.getProperty("location.longitude");
		String address = System.getProperty("location.address");
		if (latitude != null && longitude != null && address != null && option.keyword != null
				&& option.keyword.length() > 0 && address.contains(option.keyword)) {
			PoiInfo place = new PoiInfo();
			place.name = address;
			place.address = address;
			place.location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
			found.add(place);
		}
		final PoiResult result = new PoiResult(found);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
	}
}
