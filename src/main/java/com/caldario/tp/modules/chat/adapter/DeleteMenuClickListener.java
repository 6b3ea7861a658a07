/*
 * Deletes one message chosen from the long-press menu. It removes the message from storage and
 * from the adapter's list at the captured position, refreshes the list, and closes msgPopup. It
 * stops playback if this message was playing, then posts a SessionRefreshTask.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

/**
 * 单条删除消息
 */
class DeleteMenuClickListener implements View.OnClickListener
{
	final MessageData message;
	
	final MessageListAdapter owner;
	
	final int position;
	
	DeleteMenuClickListener(MessageListAdapter owner, MessageData message, int position)
	{
		this.owner = owner;
		this.message = message;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		MessageDao.deleteById(message.get_id());

		owner.messages.remove(position);
		owner.notifyDataSetChanged();
		owner.msgPopup.dismiss();
		if(owner.playingData == message)
			owner.stopVoicePlayback();
		
		owner.chatFragment.postRunnable(
		        new SessionRefreshTask(this), 1);
	}
}
