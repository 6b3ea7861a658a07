package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.widget.ArticleClickCallback;

/**
 * Handles taps and long presses on one article in a multi-article message.
 */
class ArticlesClickListener implements ArticleClickCallback {
	final MessageListAdapter adapter;
	final MixPicViewHolder articlesHolder;
	final int position;
	final int workType;

	ArticlesClickListener(MessageListAdapter adapter,
			MixPicViewHolder articlesHolder, int position, int workType) {
		this.adapter = adapter;
		this.articlesHolder = articlesHolder;
		this.position = position;
		this.workType = workType;
	}

	@Override
	public void onArticleLongClick(ArticlesInfo article) {
		// A long press opens the delete menu on the whole picture container, whichever article was
		// pressed.
		this.adapter
				.showDeleteMenu(this.articlesHolder.picContainer, this.position);
	}

	@Override
	public void onArticleClick(ArticlesInfo article) {

		// Work types 101, 102 and 103 (homework) show the work-unavailable dialog and ignore the
		// tapped article. Other work types open the tapped article.
		if (this.workType != 101
				&& this.workType != 102
				&& this.workType != 103) {
			this.adapter.chatFragment.openArticleInfo(article);
		} else {
			this.adapter.showWorkUnavailableDialog();
		}
	}
}
