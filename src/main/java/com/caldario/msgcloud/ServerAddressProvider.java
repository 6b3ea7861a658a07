package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.FileStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * getFilePath picks a random entry from the comma-separated list that moveFile stored under that
 * name.
 */
public class ServerAddressProvider implements FileStorage {

	private Map<String, String> addressMap = new HashMap<String, String>();

	@Override
	public String getRootDir() {
		return "192.168.1.66:2469";
	}

	@Override
	public String getTempDir() {
		return "192.168.1.167:9000";
	}

	@Override
	public String getCacheDir() {
		return "203.0.113.10:24567";
	}

	@Override
	public String getFilePath(String filePath) {
		String addresses = addressMap.get(filePath);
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
	public void moveFile(String fromFileName, String toFileName) {
		// A later move to the same name replaces the earlier value.
		addressMap.put(toFileName, fromFileName);
	}

}
