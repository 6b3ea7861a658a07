/*
 * Click handler for the preview area of a mixed picture-and-text message. It sends the first
 * article to the container's listener when one is set.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;

import java.util.List;

class ChatMixPicPreviewClickListener extends SafeClickListener {
	final ChatMixPicContainer container;
	final List<ArticlesInfo> articles;

	ChatMixPicPreviewClickListener(ChatMixPicContainer chatMixPicContainer,
			List<ArticlesInfo> articles) {
		container = chatMixPicContainer;
		this.articles = articles;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		if (null != container.listener) {
			// Index 0 is read, so an empty article list is not allowed here.
			container.listener.onArticleClick(articles.get(0));
		}
	}
}
