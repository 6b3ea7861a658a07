/*
 * Read-only holder: id and type have getters but no setters.
 */
package com.caldario.xixinbase.bean;

/**
 * 扫描二维码名片得到的对象：type 为名片类型，id 为用户、班级、群或公众号的 id
 */
public class QRInfo {
	private int id;
	private String type;

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}
}
