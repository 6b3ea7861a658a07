package com.caldario.message.model;

import com.caldario.message.BaseMessage;

/**
 * Type code 8. A shared link: its title, description, address, thumbnail and source.
 */
public class LinkMessage extends BaseMessage {
	private String title;
	private String description;
	private String linkUrl;
	private String thumbPicUrl;
	private String linkResource;

	@Override
	public int getType() {
		// Type code 8 identifies link messages.
		return 8;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getThumbPicUrl() {
		return thumbPicUrl;
	}

	public String getLinkResource() {
		return linkResource;
	}
}
