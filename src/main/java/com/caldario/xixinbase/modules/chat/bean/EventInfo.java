/*
 * Carries an event name and an event key for an event message and moves them between protobuf
 * EventProto bytes, a KeyValueMessage and an XML string. getContentBytes and setContentBytes form
 * the byte round trip over the same two fields. getXmlByMsgContent builds the outgoing XML through
 * the shared PublicAccountMsgUtil XStream instance, and incoming XML is not read.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.message.KeyValueMessage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;
import com.caldario.xixinbase.modules.chat.dao.PublicAccountMsgUtil;
import com.caldario.xixinbase.modules.tcp.message.EventProto;
import com.caldario.xixinbase.modules.tcp.message.EventProto.EventProtoBuilder;

import java.io.Serializable;

public class EventInfo extends BaseUserInfo implements MsgContent,Serializable
{
	private static final long serialVersionUID = 5748449529765251318L;
	private String event;//事件参数
	private String eventKey;//按钮点击消息

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getEventKey() {
		return eventKey;
	}

	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}

	@Override
	public int getContentType() {
		return 9;
	}

	@Override
	public byte[] getContentBytes(boolean isRead) {
		EventProtoBuilder eventInfo = EventProto.newBuilder();
		eventInfo.setEvent(getEvent());
		eventInfo.setEventKey(getEventKey());
		return eventInfo.build().toByteArray();
	}

	@Override
	public void setContentBytes(byte[] content, boolean isRead) {
		EventProto eventProto;
		try {
			// If parsing throws, the error is logged at debug level and both fields keep their
			// earlier values.
			eventProto =EventProto.parseFrom(content);
			setEvent(eventProto.getEvent());
			setEventKey(eventProto.getEventKey());
		} catch (Exception e) {
			Logger.debug("MessageUtil", "getEventInfoByBtes ERR");
		}
	}
	
	@Override
	public String getDescriptionInfo() {
		// The event key itself is the preview text, so it is null when no key was set.
		return getEventKey();
	}
	
	@Override
	public void transformObject(BaseMessage baseMessage) {
		KeyValueMessage kvm = (KeyValueMessage)baseMessage;
		// The message key becomes the event and its value becomes the event key; a message of any
		// other type causes a ClassCastException.
		this.event = kvm.getKey();
		this.eventKey = kvm.getValue();
	}

	@Override
	public String getXmlByMsgContent(MessageData message) {
		XmlEventInfo xmlEventInfo = new XmlEventInfo();
		xmlEventInfo.setMsgType(getXmlMsgType());
		xmlEventInfo.setCreateTime(System.currentTimeMillis() / 1000);
		xmlEventInfo.setFromeUserName(message.getUserId());
		xmlEventInfo.setToUserName(message.getSession().getUserId());
		// Event is always written as CLICK here, whatever the event field holds; only the event
		// key comes from this object.
		xmlEventInfo.setEvent("CLICK");
		xmlEventInfo.setEventKey(getEventKey());
		xmlEventInfo.setRandom((int)System.currentTimeMillis());
		PublicAccountMsgUtil.xstream.alias("xml",xmlEventInfo.getClass());
		return PublicAccountMsgUtil.xstream.toXML(xmlEventInfo);
	}

	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseXmlInfo) {
	}

	@Override
	public String getXmlMsgType() {
		return "event";
	}

	static class XmlEventInfo extends XmlBaseMsg{
	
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
}
