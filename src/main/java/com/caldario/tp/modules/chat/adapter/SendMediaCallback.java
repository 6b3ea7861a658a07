package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

/**
 * Same as SendToMembersCallback: acts on the captured message and ignores the msg passed in.
 */
class SendMediaCallback extends MessageListener
{
	final MessageData message;
	final MessageListAdapter owner;
	
	SendMediaCallback(MessageListAdapter owner, MessageData message)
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
	public void onMessageCode(int resultCode, MessageData msg)
	{
		owner.sendFailed(message, resultCode);
	}
}
