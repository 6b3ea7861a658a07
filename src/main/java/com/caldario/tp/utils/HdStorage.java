/*
 * Resolves the xixinHD folder under PreferenceUtil's SD card directory, creating it if absent, as
 * a File or absolute path.
 */
package com.caldario.tp.utils;

import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.File;

public class HdStorage extends PreferenceUtil {
	
	public static File getHdDir() {
		File hdDir = new File(sdCardDir(), "xixinHD");
		if(!hdDir.exists())
			hdDir.mkdirs();
		return hdDir;
	}
	
	public static String getHdPath() {
		return getHdDir().getAbsolutePath();
	}

}
