package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.widget.ArticleClickCallback;

/**
 * Handles taps and long presses on one article in a multi-article message.
 */
class ArticlesClickListener implements ArticleClickCallback {
	final MessageListAdapter adapter;
	final MixPicViewHolder articlesHolder;
	final int type;
	final int mode;

	ArticlesClickListener(MessageListAdapter adapter1,
			MixPicViewHolder articlesHolder1, int type1, int mode1) {
		this.adapter = adapter1;
		this.articlesHolder = articlesHolder1;
		this.type = type1;
		this.mode = mode1;
	}

	@Override
	public void onArticleLongClick(ArticlesInfo article) {
		// A long press opens the delete menu on the whole picture container, whichever article was
		// pressed.
		this.adapter
				.showDeleteMenu(this.articlesHolder.picContainer, this.type);
	}

	@Override
	public void onArticleClick(ArticlesInfo article) {

		// Modes 101, 102 and 103 (homework) show the work-unavailable dialog and ignore the tapped
		// article. Other modes open the tapped article.
		if (this.mode != 101
				&& this.mode != 102
				&& this.mode != 103) {
			this.adapter.chatFragment.openArticleInfo(article);
		} else {
			this.adapter.showWorkUnavailableDialog();
		}
	}
}
