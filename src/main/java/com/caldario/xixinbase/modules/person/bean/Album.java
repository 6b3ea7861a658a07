/*
 * Has no setters, so both fields come only from parsing the response; albumList stays null and
 * albumCount 0 when absent.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 相册列表：相册总数和本页的相册
 */
public class Album implements Serializable {
	private static final long serialVersionUID = -2469178364417203925L;

	private int albumCount;
	private List<AlbumInfo> albumList;

	public int getAlbumCount() {
		return albumCount;
	}

	public List<AlbumInfo> getAlbumList() {
		return albumList;
	}
}
