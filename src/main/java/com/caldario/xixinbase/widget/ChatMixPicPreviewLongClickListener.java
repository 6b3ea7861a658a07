/*
 * Long-click handler for the preview area. It sends the first article to the container's listener
 * and returns false, so the event stays unconsumed.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;

import java.util.List;

class ChatMixPicPreviewLongClickListener implements View.OnLongClickListener {
	final ChatMixPicContainer container;
	final List<ArticlesInfo> articles;

	ChatMixPicPreviewLongClickListener(ChatMixPicContainer chatMixPicContainer,
			List<ArticlesInfo> articles) {
		container = chatMixPicContainer;
		this.articles = articles;
	}

	public boolean onLongClick(View v) {
		if (null != container.listener) {
			// Needs at least one article in the list.
			container.listener.onArticleLongClick(articles.get(0));
		}
		return false;
	}
}
