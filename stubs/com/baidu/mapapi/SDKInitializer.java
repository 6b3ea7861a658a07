package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the map SDK's initializer (no registry serves the SDK): the stand-in map needs no
 * native library and no key, so there is nothing to set up.
 */
public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
