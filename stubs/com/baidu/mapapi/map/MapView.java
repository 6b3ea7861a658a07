package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the map SDK's MapView (no registry serves the SDK; the real one is a native map
 * renderer): a plain View holding its BaiduMap, which keeps the map's state. It draws no map tiles,
 * so there is no rendering to pause, resume or free.
 */
public class MapView extends View {

	private final BaiduMap map;

	public MapView(Context context, BaiduMapOptions options) {
		super(context);
		map = new BaiduMap(this, options.compassEnabled);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
