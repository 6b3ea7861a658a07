/*
 * Refresh callback that, when executed, asks the HotTopicFragment it was built with to refresh.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.libs.utils.SimpleCallback;

class HotTopicRefreshCallback implements SimpleCallback {
	final HotTopicFragment fragment;
	
	HotTopicRefreshCallback(HotTopicFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void execute() {
		fragment.refresh();
	}
}
