/*
 * Serialized along with the Resource and message that hold it, so its two strings are part of
 * every stored message with an attachment.
 */
package com.caldario.xixinbase.modules.friendcircle.bean;

import java.io.Serializable;

/**
 * 资源中的一个地址及其缩略图地址
 */
public class Url implements Serializable {

	private static final long serialVersionUID = 4427683591150307725L;

	private String url;
	private String thumbnail;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
