/*
 * Serializable holder for one article's title, description, picture address, content address and
 * the id of its message. Every field has a plain getter and setter, and no value is checked.
 */
package com.caldario.xixinbase.modules.chat.bean;

import java.io.Serializable;

/**
 * One article of an article list (图文) message, or a shared web page.
 */
public class ArticlesInfo implements Serializable {

	/**
	 * Fixed so serialized copies stay readable as long as the fields do not change.
	 */
	private static final long serialVersionUID = -4521364838137296414L;
	private String title;
	private String description;
	private String picUrl;
	private String contentUrl;
	/**
	 * Stays 0 until setMsgId is called.
	 */
	private long msgId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}
}
