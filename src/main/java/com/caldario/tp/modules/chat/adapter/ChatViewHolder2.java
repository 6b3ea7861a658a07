package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one chat object row, kept with the ChatObjectAdapter that built it.
 */
class ChatViewHolder2 {

	ImageView avatar;
	TextView content;
	ImageView icon;
	View rootView;
	ChatItemClickListener detailHolder;
	final ChatObjectAdapter adapter;

	ChatViewHolder2(ChatObjectAdapter adapter1) {
		this.adapter = adapter1;
	}

}
