package com.caldario.tp.ui;

import android.content.Intent;

import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.ui.XixinBrowserActivity;

/**
 * An article of a public account on its own screen. The browser takes its page, title and
 * thumbnail from the "article" extra; its share menu is the browser's own.
 */
public class XixinShareBrowserActivity extends XixinBrowserActivity {

	@Override
	public void preCreate() {
		Intent intent = getIntent();
		ArticlesInfo article = (ArticlesInfo) intent.getSerializableExtra("article");
		if (article != null) {
			intent.putExtra(IntentString.INTENT_STRING_URL, article.getContentUrl());
			intent.putExtra(IntentString.INTENT_STRING_TITLE, article.getTitle());
			intent.putExtra(IntentString.INTENT_STRING_THUMBNAIL, article.getPicUrl());
		}
		super.preCreate();
	}
}
