/*
 * Click handler for one article inside a mixed picture-and-text message. It forwards the article
 * at the index fixed at construction to the container's listener.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;

import java.util.List;

class ChatMixPicIndexClickListener extends SafeClickListener {
	final ChatMixPicContainer container;
	final List<ArticlesInfo> articles;
	final int index;

	ChatMixPicIndexClickListener(ChatMixPicContainer container,
			List<ArticlesInfo> articles, int index) {
		this.container = container;
		this.articles = articles;
		this.index = index;
	}

	public void avertRepeatOnClick(View v) {
		if (null != container.listener) {
			// The index must be within bounds at click time. The list is held by reference, so any
			// later change to it changes which article is sent.
			container.listener.onArticleClick(articles.get(index));
		}
	}
}
