/*
 * Redirects a child image's long press to a long click on the whole MultyPicView. Returning false
 * leaves the child's own event unconsumed.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.view.View;

class MultyPicLongClickListener implements View.OnLongClickListener {
	final MultyPicView multyPicView;
	MultyPicLongClickListener(MultyPicView multyPicView) {
		this.multyPicView=multyPicView;
	}

	@Override
	public boolean onLongClick(View v) {
		multyPicView.performLongClick();
		return false;
	}
}
