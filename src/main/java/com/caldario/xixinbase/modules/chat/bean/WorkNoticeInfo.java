/*
 * Converts a homework notice to and from the protobuf Work message, in which every field is a
 * string. getContentBytes writes the text fields as they are and the three work types as decimal
 * strings, skipping nulls through set. setContentBytes reads them back, turning the work types
 * into ints through toInt. The class has no setters and no XML form, so its values come only from
 * bytes.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.tcp.message.MessageProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

import java.io.Serializable;

/**
 * Homework notice content, type 14, sent by the server only. The wire form is the Work message of
 * MessageProto; its fields are strings, the work types hold numbers and PublishTime is in seconds.
 */
public class WorkNoticeInfo extends BaseUserInfo implements MsgContent, Serializable {

	private static final long serialVersionUID = -3036848717946383624L;
	private String title;
	private String description;
	private String contentUrl;
	/**
	 * Kept as the string from the message; it is not converted to a number here.
	 */
	private String publishTime;
	private String finishTime;
	private int workType;
	private int sonWorkType;
	private int sonSubWorkType;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public int getWorkType() {
		return workType;
	}

	public int getSonWorkType() {
		return sonWorkType;
	}

	@Override
	public int getContentType() {
		// The fixed type code stored with the message and used to choose this class for its bytes.
		return 14;
	}

	@Override
	public String getDescriptionInfo() {
		// The title is used as the list summary, so it is null when the notice carries no title.
		return title;
	}

	@Override
	public byte[] getContentBytes(boolean isLocal) {
		// The Work type is looked up by name on each call; a renamed field fails at run time.
		Descriptors.Descriptor type = MessageProto.getDescriptor().findMessageTypeByName("Work");
		DynamicMessage.Builder b = DynamicMessage.newBuilder(type);
		set(b, type, "Title", title);
		set(b, type, "Description", description);
		set(b, type, "ContentUrl", contentUrl);
		set(b, type, "PublishTime", publishTime);
		set(b, type, "FinishTime", finishTime);
		set(b, type, "WorkType", String.valueOf(workType));
		set(b, type, "SonWorkType", String.valueOf(sonWorkType));
		set(b, type, "SonSubWorkType", String.valueOf(sonSubWorkType));
		// Work types are always written, so a type of 0 goes out as "0", while null strings are
		// skipped by set.
		return b.build().toByteArray();
	}

	/**
	 * Guards setField, which throws on a null value, so a null leaves the field unset.
	 */
	private static void set(DynamicMessage.Builder b, Descriptors.Descriptor type, String name, String value) {
		if (value != null)
			b.setField(type.findFieldByName(name), value);
	}

	@Override
	public void setContentBytes(byte[] content, boolean isLocal) {
		try {
			Descriptors.Descriptor type = MessageProto.getDescriptor().findMessageTypeByName("Work");
			DynamicMessage m = DynamicMessage.parseFrom(type, content);
			title = (String) m.getField(type.findFieldByName("Title"));
			description = (String) m.getField(type.findFieldByName("Description"));
			contentUrl = (String) m.getField(type.findFieldByName("ContentUrl"));
			publishTime = (String) m.getField(type.findFieldByName("PublishTime"));
			finishTime = (String) m.getField(type.findFieldByName("FinishTime"));
			// A missing work type reads as "" and becomes 0, the same as an explicit "0".
			workType = toInt((String) m.getField(type.findFieldByName("WorkType")));
			sonWorkType = toInt((String) m.getField(type.findFieldByName("SonWorkType")));
			sonSubWorkType = toInt((String) m.getField(type.findFieldByName("SonSubWorkType")));
		} catch (Exception e) {
			// A bad number is only logged, and the fields read before it keep their new values.
			Logger.error("MessageUtil", "getWorkNoticeInfoByBtes error");
		}
	}

	private static int toInt(String value) {
		// The length check runs before trim, so "  " passes it, trims to "" and makes parseInt
		// throw. " 3 " gives 3, and "x" throws.
		return value == null || value.length() == 0 ? 0 : Integer.parseInt(value.trim());
	}

	@Override
	public String getXmlByMsgContent(MessageData data) {
		return null;
	}

	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseInfo) {
	}

	@Override
	public String getXmlMsgType() {
		// No XML type name; this content is not meant to be built from XML.
		return null;
	}

	@Override
	public void transformObject(BaseMessage message) {
	}
}
