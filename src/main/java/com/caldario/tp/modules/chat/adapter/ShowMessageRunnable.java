/*
 * When run, marks the captured message as failed through owner.sendFailed, using result code 0.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.MessageData;

class ShowMessageRunnable implements Runnable
{
	final MessageListAdapter owner;
	
	final MessageData message;
	
	ShowMessageRunnable(MessageListAdapter owner, MessageData message)
	{
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run()
	{
		owner.sendFailed(message, 0);
	}
}
