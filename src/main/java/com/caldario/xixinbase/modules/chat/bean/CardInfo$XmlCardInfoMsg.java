package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;

/**
 * XML form of a card message. It adds the card's user id, name, avatar and type to the base
 * message fields.
 */
class CardInfo$XmlCardInfoMsg extends XmlBaseMsg{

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
