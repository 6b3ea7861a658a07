package com.caldario.xixinbase.bean;

import android.graphics.Rect;

/**
 * 大图浏览的一张图：id、地址和它在列表中的位置（用于放大动画）
 */
public class PhotoViewInfo {
	private String id;
	private String url;
	private Rect rect;

	public PhotoViewInfo() {
	}

	public PhotoViewInfo(String id, String url) {
		this.id = id;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Rect getRect() {
		return rect;
	}

	public void setRect(Rect rect) {
		this.rect = rect;
	}

	/**
	 * Photos compare by id alone, so a probe that carries only the id finds its photo in a list.
	 */
	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof PhotoViewInfo && id != null && id.equals(((PhotoViewInfo) o).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
