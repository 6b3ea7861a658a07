package com.caldario.tp.ui;

import com.baidu.mobstat.StatService;
import com.caldario.tp.application.TPApplication;
import com.caldario.xixinbase.ui.BaseActivityGroup;

/**
 * The HD layer over the base library's ActivityGroup, as TPBaseActivity is over its BaseActivity:
 * the application of this client and the page statistics.
 */
public abstract class TPBaseActivityGroup extends BaseActivityGroup {

	public TPApplication getTPApplication() {
		return TPApplication.instance;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking is paired between onResume and onPause, as in TPBaseActivity.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
