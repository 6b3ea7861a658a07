/*
 * Long-press handler for a span-text bubble that opens the adapter's item menu for the pressed
 * view, its position and its holder.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

class BubbleLongPressListener implements OnLongClickListener {
	final MessageListAdapter adapter;
	final int position;
	final SpanTextViewHolder bubble;

	BubbleLongPressListener(MessageListAdapter adapter, int pos,
			SpanTextViewHolder view) {
		this.adapter = adapter;
		this.position = pos;
		this.bubble = view;
	}

	@Override
	public boolean onLongClick(View v) {
		// The tag is set before showItemMenu runs, so the menu code can already read it.
		v.setTag("LongPress");
		this.adapter.showItemMenu(v, this.position, this.bubble);
		return true;
	}
}
