package com.caldario.tp.ui;

import android.view.View;

import com.caldario.xixinbase.widget.ActionMenuDialog;

/**
 * Calls shareToFriendCircle on the fragment, then only hides the menu dialog rather than
 * dismissing it.
 */
class BrowserShareClickListener implements View.OnClickListener{

	final XixinBrowserFragment fragment;
	final ActionMenuDialog dialog;
	
	BrowserShareClickListener(XixinBrowserFragment fragment, ActionMenuDialog dialog){
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		fragment.shareToFriendCircle();
		dialog.hide();
	}

}
