/*
 * Handles avatar clicks. A disabled click in session type 16 or 17 opens a chat with the session's
 * user, and every other click jumps to the user id held in the view's tag.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

/**
 * 头像点击
 */
class ObjectClickListener implements View.OnClickListener
{
	
	final MessageListAdapter owner;
	
	final boolean enabled;
	
	ObjectClickListener(MessageListAdapter owner, boolean enabled)
	{
		this.owner = owner;
		this.enabled = enabled;
	}
	
	@Override
	public void onClick(View v)
	{
		if(!enabled && (owner.session.getSessionType() == 16 || owner.session.getSessionType() == 17))
		{
			owner.chatFragment.openChatWithId(owner.session.getUserId(), owner.session.getSessionType(), 6002);
			return;
		}
		
		// The tag must be an integer string such as "42"; otherwise parseInt throws.
		owner.chatFragment.jumpReturn(Integer.parseInt(v.getTag().toString()),0);
	}
}
