package com.baidu.location;

/**
 * Stand-in for the location SDK's options (no registry serves the SDK): keeps what it is given.
 * The stand-in LocationClient reads its position from a setting, so none of these change it.
 */
public class LocationClientOption {

	boolean openGps;
	String coorType;
	String prodName;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
