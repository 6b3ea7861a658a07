package com.caldario.xixinbase.modules.chat.bean;

import java.io.Serializable;

/**
 * One button of a 拍一拍 message: its title and the event sent when it is pressed.
 */
public class ButtInfo implements Serializable {

	private static final long serialVersionUID = 2291784316500482374L;
	private String title;
	private EventInfo eventInfo;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public EventInfo getEventInfo() {
		return eventInfo;
	}

	public void setEventInfo(EventInfo eventInfo) {
		this.eventInfo = eventInfo;
	}
}
