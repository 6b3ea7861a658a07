package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for the statistics SDK's StatService (no registry serves it): records nothing and sends
 * nothing.
 */
public class StatService {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(Context context, String pageName) {
	}

	public static void onPageEnd(Context context, String pageName) {
	}
}
