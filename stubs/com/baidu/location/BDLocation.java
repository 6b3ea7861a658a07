package com.baidu.location;

/**
 * Stand-in for the location SDK's BDLocation (no registry serves the SDK): a position, and the
 * address that the app may set on it (none is looked up).
 */
public class BDLocation {

	private final double latitude;
	private final double longitude;
	private String addrStr;

	BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	@Override
	public String toString() {
		return "latitude=" + latitude + " longitude=" + longitude + " addr=" + addrStr;
	}
}
