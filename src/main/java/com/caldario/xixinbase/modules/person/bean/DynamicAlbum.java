/*
 * Serializable read-only holder naming an album to open: owner uin, album id, class id and source
 * name. No setters or constructor exist, so the values come only from deserialization or
 * reflection.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;

/**
 * 从动态打开的相册：相册所有者、相册ID、班级ID和来源名称(作标题)
 */
public class DynamicAlbum implements Serializable {
	private static final long serialVersionUID = -5839021466197305376L;

	private int uin;
	private long albumId;
	private long classId;
	private String sourceName;

	public int getUin() {
		return uin;
	}

	public long getAlbumId() {
		return albumId;
	}

	public long getClassId() {
		return classId;
	}

	public String getSourceName() {
		return sourceName;
	}
}
