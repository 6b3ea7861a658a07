/*
 * Describes a shared link message with title, description, URL, resource and thumbnail. It
 * converts to and from TcpPacket protobuf bytes, copies from a LinkMessage, and builds an XML
 * string. The bytes and the LinkMessage carry the same five fields, while the XML output carries
 * only title, description and URL. msgId is held here but takes part in none of these conversions.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.message.model.LinkMessage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;
import com.caldario.xixinbase.modules.chat.dao.PublicAccountMsgUtil;
import com.caldario.xixinbase.modules.tcp.message.TcpPacket;
import com.caldario.xixinbase.modules.tcp.message.TcpPacket.TcpPacketBuilder;

import java.io.Serializable;

public class LinkInfo extends BaseUserInfo implements MsgContent, Serializable {
	private static final long serialVersionUID = -8314536076473543667L;

	private String title;// 分享标题
	private String description;// 分享描述
	private String linkURL;// 分享链接
	private String linkResource;// 分享的资源
	private String thumbPicUrl;// 分享缩略图
	/**
	 * Reachable only through its getter and setter; it is neither encoded into nor decoded from
	 * the packet.
	 */
	private long msgId;// 分享消息Id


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

	public String getLinkURL() {
		return linkURL;
	}

	public void setLinkURL(String linkURL) {
		this.linkURL = linkURL;
	}

	public String getLinkResource() {
		return linkResource;
	}

	public void setLinkResource(String linkResource) {
		this.linkResource = linkResource;
	}


	public String getThumbPicUrl() {
		return thumbPicUrl;
	}

	public void setThumbPicUrl(String thumbPicUrl) {
		this.thumbPicUrl = thumbPicUrl;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	@Override
	public int getContentType() {
		return 8;
	}

	@Override
	public byte[] getContentBytes(boolean content) {
		TcpPacketBuilder tb = TcpPacket.newBuilder();
		tb.setLinkUrl(getLinkURL());
		// Only the description and the resource are checked for null. The other fields are passed
		// as they are.
		if(getDescription() != null){
			tb.setDescription(getDescription());
		}
		if(getLinkResource() != null){
			tb.setLinkResource(getLinkResource());
		}
		tb.setThumbPicUrl(getThumbPicUrl());
		tb.setTitle(getTitle());
		return tb.build().toByteArray();
	}

	@Override
	public void setContentBytes(byte[] content, boolean isRead) {
		TcpPacket tpe;
		try {
			// A parse failure is logged at debug level and the setters are skipped, so the earlier
			// field values stay.
			tpe = TcpPacket.parseFrom(content);
			setTitle(tpe.getTitle());
			setDescription(tpe.getDescription());
			// linkResource is read here, as written by getContentBytes.
			setLinkResource(tpe.getLinkResource());
			setLinkURL(tpe.getLinkUrl());
			setThumbPicUrl(tpe.getThumbPicUrl());
		} catch (Exception e) {
			Logger.debug("MessageUtil", "getLinkInfoByBtes error");
		}
	}

	@Override
	public String getDescriptionInfo() {
		// A title of News gives "[分享:News]"; a null title gives "[分享]" with no colon.
		return "[分享" + (title == null ? "" : ":" + title) + "]";
	}

	@Override
	public void transformObject(BaseMessage baseMessage) {
		// The cast throws ClassCastException for any other message type, and msgId is not touched.
		LinkMessage lm = (LinkMessage)baseMessage;
		this.description = lm.getDescription();
		this.title = lm.getTitle();
		this.linkURL = lm.getLinkUrl();
		this.linkResource = lm.getLinkResource();
		this.thumbPicUrl = lm.getThumbPicUrl();
	}

	@Override
	public String getXmlByMsgContent(MessageData message) {
		XmlLinkInfoMsg xmlBaseMsg = new XmlLinkInfoMsg();
		xmlBaseMsg.setMsgType(getXmlMsgType());
		// Integer division by 1000 drops the fraction, so a clock reading of 12,345 ms becomes a
		// CreateTime of 12 s.
		xmlBaseMsg.setCreateTime(System.currentTimeMillis() / 1000);
		xmlBaseMsg.setFromeUserName(message.getUserId());
		xmlBaseMsg.setToUserName(message.getSession().getUserId());
		xmlBaseMsg.setTitle(getTitle());
		xmlBaseMsg.setDescription(getDescription());
		// The link URL goes into Url; the thumbnail is not copied, so PicUrl stays unset in the
		// XML.
		xmlBaseMsg.setUrl(getLinkURL());
		// Casting the millisecond clock to int keeps only its low 32 bits, so the value can be
		// negative.
		xmlBaseMsg.setRandom((int)System.currentTimeMillis());
		// Registering the alias on the shared XStream just before toXML makes the root element
		// xml.
		PublicAccountMsgUtil.xstream.alias("xml",xmlBaseMsg.getClass());
		return PublicAccountMsgUtil.xstream.toXML(xmlBaseMsg);
	}

	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseXmlInfo) {
	}

	@Override
	public String getXmlMsgType() {
		return "link";
	}

	/**
	 * XML-only holder that adds the link fields to the base message fields set in
	 * getXmlByMsgContent.
	 */
	static class XmlLinkInfoMsg extends XmlBaseMsg{
	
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
}
