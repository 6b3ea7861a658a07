/*
 * Does the same deletion as the menu variant: storage, the adapter list at the captured position,
 * a refresh and a voice stop. It closes deletePopup instead and posts no session refresh.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

/**
 * 删除消息
 */
class DeleteMessageClickListener implements View.OnClickListener
{
	final MessageData message;
	
	final MessageListAdapter owner;
	
	final int position;
	
	DeleteMessageClickListener(MessageListAdapter owner, MessageData message, int position)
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
		owner.deletePopup.dismiss();
		// This is a reference comparison, so playback stops only when this exact message object is
		// the one playing.
		if(owner.playingData == message)
			owner.stopVoicePlayback();
	}
}
