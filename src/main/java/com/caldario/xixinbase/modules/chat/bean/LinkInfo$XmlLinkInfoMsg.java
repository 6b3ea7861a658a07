package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;

/**
 * XML form of a link message. LinkInfo fills Title, Description and Url, but not PicUrl.
 */
class LinkInfo$XmlLinkInfoMsg extends XmlBaseMsg{
	
	private String Title;

	private String Description;

	private String Url;

	private String PicUrl;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}
}
