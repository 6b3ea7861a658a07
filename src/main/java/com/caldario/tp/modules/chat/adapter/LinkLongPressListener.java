/*
 * Long-press handler for an icon-text bubble that opens the adapter's item menu for the pressed
 * view, its list position and its holder.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

class LinkLongPressListener implements OnLongClickListener {
	final MessageListAdapter adapter;
	final int position;
	final IconTextViewHolder bubble;

	LinkLongPressListener(MessageListAdapter adapter, int pos,
			IconTextViewHolder view) {
		this.adapter = adapter;
		this.position = pos;
		this.bubble = view;
	}

	@Override
	public boolean onLongClick(View v) {
		this.adapter.showItemMenu(v, this.position, this.bubble);
		// True consumes the long press.
		return true;
	}
}
