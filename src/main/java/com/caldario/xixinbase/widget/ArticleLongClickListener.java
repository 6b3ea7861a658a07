/*
 * Forwards a long click to the container's listener, if one is set, with the article at a fixed
 * index in a shared list.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;

import java.util.List;

class ArticleLongClickListener implements View.OnLongClickListener{
	
	final ChatMixPicContainer container;
	final List articles;
    final int index;
	
	ArticleLongClickListener(ChatMixPicContainer container,
			List articles, int index) {
		this.container = container;
		this.articles = articles;
	    this.index = index;
	}
	
	@Override
	public boolean onLongClick(View v) {
		// The raw list's element at index must be an ArticlesInfo and index must still be valid
		// when the click arrives.
		if (container.listener != null)
			container.listener.onArticleLongClick(
					(ArticlesInfo) articles.get(index));
		// Returning false reports the long click as not consumed.
		return false;
	}	
}
