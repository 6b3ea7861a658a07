/*
 * Represents a business card message: user id, name and avatar come from BaseUserInfo, and this
 * class adds a card type. It converts to and from CardProto bytes and copies from a CardMessage in
 * transformObject. getXmlByMsgContent builds an XML string through the shared PublicAccountMsgUtil
 * XStream instance, and XML input is not read into this class.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.message.model.CardMessage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;
import com.caldario.xixinbase.modules.chat.dao.PublicAccountMsgUtil;
import com.caldario.xixinbase.modules.tcp.message.CardProto;
import com.caldario.xixinbase.modules.tcp.message.CardProto.CardProtoBuilder;

import java.io.Serializable;

/**
 * 名片
 */
public class CardInfo extends BaseUserInfo implements MsgContent, Serializable {
	
	private static final long serialVersionUID = 8022690091363782681L;
	
	/**
	 * Holds a card type such as CARD_TYPE_PERSONAL (101) or CARD_TYPE_PUBLIC_ACCOUNT (102); it is
	 * written to and read from the proto card type field.
	 */
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public int getContentType() {
		return 10;
	}

	@Override
	public byte[] getContentBytes(boolean content) {
		CardProtoBuilder cb = CardProto
				.newBuilder();
		cb.setAvatar(getAvatar());
		cb.setUserId(getUserId());
		cb.setUserName(getUserName());
		cb.setCardType(getType());
		return cb.build().toByteArray();
	}

	@Override
	public void setContentBytes(byte[] content, boolean isRead) {
		try {
			CardProto cp =CardProto
					.parseFrom(content);
			setAvatar(cp.getAvatar());
			setUserName(cp.getUserName());
			setUserId(cp.getUserId());
			setType(cp.getCardType());
		}catch (Exception e) {
			Logger.debug("MessageUtil", "getCardInfoByBtes error");
		}
	}
	
	@Override
	public String getDescriptionInfo() {
		// A user name of Tom gives "[名片：Tom]"; a null name is concatenated as the text null.
		return  "[名片：" + getUserName() + "]";
	}
	
	@Override
	public void transformObject(BaseMessage baseMessage) {
		// The cast throws ClassCastException if the message is not a CardMessage.
		CardMessage cm = (CardMessage)baseMessage;
		this.setUserId(cm.getUserId());
		this.setUserName(cm.getUserName());
		this.setAvatar(cm.getAvatar());
		this.type = cm.getCardType();
	}

	@Override
	public String getXmlByMsgContent(MessageData message) {
		XmlCardInfoMsg xmlBaseMsg = new XmlCardInfoMsg();
		xmlBaseMsg.setMsgType(getXmlMsgType());
		// CreateTime is in whole seconds, while Random takes the low 32 bits of the millisecond
		// clock.
		xmlBaseMsg.setCreateTime(System.currentTimeMillis() / 1000);
		xmlBaseMsg.setFromeUserName(message.getUserId());
		xmlBaseMsg.setToUserName(message.getSession().getUserId());
		xmlBaseMsg.setUserId(getUserId());
		xmlBaseMsg.setUserName(getUserName());
		xmlBaseMsg.setAvatar(getAvatar());
		xmlBaseMsg.setCardType(getType());
		xmlBaseMsg.setRandom((int)System.currentTimeMillis());
		// The alias is registered on the shared XStream right before serializing, so the root
		// element is named xml instead of after the class.
		PublicAccountMsgUtil.xstream.alias("xml",xmlBaseMsg.getClass());
		return PublicAccountMsgUtil.xstream.toXML(xmlBaseMsg);
	}

	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseXmlInfo) {
	}

	@Override
	public String getXmlMsgType() {
		return "card";
	}

	/**
	 * 名片类型
	 */
	public static class CardType {

		public static final int CARD_TYPE_PERSONAL =101;	//个人名片
	
		public static final int CARD_TYPE_PUBLIC_ACCOUNT = 102;	//公用帐号名片
	}

	static class XmlCardInfoMsg extends XmlBaseMsg{

		private int UserId;

	
		private String UserName;
	
		private String Avatar;
	
		private int CardType;

		public int getUserId() {
			return UserId;
		}

		public void setUserId(int userId) {
			UserId = userId;
		}

		public String getUserName() {
			return UserName;
		}

		public void setUserName(String userName) {
			UserName = userName;
		}

		public String getAvatar() {
			return Avatar;
		}

		public void setAvatar(String avatar) {
			Avatar = avatar;
		}

		public int getCardType() {
			return CardType;
		}

		public void setCardType(int cardType) {
			CardType = cardType;
		}
	}
}
