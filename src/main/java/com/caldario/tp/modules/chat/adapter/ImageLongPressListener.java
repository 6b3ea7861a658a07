/*
 * Long-press handler for an image-text bubble that opens the adapter's item menu for the pressed
 * view, its list position and its holder.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

class ImageLongPressListener implements OnLongClickListener {
	final MessageListAdapter adapter;
	final int position;
	final ImageTextViewHolder bubble;

	ImageLongPressListener(MessageListAdapter adapter, int pos,
			ImageTextViewHolder view) {
		this.adapter = adapter;
		this.position = pos;
		this.bubble = view;
	}

	@Override
	public boolean onLongClick(View v) {
		this.adapter.showItemMenu(v, this.position, this.bubble);
		// True marks the long press as handled.
		return true;
	}
}
