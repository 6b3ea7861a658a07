package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

/**
 * Acts on the captured message and ignores msg: onMessage marks it sent, and onMessageCode
 * reports failure with the given code.
 */
class SendToMembersCallback extends MessageListener
{
	final MessageData message;
	final MessageListAdapter owner;
	
	SendToMembersCallback(MessageListAdapter owner, MessageData message)
	{
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void onMessage(MessageData msg)
	{
		owner.sendSucceeded(message);
	}
	
	@Override
	public void onMessageCode(int code, MessageData msg)
	{
		owner.sendFailed(message, code);
	}
}
