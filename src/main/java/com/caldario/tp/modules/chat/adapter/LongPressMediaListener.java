package com.caldario.tp.modules.chat.adapter;

import android.view.View;

/**
 * Same as LongPressMessageListener, for media holders. The position is fixed when the listener is
 * created.
 */
class LongPressMediaListener implements View.OnLongClickListener
{
	final MessageListAdapter owner;
	
	final int position;
	
	final ProgressViewHolder message;
	
	LongPressMediaListener(MessageListAdapter owner, int position, ProgressViewHolder message)
	{
		this.owner = owner;
		this.position = position;
		this.message = message;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		owner.showItemMenu(v, position, message);
		return true;
	}
}
