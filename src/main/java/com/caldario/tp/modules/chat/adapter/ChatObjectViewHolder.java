/*
 * Holds the views of one chat-object row, its click listener and the ChatObjectAdapter given at
 * construction.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChatObjectViewHolder {

	ImageView avatar;
	TextView content;
	ImageView icon;
	View rootView;
	ChatItemClickListener detailHolder;
	final ChatObjectAdapter adapter;

	ChatObjectViewHolder(ChatObjectAdapter adapter) {
		this.adapter = adapter;
	}

}
