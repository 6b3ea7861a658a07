package com.caldario.xixinbase.modules.chat.bean;

/**
 * 名片类型
 */
public class CardInfo$CardType {

	/**
	 * Values held in CardInfo's type field.
	 */
	public static final int CARD_TYPE_PERSONAL =101;	//个人名片
	
	public static final int CARD_TYPE_PUBLIC_ACCOUNT = 102;	//公用帐号名片
}
