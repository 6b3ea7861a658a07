/*
 * When run, writes the captured message back through MessageDao.updateMessage. It touches no
 * views.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

class DeleteMessageRunnable implements Runnable
{
	final MessageData message;
	final MessageListAdapter owner;
	
	DeleteMessageRunnable(MessageListAdapter owner, MessageData message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run()
	{
		MessageDao.updateMessage(message);
	}
}
