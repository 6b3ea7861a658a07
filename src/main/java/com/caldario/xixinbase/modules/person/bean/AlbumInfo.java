/*
 * Serializable read-only album summary; the private fields have no setters or constructor, so only
 * deserialization or reflection can fill them.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;

/**
 * 一个相册：ID、名称、照片数和封面
 */
public class AlbumInfo implements Serializable {
	private static final long serialVersionUID = 3311784529066510283L;

	private long albumId;
	private String albumName;
	private int photoCount;
	private String coverUrl;

	public long getAlbumId() {
		return albumId;
	}

	public String getAlbumName() {
		return albumName;
	}

	public int getPhotoCount() {
		return photoCount;
	}

	public String getCoverUrl() {
		return coverUrl;
	}
}
