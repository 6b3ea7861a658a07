package com.caldario.tp.modules.chat.adapter;

import android.view.View;

/**
 * Opens the item menu for the position captured when the listener was created. Returning true
 * consumes the long press.
 */
class LongPressMessageListener implements View.OnLongClickListener
{
	final MessageListAdapter owner;
	
	final int position;
	
	final DoubleImageViewHolder message;
	
	LongPressMessageListener(MessageListAdapter owner, int position, DoubleImageViewHolder message)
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
