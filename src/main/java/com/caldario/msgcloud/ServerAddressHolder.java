/*
 * One static AddressProvider shared by all callers. getProvider builds the default lazily, and
 * setProvider replaces it.
 */
package com.caldario.msgcloud;

import com.caldario.msgcloud.callback.AddressProvider;

/**
 * 服务器地址
 */
public class ServerAddressHolder {

	private static AddressProvider provider;

	/**
	 * 返回地址提供者，未设置时创建默认的 {@link ServerAddressProvider}
	 */
	public static AddressProvider getProvider() {
		if (null == provider) {
			provider = new ServerAddressProvider();
		}
		return provider;
	}

	/**
	 * 设置地址提供者
	 */
	public static void setProvider(AddressProvider newProvider) {
		// Setting null makes the next getProvider build a fresh default.
		provider = newProvider;
	}

}
