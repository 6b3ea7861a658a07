/*
 * Read-only: adPhoto has a getter and no setter.
 */
package com.caldario.xixinbase.bean;

/**
 * 广告位的一张图
 */
public class Advertisement {
	private String adPhoto;

	public String getAdPhoto() {
		return adPhoto;
	}
}
