package com.caldario.tp.ui;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.XixinShareHandler;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

/**
 * An article of a public account in the content pane. The page and its title come from the
 * "article" argument; the title bar's right button opens the share menu, with "see the public
 * account" when a "public_account" came along.
 */
public class XixinShareBrowserFragment extends XixinBrowserFragment {

	XixinShareHandler shareHandler;

	@Override
	public void initConfig() {
		super.initConfig();
		if (arguments != null) {
			ArticlesInfo article = (ArticlesInfo) arguments.getSerializable("article");
			if (article != null) {
				setUrl(article.getContentUrl());
				setPageTitle(article.getTitle());
			}
		}
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		ArticlesInfo article = (ArticlesInfo) arguments.getSerializable("article");
		PublicAccountInfo account = (PublicAccountInfo) arguments.getSerializable("public_account");
		// Menu type 0 holds every share entry, type 1 only those that need no public account.
		shareHandler = new XixinShareHandler(this, article, account, account != null ? 0 : 1);
		setRightIcon(R.drawable.more_right_bg_selector);
		setTitleActionListener(new ShareBrowserClickListener(this));
	}
}
