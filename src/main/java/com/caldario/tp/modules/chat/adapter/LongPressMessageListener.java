/*
 * Long-press handler that passes the view, captured position and DoubleImageViewHolder to the
 * owner's showItemMenu.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

class LongPressMessageListener implements View.OnLongClickListener
{
	final MessageListAdapter owner;
	
	final int position;
	
	final DoubleImageViewHolder holder;
	
	LongPressMessageListener(MessageListAdapter owner, int position, DoubleImageViewHolder holder)
	{
		this.owner = owner;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		owner.showItemMenu(v, position, holder);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
