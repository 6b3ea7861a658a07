/*
 * Converts between chat MessageData and public-account XML. Outgoing content is turned into XML by
 * delegating to the content's own getXmlByMsgContent. Incoming XML is parsed by a per-call XStream
 * into ResponseXmlInfo; its MsgType picks a content type, MsgContentFactory builds the content,
 * which fills itself from the parsed object, and a session is created or updated before the
 * MessageData is built. The static xstream carries a writer that wraps String text in CDATA.
 */
package com.caldario.xixinbase.modules.chat.dao;

import java.io.Writer;

import android.text.TextUtils;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.core.util.QuickWriter;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;
import com.thoughtworks.xstream.io.xml.XppDriver;

public class PublicAccountMsgUtil {

	public static XStream xstream = null;
	/**
	 * The writer notes in startNode whether the node's declared type is String and writeText wraps
	 * only that text in CDATA: Content "a<b" is written as <![CDATA[a<b]]>, while a long
	 * CreateTime is written as plain digits.
	 */
	static
	{
		// 字符串节点以CDATA形式输出
		xstream = new XStream(new XppDriver()
		{
			@Override
			public HierarchicalStreamWriter createWriter(Writer writer)
			{
				return new PrettyPrintWriter(writer)
				{
					boolean cdata = true;

					@Override
					public void startNode(String name, Class clazz)
					{
						super.startNode(name, clazz);
						cdata = (clazz == String.class);
					}

					@Override
					protected void writeText(QuickWriter writer, String text)
					{
						if(cdata)
						{
							writer.write("<![CDATA[");
							writer.write(text);
							writer.write("]]>");
						} else
						{
							writer.write(text);
						}
					}
				};
			}
		});
	}
	
	/**
	 * 获取公众号xml消息，从主要发送消息的内容
	 */
	public static String getXmlValueFromMsgContent(MessageData  messageDate){
		String xmlValue = "";
		// Any exception thrown while getting or serialising the content, including a null content,
		// is printed and the empty string is returned instead of being propagated.
		try {
			xmlValue = messageDate.getMsgContent().getXmlByMsgContent(messageDate);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return xmlValue;
	}

	
	/**
	 * Compares each constant against msgType, so a null msgType is fine. event maps to 9, text 0,
	 * image 1, voice 2, video 3, music 7, news 5; any other value, including location, link or
	 * card, stays 0.
	 */
	private static int getContentTypeByMsgType(String msgType) {
		int iContentType = 0;

		if (XmlBaseMsg.XmlMsgType.XML_MSG_EVENT.equals(msgType)) {
			iContentType = 9;
		} else if (XmlBaseMsg.XmlMsgType.XML_MSG_TEXT.equals(msgType)) {
			iContentType = 0;
		} else if (XmlBaseMsg.XmlMsgType.XML_MSG_IMAGE.equals(msgType)) {
			iContentType = 1;
		} else if (XmlBaseMsg.XmlMsgType.XML_MSG_VOICE.equals(msgType)) {
			iContentType = 2;
		} else if (XmlBaseMsg.XmlMsgType.XML_MSG_VIDEO.equals(msgType)) {
			iContentType = 3;
		} else if (XmlBaseMsg.XmlMsgType.XML_MSG_MUSIC.equals(msgType)) {
			iContentType = 7;
		} else if (XmlBaseMsg.XmlMsgType.XML_MSG_NEWS.equals(msgType)) {
			iContentType = 5;
		}

		return iContentType;
	}

	/**
	 * 
	 * @param xmlMsg
	 *            xml消息
	 * @param baseInfo
	 *            公众号信息
	 */
	public static MessageData getMsgDataFromXml(String xmlMsg,
			BaseInfo baseInfo) {

		MessageData messageData = null;

		// Null or empty input returns null before any parsing.
		if (TextUtils.isEmpty(xmlMsg)) {
			return messageData;
		}

		try {

			ResponseXmlInfo xmlBaseMsg = getResponseXmlInfo(xmlMsg);

			Logger.d("xmlTestBean", "MsgType" + xmlBaseMsg.getMsgType());

			int iContentType = getContentTypeByMsgType(xmlBaseMsg.getMsgType());

			// Events are collapsed to 0, so "event" builds a TextInfo and the session records a
			// text content type.
			iContentType = (iContentType == 9) ? 0
					: iContentType;

			MsgContent msgContent = MsgContentFactory
					.createContent(iContentType);

			msgContent.setMsgContentByXml(xmlBaseMsg);

			// The session is needed first because createSendMessage takes it; the collapsed
			// iContentType is passed to it, and getBaseId is narrowed to int.
			SessionHistory session = SessionHelper.createOrUpdateSession(
					baseInfo.getBaseAvatar(), (int) baseInfo.getBaseId(),
					baseInfo.getBaseName(), baseInfo.getBaseType(),
					1005, null, iContentType,
					0, true);
			
			messageData = ChatMessageFactory.createSendMessage(session, msgContent, baseInfo, false);
			messageData.setSession(session);
		} catch (Exception e) {
			// Any parse or build failure is printed and null is returned, unless messageData had
			// already been assigned.
			e.printStackTrace();
		}
        
		return messageData;
	}

	
	/**
	 * Each call configures a fresh XStream: classes under the bean.base package and its
	 * subpackages are added to the permitted types, repeated item elements fill Articles, and the
	 * root element xml maps to ResponseXmlInfo. For example
	 * <xml><MsgType>text</MsgType><Content>hi</Content></xml> gives MsgType "text" and Content
	 * "hi".
	 */
	private static ResponseXmlInfo getResponseXmlInfo(String xmlValue) {
		XStream xStream = getCreateXmlParse();
		xStream.allowTypesByWildcard(new String[] { "com.caldario.xixinbase.modules.chat.bean.base.**" });
		xStream.addImplicitCollection(XmlBaseMsg.Articles.class, "item",
				XmlBaseMsg.item.class);
		xStream.alias("xml", ResponseXmlInfo.class);
		return (ResponseXmlInfo) xStream.fromXML(xmlValue);
	}

	/**
	 * A new DomDriver instance per call, so this parsing setup does not change the shared xstream.
	 */
	private static XStream getCreateXmlParse() {
		return new XStream(new DomDriver());
	}

}
