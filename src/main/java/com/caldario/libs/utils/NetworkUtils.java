/*
 * Answers whether the device has a connected active network, using the ConnectivityManager of a
 * context stored by init. init must be called before any other method, since both use that
 * context.
 */
package com.caldario.libs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	private static Context appContext;

	public static void init(Context context) {
		appContext = context;
	}

	public static ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable() {
		boolean isAvailable = false;
		NetworkInfo netInfo = getConnectivityManager().getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			isAvailable = true;
		}
		return isAvailable;
	}
}
