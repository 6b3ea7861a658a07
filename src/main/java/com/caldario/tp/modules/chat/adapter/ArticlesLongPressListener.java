/*
 * Long-press handler for a text-and-image bubble. It hands the pressed view, its list position and
 * its holder to the adapter's item menu.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

class ArticlesLongPressListener implements OnLongClickListener {
	final MessageListAdapter adapter;
	final int position;
	final TextImageViewHolder bubble;

	ArticlesLongPressListener(MessageListAdapter adapter, int pos,
			TextImageViewHolder view) {
		this.adapter = adapter;
		this.position = pos;
		this.bubble = view;
	}

	@Override
	public boolean onLongClick(View v) {
		this.adapter.showItemMenu(v, this.position, this.bubble);
		// Returning true consumes the press, so no click follows it.
		return true;
	}
}
