/*
 * Describes a message's attachment and is serialized together with it, so every non-transient
 * field, including the IndexRange, is part of the stored form.
 */
package com.caldario.xixinbase.modules.friendcircle.bean;

import com.caldario.xixinbase.modules.friendcircle.adapter.IndexRange;

import java.io.Serializable;
import java.util.List;

/**
 * 消息附带的资源。type 1 图片，2 语音，4 分享链接；playTime 为语音秒数，
 * bitmapSize 为单张图片的宽(start)和高(end)。
 */
public class Resource implements Serializable {

	/**
	 * Keeps stored attachments readable; changing it breaks deserialization of stored messages.
	 */
	private static final long serialVersionUID = -6207446391538122840L;

	private int type;
	private List<Url> urlList;
	private String title;
	private int playTime;
	private int size;
	/**
	 * A width and height pair of this kind is what MultyPicView.setImgsWithSize takes to keep a
	 * single picture in proportion.
	 */
	private IndexRange bitmapSize;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<Url> getUrlList() {
		return urlList;
	}

	public void setUrlList(List<Url> urlList) {
		this.urlList = urlList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getPlayTime() {
		return playTime;
	}

	public void setPlayTime(int playTime) {
		this.playTime = playTime;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public IndexRange getBitmapSize() {
		return bitmapSize;
	}

	public void setBitmapSize(IndexRange bitmapSize) {
		this.bitmapSize = bitmapSize;
	}
}
