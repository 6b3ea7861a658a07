package com.caldario.xixinbase.modules.tcp;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.ConfigReader;
import com.caldario.msgcloud.callback.AddressProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Supplies server addresses through the AddressProvider methods. Each config key falls back to a
 * fixed host:port when it is unset.
 */
public class ServerAddressProvider implements AddressProvider {

	private Map<String, String> ipMap = new HashMap<String, String>();

	@Override
	public String getLoginAddress() {
		String ip = ConfigReader.readConfigValue("TCP_LOGIN_ACTION",
				"xixin");
		if (ip == null) {
			ip = "203.0.113.1:5070";
		}
		return ip;
	}

	@Override
	public String getServerListAddress() {
		String ip = ConfigReader.readConfigValue("TCP_GET_SERVER_LIST",
				"xixin");
		if (ip == null) {
			ip = "203.0.113.1:9000";
		}
		return ip;
	}

	@Override
	public String getMachineRoomAddress() {
		String ip = ConfigReader.readConfigValue("TCP_GET_MACHINE_ROOM",
				"xixin");
		if (ip == null) {
			ip = "203.0.113.1:24567";
		}
		return ip;
	}

	/**
	 * A known tag picks one entry at random from its comma-separated list. Otherwise this returns
	 * the last address saved by putFileServerAddress.
	 */
	@Override
	public String getFileServerAddress(String tag) {
		String ips = ipMap.get(tag);
		if (ips != null) {
			String[] ipa = ips.split(",");
			if (ipa.length > 0) {
				return ipa[new Random().nextInt(ipa.length)];
			}
		}
		return AppStorage.getStringPref("ip_tag");
	}

	@Override
	public void putFileServerAddress(String ip, String tag) {
		// Persisted as well, so tags missing from this instance's map still get an address.
		AppStorage.putStringPref("ip_tag", ip);
		ipMap.put(tag, ip);
	}
}
