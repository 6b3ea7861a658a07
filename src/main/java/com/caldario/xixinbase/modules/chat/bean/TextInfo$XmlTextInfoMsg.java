package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;

class TextInfo$XmlTextInfoMsg extends XmlBaseMsg {
	/**
	 * XStream uses field names as element names, so this field is written as <Content>.
	 */
	private String Content;

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}
}
