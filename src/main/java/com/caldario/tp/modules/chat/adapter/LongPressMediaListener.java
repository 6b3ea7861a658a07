/*
 * Long-press handler for media rows that passes the view, captured position and holder to the
 * owner's showItemMenu.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

class LongPressMediaListener implements View.OnLongClickListener
{
	final MessageListAdapter owner;
	
	final int position;
	
	final ProgressViewHolder holder;
	
	LongPressMediaListener(MessageListAdapter owner, int position, ProgressViewHolder holder)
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
