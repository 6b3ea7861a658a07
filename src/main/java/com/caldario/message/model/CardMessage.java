package com.caldario.message.model;

import com.caldario.message.BaseMessage;

/**
 * Type code 10. A shared contact card: the user's id, name and avatar, and the kind of card.
 */
public class CardMessage extends BaseMessage {
	private int userId;
	private String userName;
	private String avatar;
	private int cardType;

	@Override
	public int getType() {
		// Type code 10 identifies card messages.
		return 10;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getCardType() {
		return cardType;
	}
}
