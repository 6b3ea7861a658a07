/*
 * Plain holder pairing an ipPort string with an md5 string through getters and setters.
 */
package com.caldario.xixinbase.bean;

public class TCPServerIP {
	private String ipPort;
	private String md5;
	public String getIpPort() {
		return ipPort;
	}
	public void setIpPort(String ipPort) {
		this.ipPort = ipPort;
	}
	public String getMd5() {
		return md5;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
