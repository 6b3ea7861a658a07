package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location SDK's client (no registry serves the SDK; the position is a device's).
 * The position comes from the settings location.latitude and location.longitude (Java system
 * properties, e.g. -Dlocation.latitude=39.9 -Dlocation.longitude=116.4): each requestLocation of a
 * started client hands it to the listeners on the main thread. Without the settings there is no
 * fix and nothing is delivered. The location carries no address (the app asks the GeoCoder).
 */
public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		String latitude = System.getProperty("location.latitude");
		String longitude = System.getProperty("location.longitude");
		if (!started || latitude == null || longitude == null) {
			return;
		}
		final BDLocation location = new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
		final List<BDLocationListener> receivers = new ArrayList<BDLocationListener>(listeners);
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : receivers) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
