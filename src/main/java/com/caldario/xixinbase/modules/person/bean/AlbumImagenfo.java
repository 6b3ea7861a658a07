/*
 * Serializable value for one photo: its picture id and photo URL, read through getters only.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;

/**
 * 相册中的一张照片
 */
public class AlbumImagenfo implements Serializable {
	private static final long serialVersionUID = 8843195007716431504L;

	private long picID;
	private String photoUrl;

	public long getPicID() {
		return picID;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}
}
