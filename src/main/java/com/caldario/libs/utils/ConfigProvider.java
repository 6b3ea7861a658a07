package com.caldario.libs.utils;

/**
 * 配置提供器
 */
public interface ConfigProvider {

	/**
	 * 获取配置
	 */
	public UrlConfig getConfig();
}
