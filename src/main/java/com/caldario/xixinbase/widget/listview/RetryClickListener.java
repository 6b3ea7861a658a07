/*
 * Retry click: starts loading more through the controller, but only while its pullLoadEnabled flag
 * is set.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final PullRefreshController controller;

	RetryClickListener(PullRefreshController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (controller.pullLoadEnabled) {
			controller.startLoadMore();
		}
	}
}
