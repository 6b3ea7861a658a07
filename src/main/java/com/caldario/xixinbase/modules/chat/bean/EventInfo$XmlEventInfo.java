package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;

/**
 * Adds Event and EventKey to the base XML message fields.
 */
class EventInfo$XmlEventInfo extends XmlBaseMsg{
	
	private String Event;//事件参数
	
	private String EventKey;//按钮点击消息

	public String getEvent() {
		return Event;
	}

	public void setEvent(String event) {
		Event = event;
	}

	public String getEventKey() {
		return EventKey;
	}

	public void setEventKey(String eventKey) {
		EventKey = eventKey;
	}
	
	
}
