/*
 * Handles the right-side click by showing the share handler's popup menu at the clicked view;
 * nothing happens while the fragment has no shareHandler.
 */
package com.caldario.tp.ui;

import android.view.View;

class ShareBrowserClickListener implements RightClickListener{

	final XixinShareBrowserFragment fragment;
	
	ShareBrowserClickListener(XixinShareBrowserFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onRightClick(View v) {
		if(fragment.shareHandler != null){
			fragment.shareHandler.showPopMenu(v);
		}
	}

}
