/*
 * Static device queries built on a Context stored by setContext: screen size and display metrics
 * from the window manager, dp/sp/px conversions from those metrics, the first non-loopback IPv4
 * address, a maker/model/version string, and a check on whether the app folder accepts a new file.
 * The display methods dereference the stored context, so setContext must run first. The storage
 * methods go through AppStorage.getStorageRoot instead, so they depend on the context set there.
 */
package com.caldario.libs.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class DeviceInfo {
	private static Context context;

	public static void setContext(Context context) {
		DeviceInfo.context = context;
	}
	
	public static int getScreenWidth() {
		return DeviceInfo.getDefaultDisplay().getWidth();
	}

	public static int getScreenHeight() {
		return DeviceInfo.getDefaultDisplay().getHeight();
	}
	
	public static Display getDefaultDisplay() {
		return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}
	
	public static DisplayMetrics getDisplayMetrics() {
		Display display = DeviceInfo.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		return dm;
	}

	public static int getDensityDpi() {
		return getDisplayMetrics().densityDpi;
	}

	public static int pxToSp(float pxValue) {
		final float scale = getDisplayMetrics().scaledDensity;
		// Adding 0.5 before the int cast rounds to nearest: 45 px at scaledDensity 2.0 gives 22.5
		// + 0.5 = 23.
		return (int) (pxValue / scale + 0.5f);
	}

	public static int pxToDp(float pxValue) {
		final float scale = getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static int dpToPx(float dpValue) {
		final float scale = getDisplayMetrics().density;
		// Example: 10 dp at density 1.5 gives 15 + 0.5 = 15.5, cast to 15.
		return (int) (dpValue * scale + 0.5f);
	}

	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// The first non-loopback IPv4 address of the first interface that has one is
					// returned; IPv6 addresses are skipped.
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						String ipString = inetAddress.getHostAddress()
								.toString();
						if (ipString != null && !"null".equals(ipString)) {
							return ipString;
						} else {
							// The same fixed address is returned below when no interface qualifies
							// or enumeration throws a SocketException.
							return "192.168.0.1";
						}
					}
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return "192.168.0.1";
	}

	/**
	 * The phone's maker, model and Android version, as sent with a payment order.
	 */
	public static String getDeviceInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}

	public static boolean isStorageWritable() {
		File file = getAppDir();
		boolean writable = false;
		if (getAppDir().exists()) {
			try {
				// The check creates or truncates a file named "a" in the app dir and leaves it
				// there; writable becomes true once the open succeeds.
				FileOutputStream out = new FileOutputStream(file.getAbsolutePath()
						+ File.separator + "a");
				writable = true;
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return writable;
	}
	
	public static File getAppDir() {
		// Same folder logic as AppStorage.getAppDir; the root comes from AppStorage, so that
		// class's context, not this one's, decides the fallback.
		File dir = new File(getStorageRoot(),
				"caldario");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
	
	public static File getStorageRoot() {
        return AppStorage.getStorageRoot();
    }
}
