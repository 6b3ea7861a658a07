package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.AddressProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * getFileServerAddress picks a random entry from the comma-separated list that putFileServerAddress
 * stored under that file type.
 */
public class ServerAddressProvider implements AddressProvider {

	private Map<String, String> addressMap = new HashMap<String, String>();

	@Override
	public String getLoginAddress() {
		return "192.168.1.66:2469";
	}

	@Override
	public String getServerListAddress() {
		return "192.168.1.167:9000";
	}

	@Override
	public String getMachineRoomAddress() {
		return "203.0.113.10:24567";
	}

	@Override
	public String getFileServerAddress(String fileType) {
		String addresses = addressMap.get(fileType);
		if (addresses == null) {
			return null;
		}
		// 多个地址以逗号分隔，随机返回其中一个
		String[] addressArr = addresses.split(",");
		// e.g. "a,b" gives two entries; a value of only commas splits to none, hence the check.
		int size = addressArr.length;
		if (size <= 0) {
			return null;
		}
		Random random = new Random();
		int position = random.nextInt(size);
		return addressArr[position];
	}

	@Override
	public void putFileServerAddress(String address, String fileType) {
		// A later address for the same type replaces the earlier value.
		addressMap.put(fileType, address);
	}

}
