/*
 * Contract for a chat message's content: its numeric type and display text, conversion to and from
 * byte arrays, and conversion to and from public-account XML through ResponseXmlInfo and
 * BaseMessage.
 */
package com.caldario.xixinbase.modules.chat.bean.base;

import com.caldario.message.BaseMessage;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

public interface MsgContent {
	/**
	 * 内容的类型
	 */
	public int getContentType();

	/**
	 * 消息显示
	 */
	public String getDescriptionInfo();

	public void setContentBytes(byte[] contentBytes, boolean isReverse);

	public byte[] getContentBytes(boolean isReverse);
	
	public String getXmlByMsgContent(MessageData  messageDate);
	
	public void setMsgContentByXml(ResponseXmlInfo xmlBaseMsg);

	public String getXmlMsgType();

	public void transformObject(BaseMessage message);
}
